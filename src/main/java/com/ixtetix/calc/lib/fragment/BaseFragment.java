package com.ixtetix.calc.lib.fragment;

import lib.self.ex.fragment.FragmentEx;

/**
 * Base of the calculator fragments: the FragmentEx life cycle (initData, initTitleBar, findViews,
 * setViewsValue), lazy load on request, onResultData, getTitleBar, dpToPx.
 */
public abstract class BaseFragment extends FragmentEx {
}
