/*
 * Checks AdapterEx's row recycling and click routing with a layout of one TextView. NameAdapter
 * counts the holders it creates and puts each item's text into the row. In refreshView it
 * registers the text view for clicks and logs each click. The tests call getView directly with a
 * bare FrameLayout as parent.
 */
package lib.self.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class AdapterExTest {

    static class VH extends ViewHolderEx {
        VH(View v) {
            super(v);
        }

        TextView getTv() {
            // text1 is the id of the TextView in simple_list_item_1, which getView(int) looks up
            // in the row.
            return (TextView) getView(android.R.id.text1);
        }
    }

    static class NameAdapter extends AdapterEx<String, VH> {
        int created;
        final List<String> clicks = new ArrayList<>();

        @Override
        public int getConvertViewResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected VH initViewHolder(View convertView) {
            // Counts holder creations, and a recycled row must not add to it.
            created++;
            return new VH(convertView);
        }

        @Override
        protected void refreshView(int position, VH holder) {
            holder.getTv().setText(getItem(position));
            // Registered on every bind, so a recycled row's view reports the position of its
            // latest bind.
            setOnViewClickListener(position, holder.getTv());
        }

        @Override
        protected void onViewClick(int pos, View v) {
            clicks.add("view:" + pos);
        }
    }

    @Test
    public void recycledRowKeepsItsHolderAndIsRefreshedForTheNewPosition() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        NameAdapter adapter = new NameAdapter();
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")));

        View first = adapter.getView(0, null, parent);
        // The holder is kept as the row's tag. Reusing the row for position 2 must keep the same
        // tag object.
        Object holder = first.getTag();
        View reused = adapter.getView(2, first, parent);
        View other = adapter.getView(1, null, parent);

        assertSame(first, reused);
        assertSame(holder, reused.getTag());
        assertNotSame(first, other);
        // There are two holders: one for the first row (later reused for position 2) and one for
        // the fresh row at position 1.
        assertEquals(2, adapter.created);
        assertEquals("c", ((TextView) reused.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void clickOnRegisteredViewReportsTheRowBoundLast() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        final NameAdapter adapter = new NameAdapter();
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        adapter.setOnAdapterClickListener((pos, v) -> adapter.clicks.add("listener:" + pos));

        View row = adapter.getView(0, null, parent);
        // The row is bound to 0 and then rebound to 1, so a click on it reports 1. onViewClick
        // runs first, then the adapter listener.
        adapter.getView(1, row, parent);
        row.findViewById(android.R.id.text1).performClick();

        assertEquals(Arrays.asList("view:1", "listener:1"), adapter.clicks);
        // Expected to be 1 here, which is both the last bound position and the last index of the
        // two items.
        assertEquals(1, adapter.getLastItemPosition());
    }
}
