/*
 * Shows the check-in rules from the calendar screen in a one-button dialog built from three string
 * resources.
 */
package com.ixtetix.app.activity.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.utils.DialogUtil;

/**
 * 签到日历 title bar "签到规则": the rules in a one-button dialog.
 */
class CheckInRulesClickListener implements View.OnClickListener {
    private final CheckInDateActivity mActivity;

    CheckInRulesClickListener(CheckInDateActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built again on each tap and shown at once; its title, text and button
        // label all come from resources.
        DialogUtil.getSingleBtnDialog(mActivity, mActivity.getString(R.string.titlebar_check_in_rules),
                mActivity.getString(R.string.check_in_rules), mActivity.getString(R.string.check_in_rules_ok)).show();
    }
}
