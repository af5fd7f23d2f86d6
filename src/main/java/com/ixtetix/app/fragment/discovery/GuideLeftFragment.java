/*
 * Static guide page: it shows its layout over a transparent background and sets up no title bar,
 * views or clicks.
 */
package com.ixtetix.app.fragment.discovery;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.fragment.BaseFragment;

import lib.self.util.res.ResLoader;

public class GuideLeftFragment extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_discovery_guide_left;
    }

    @Override
    public void initData() {
        setBackgroundColor(ResLoader.getColor(R.color.transparent));
    }

    @Override
    public void initTitleBar() {
    }

    @Override
    public void findViews() {
    }

    @Override
    public void setViewsValue() {
    }
}
