/*
 * Fragment pager adapter that adds nothing to FragmentPagerAdapterEx beyond binding its fragment
 * type, and builds it from a FragmentManager.
 */
package com.ixtetix.calc.lib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import lib.self.adapter.FragmentPagerAdapterEx;

public class BaseMultiPagerAdapter<T extends Fragment> extends FragmentPagerAdapterEx<T> {
    public BaseMultiPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
