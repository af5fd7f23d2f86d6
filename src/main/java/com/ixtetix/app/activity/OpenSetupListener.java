/*
 * Opens MsgCenterSetupActivity from the message centre's setup icon, with the centre as the
 * launching context.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.activity.message.MsgCenterSetupActivity;

/**
 * 消息中心 title bar setup icon: the message push settings.
 */
class OpenSetupListener implements View.OnClickListener {
    private final MsgCenterActivity mActivity;

    OpenSetupListener(MsgCenterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The Intent is explicit and carries no extras, so the setup screen starts the same way on
        // every tap.
        mActivity.startActivity(new Intent(mActivity, MsgCenterSetupActivity.class));
    }
}
