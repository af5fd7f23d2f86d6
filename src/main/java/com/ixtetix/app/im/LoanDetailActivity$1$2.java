package com.ixtetix.app.im;

import com.ixtetix.app.R;

/**
 * Runs on the UI thread after a failed call. Unlike success, it sets no result and leaves the
 * screen open.
 */
class LoanDetailActivity$1$2 implements Runnable{
    final LoanDetailActivity$1 parent;
    LoanDetailActivity$1$2(LoanDetailActivity$1 hello) {
        parent=hello;
    }
    @Override
    public void run() {
        parent.activity.dismissLoadingDialog();
        if (parent.activity.mIsFromBlackList) {
            parent.activity.showToast("移出黑名单失败");
        } else {
            parent.activity.showToast(R.string.Move_into_blacklist_failure);
        }
    }
}
