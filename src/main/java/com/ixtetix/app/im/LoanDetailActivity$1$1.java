package com.ixtetix.app.im;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.R;

/**
 * Runs on the UI thread after the blacklist call succeeds. It hides the dialog, returns the
 * outcome to the caller and closes the screen.
 */
class LoanDetailActivity$1$1 implements Runnable{
    final LoanDetailActivity$1 parent;
    LoanDetailActivity$1$1(LoanDetailActivity$1 hello) {
        parent=hello;
    }
    @Override
    public void run() {
        parent.activity.dismissLoadingDialog();
        if (parent.activity.mIsFromBlackList) {
            Intent intent = new Intent();
            intent.putExtra("remove_black_list", true);
            parent.activity.setResult(Activity.RESULT_OK, intent);
            parent.activity.showToast("移出黑名单成功");
        } else {
            Intent intent = new Intent();
            // The extra key tells the caller which list changed: "remove_black_list" after
            // removal, "is_pull_black" after adding.
            intent.putExtra("is_pull_black", true);
            parent.activity.setResult(Activity.RESULT_OK, intent);
            parent.activity.showToast(R.string.Move_into_blacklist_success);
        }
        parent.activity.finish();
    }
}
