package com.ixtetix.app.fragment.main;

import android.view.View;

import com.ixtetix.app.activity.message.MsgCenterSetupActivity;

/**
 * The message screen's setup button (message-centre tab): opens the push settings, as the
 * message centre does.
 */
public class MsgSetupClickListener implements View.OnClickListener {

    private final MessageFragment mFragment;

    public MsgSetupClickListener(MessageFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.startActivity(MsgCenterSetupActivity.class);
    }
}
