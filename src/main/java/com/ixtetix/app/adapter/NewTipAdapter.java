/*
 * A fragment pager for the tip pages, giving the page indicator one selector icon for every page.
 * It never loops, and its loop count is simply the page count.
 */
package com.ixtetix.app.adapter;

import androidx.fragment.app.FragmentManager;

import com.ixtetix.app.R;

import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.view.pageIndicator.IconPagerAdapter;

public class NewTipAdapter extends PagerAdapterInstance implements IconPagerAdapter {

    public NewTipAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.new_tip_indicator_selector;
    }

    @Override
    public boolean isLoop() {
        return false;
    }

    @Override
    public int getLoopCount() {
        return this.getCount();
    }
}
