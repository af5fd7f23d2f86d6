package com.ixtetix.app.activity.order;

import android.view.ViewTreeObserver;

/**
 * First frame of the detail: the header stays hidden until the detail has loaded (the load
 * shows it), then this listener is removed.
 */
class DetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BaseOrderDetailActivity mActivity;

    DetailPreDrawListener(BaseOrderDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onPreDraw() {
        mActivity.getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
        mActivity.hideView(mActivity.headerLayout);
        return true;
    }
}
