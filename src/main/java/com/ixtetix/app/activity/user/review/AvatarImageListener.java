package com.ixtetix.app.activity.user.review;

import com.ixtetix.app.R;

import lib.self.network.image.NetworkImageListener;

/**
 * 上传头像 (old) preview: a picture that does not load shows the default avatar.
 */
class AvatarImageListener extends NetworkImageListener {
    private final UpLoadHeadActivity mActivity;

    AvatarImageListener(UpLoadHeadActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onFailure() {
        mActivity.avatarImage.setImageResource(R.drawable.loan_customer_avatar_default);
    }
}
