package com.ixtetix.app.activity.order;

import lib.hd.view.CustomScrollView;

/**
 * Detail scroll: the title bar, clear over the header after a load, turns opaque as the header
 * scrolls away.
 */
class OrderDetailScrollListener implements CustomScrollView.OnScrollListener {
    private final BaseOrderDetailActivity mActivity;

    OrderDetailScrollListener(BaseOrderDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onScrollChanged(CustomScrollView view, int x, int y, int oldX, int oldY) {
        int distance = mActivity.headerLayout.getHeight() - mActivity.getTitleBar().getHeight();
        mActivity.getTitleBar().setBackgroundAlpha(distance <= 0 ? 255 : Math.max(0, Math.min(255, y * 255 / distance)));
    }
}
