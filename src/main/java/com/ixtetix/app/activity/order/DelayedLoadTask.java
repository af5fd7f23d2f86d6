package com.ixtetix.app.activity.order;

/**
 * Loads the detail once the screen is laid out.
 */
class DelayedLoadTask implements Runnable {
    private final BaseOrderDetailActivity mActivity;

    DelayedLoadTask(BaseOrderDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        mActivity.getDataFromNet();
    }
}
