package com.ixtetix.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.activity.vip.RechargeVipActivity;

/**
 * Entry points the older screens share.
 */
public class EmptyViewFactory {

    /**
     * Opens the member-card purchase; with forResult the caller's onActivityResult runs on return
     * (request code 0), so it can read the stored user's is_buy again.
     */
    public static void startCharge(Activity act, boolean forResult) {
        Intent intent = new Intent(act, RechargeVipActivity.class);
        if (forResult) {
            act.startActivityForResult(intent, 0);
        } else {
            act.startActivity(intent);
        }
    }
}
