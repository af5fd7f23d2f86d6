package com.ixtetix.app.fragment.base;

import android.view.View;

/**
 * 资料编辑 title-bar commit: the same checks and submit as the footer button, but in modify mode,
 * so a successful save toasts and closes instead of opening the upload step.
 */
class UserEditInfoCommitListener implements View.OnClickListener {
    private final UserEditInfoFragment mFragment;

    UserEditInfoCommitListener(UserEditInfoFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (mFragment.checkInputs()) {
            mFragment.updateSubmitType();
            mFragment.modifyMode = true;
            // the base's default after a passed check: the loading dialog (this form fetches nothing)
            mFragment.onCheckOver();
            mFragment.submitInfo();
        }
    }
}
