/*
 * Pager adapter for the discovery guide pages. It gives the page indicator the same selector
 * drawable for every position and reports a non-looping pager whose loop count equals its page
 * count.
 */
package com.ixtetix.app.adapter.discovery;

import androidx.fragment.app.FragmentManager;

import com.ixtetix.app.R;

import lib.self.ex.instance.PagerAdapterInstance;
import lib.self.view.pageIndicator.IconPagerAdapter;

public class DiscoveryResultGuideAdapter extends PagerAdapterInstance implements IconPagerAdapter{

    public DiscoveryResultGuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getIconResId(int position) {
        return R.drawable.discovery_guide_indicator_selector;
    }

    @Override
    public boolean isLoop() {
        return false;
    }

    @Override
    public int getLoopCount() {
        return getCount();
    }
}
