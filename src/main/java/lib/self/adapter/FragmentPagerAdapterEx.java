/*
 * Pager adapter over a growing list of fragments, where positions are list indexes. It adds no
 * looping or icons of its own.
 */
package lib.self.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments added with add().
 */
public class FragmentPagerAdapterEx<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mData = new ArrayList<>();

    public FragmentPagerAdapterEx(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends only; call notifyDataSetChanged so the pager sees the new page.
     */
    public void add(T fragment) {
        mData.add(fragment);
    }

    /**
     * The live list, not a copy.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns false here, and getLoopCount below always equals getCount.
     */
    public boolean isLoop() {
        return false;
    }

    /**
     * The number of distinct pages.
     */
    public int getLoopCount() {
        return mData.size();
    }

    /**
     * Returns 0 for every index.
     */
    public int getIconResId(int index) {
        return 0;
    }
}
