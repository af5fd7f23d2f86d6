/*
 * Guide page that shows its layout over a transparent background. Tapping the guide layout closes
 * the hosting activity.
 */
package com.ixtetix.app.fragment.discovery;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.calc.lib.fragment.BaseFragment;

import lib.self.util.res.ResLoader;

public class GuideRightFragment extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_discovery_guide_right;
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
        setOnClickListener(R.id.discovery_result_guide_layout);
    }

    @Override
    public void onClick(View v) {
        // The click is not checked by id; the guide layout is the only view registered in this
        // class, and a tap on it finishes the host activity.
        getActivity().finish();
    }
}
