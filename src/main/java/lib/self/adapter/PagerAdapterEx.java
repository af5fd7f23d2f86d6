package lib.self.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lib.self.AppEx;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.view.pageIndicator.IconPagerAdapter;

/**
 * View pager adapter over a list of T. Page views keep their holder in their tag and are reused
 * once destroyed. A looping adapter (isLoop) shows its pages over and over: the pager sees
 * KLoopTimes times as many pages, and page p shows item p % the item count.
 */
public abstract class PagerAdapterEx<T, VH extends ViewHolderEx> extends PagerAdapter implements IconPagerAdapter {

    protected final String TAG = getClass().getSimpleName();

    private static final int KLoopTimes = 1000;

    private List<T> mData;

    private Context mContext;

    private LinkedList<View> mRecycled = new LinkedList<>();

    public abstract int getConvertViewResId();

    protected abstract VH initViewHolder(View convertView);

    protected abstract void refreshView(int position, VH holder);

    /**
     * Pages wrap around when true, if there is more than one.
     */
    public boolean isLoop() {
        return false;
    }

    @Override
    public int getIconResId(int index) {
        return 0;
    }

    @Override
    public int getLoopCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getCount() {
        int n = getLoopCount();
        return isLoop() && n > 1 ? n * KLoopTimes : n;
    }

    /**
     * The item index shown at pager position.
     */
    protected int getRealPosition(int position) {
        int n = getLoopCount();
        return n == 0 ? position : position % n;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mContext == null) {
            mContext = container.getContext();
        }
        View v = mRecycled.poll();
        VH holder;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(getConvertViewResId(), container, false);
            holder = initViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (VH) v.getTag();
        }
        refreshView(getRealPosition(position), holder);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
        mRecycled.add(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Drops the pages kept for reuse.
     */
    public void onDestroy() {
        mRecycled.clear();
    }

    public Context getContext() {
        return mContext != null ? mContext : AppEx.ct();
    }

    protected int dpToPx(float dp) {
        return FitDpUtil.dpToPx(dp, getContext());
    }

    public void setData(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    public void add(T item) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(item);
    }

    /**
     * The item at index position, taken round for a looping adapter; null when there is none.
     */
    public T getItem(int position) {
        if (mData == null || mData.isEmpty() || position < 0) {
            return null;
        }
        return mData.get(getRealPosition(position));
    }
}
