package com.ixtetix.app.activity.vip;

import com.ixtetix.app.R;

import lib.self.network.image.NetworkImageListener;

/**
 * 充值 (old) header avatar: an avatar that does not load shows the default one.
 */
class AvatarImageListener extends NetworkImageListener {
    private final RechargeActivity mActivity;

    AvatarImageListener(RechargeActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onFailure() {
        mActivity.avatarView.setImageResource(R.drawable.icon_avatar_default);
    }
}
