package com.ixtetix.app.fragment.user.review;

import com.ixtetix.app.dialog.base.BaseDialog;

/**
 * A certified user agreed to a re-check: the footer turns into the submit button, which sends the
 * materials again (the fragment stores recheck_status and shows "复审中" once it is accepted).
 */
class ChangeNoticeListener implements BaseDialog.OnDialogClickListener {
    private final UserReviewInfoFragment mFragment;

    ChangeNoticeListener(UserReviewInfoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(BaseDialog.TDialogClickEvent t) {
        if (t == BaseDialog.TDialogClickEvent.confirm) {
            mFragment.footerText.setText("提交");
        }
    }
}
