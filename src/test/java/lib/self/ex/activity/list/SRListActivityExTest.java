/*
 * Runs a minimal SRListActivityEx under Robolectric and checks its paging: what each
 * getDataFromNet call asks for and how answers change the list. PagedActivity logs each request as
 * offset/limit/lastItemId. answer() feeds a ListResponseSimpleEx straight into onNetworkSuccess,
 * so no network is involved. The static sType chooses offset or page paging before the activity is
 * built.
 */
package lib.self.ex.activity.list;

import android.widget.BaseAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.interfaces.IAdapter;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.ex.ParamsEx.ListParams.TListPageUpType;
import lib.self.ex.response.ListResponseSimpleEx;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class SRListActivityExTest {

    /**
     * Minimal list adapter over strings.
     */
    static class Adapter extends BaseAdapter implements IAdapter<String> {
        /**
         * setData copies the given list and turns null into an empty list, so later adds never
         * touch the caller's list.
         */
        private List<String> mData = new ArrayList<>();

        public void setData(List<String> d) { mData = d == null ? new ArrayList<String>() : new ArrayList<>(d); }
        public void add(String s) { mData.add(s); }
        public void add(int pos, String s) { mData.add(pos, s); }
        public void addAll(List<String> d) { mData.addAll(d); }
        public void addAll(int pos, List<String> d) { mData.addAll(pos, d); }
        public void remove(int pos) { mData.remove(pos); }
        public void remove(String s) { mData.remove(s); }
        public void removeAll() { mData.clear(); }
        public int getCount() { return mData.size(); }
        public String getItem(int pos) { return mData.get(pos); }
        public long getItemId(int pos) { return pos; }
        /**
         * These take Object rather than DataSetObserver, so they are overloads and leave
         * BaseAdapter's own observer methods in place.
         */
        public void registerDataSetObserver(Object o) { }
        public void unregisterDataSetObserver(Object o) { }
        public void setOnAdapterClickListener(OnAdapterClickListener l) { }
        /**
         * Returns the last index of the data, or -1 when the list is empty.
         */
        public int getLastItemPosition() { return mData.size() - 1; }
        public List<String> getData() { return mData; }

        public View getView(int pos, View v, ViewGroup parent) {
            TextView tv = v == null ? new TextView(parent.getContext()) : (TextView) v;
            tv.setText(mData.get(pos));
            return tv;
        }
    }

    /**
     * Pages by offset or page number; records what each request asked for.
     */
    public static class PagedActivity extends SRListActivityEx<String> {
        /**
         * Static because Robolectric builds the activity from its class, so start() must set the
         * type beforehand.
         */
        static TListPageUpType sType = TListPageUpType.offset;
        final List<String> requests = new ArrayList<>();

        /**
         * android.R.layout.list_content supplies the ListView whose id is android.R.id.list.
         */
        @Override public int getContentViewId() { return android.R.layout.list_content; }
        @Override public int getListViewResId() { return android.R.id.list; }
        @Override public int getSRLayoutResId() { return 0; }
        @Override public TRefreshWay getInitRefreshWay() { return TRefreshWay.embed; }
        @Override public TListPageUpType getListPageUpType() { return sType; }
        /**
         * Page size 3: an answer with 3 items counts as a full page, and fewer counts as a short
         * one.
         */
        @Override public int getLimit() { return 3; }
        @Override public IAdapter<String> initAdapter() { return new Adapter(); }
        @Override public void initData() { }
        @Override public void initTitleBar() { }

        @Override
        public void getDataFromNet() {
            // An empty last item id leaves nothing after the last slash, as in "0/3/".
            requests.add(getOffset() + "/" + getLimit() + "/" + getLastItemId());
        }

        void answer(String... items) {
            ListResponseSimpleEx<String> r = new ListResponseSimpleEx<>();
            r.setCode(0);
            for (String s : items) {
                r.add(s);
            }
            if (items.length > 0) {
                // The last item of the answer becomes the lastItemId that the next request shows,
                // for example c after a, b, c.
                r.setLastItemId(items[items.length - 1]);
            }
            onNetworkSuccess(0, r);
        }
    }

    private static PagedActivity start(TListPageUpType type) {
        PagedActivity.sType = type;
        // setup() runs the activity through create, start and resume. The first logged request,
        // made before any test call, comes from this.
        return Robolectric.buildActivity(PagedActivity.class).setup().get();
    }

    /**
     * The first page replaces the list, a full page lets the end of the list load the next one
     * (offset = items loaded), a short page stops loading more, and refresh starts over.
     */
    @Test
    public void pagesByOffsetAndStopsAfterShortPage() {
        PagedActivity a = start(TListPageUpType.offset);
        a.answer("a", "b", "c");
        // Traced: a, b, c is a full page, so loadMore asks 3/3/c. d is a short page, so the second
        // loadMore sends nothing and the count stays 4.
        a.loadMore();
        a.answer("d");
        a.loadMore();
        assertEquals(4, a.getCount());
        assertEquals("d", a.getItem(3));

        // refresh asks 0/3/ again with an empty last id, and its answer replaces the list.
        a.refresh();
        a.answer("x");
        assertEquals(1, a.getCount());
        assertEquals("[0/3/, 3/3/c, 0/3/]", a.requests.toString());
    }

    /**
     * With page paging getOffset() is the page number from 1; a failed next page keeps the list
     * and the same page is asked for again.
     */
    @Test
    public void pagesByNumberAndRetriesFailedPage() {
        PagedActivity a = start(TListPageUpType.page);
        a.answer("a", "b", "c");
        a.loadMore();
        // The failed page 2 leaves a, b, c in place, and the next loadMore asks page 2 again with
        // the same last id c.
        a.onNetworkError(0, new lib.network.error.NetError("down"));
        a.loadMore();
        a.answer("d", "e", "f");
        a.loadMore();
        assertEquals(6, a.getCount());
        // Traced: 1/3/ at start, 2/3/c which fails, 2/3/c again, then f completes a full page so
        // the next request is 3/3/f.
        assertEquals("[1/3/, 2/3/c, 2/3/c, 3/3/f]", a.requests.toString());
    }
}
