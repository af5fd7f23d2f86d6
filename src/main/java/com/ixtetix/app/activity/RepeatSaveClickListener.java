package com.ixtetix.app.activity;

import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.User.TUser;
import com.ixtetix.app.network.NetworkRequestFactory;

/**
 * 重复 "保存": sends the push settings with the chosen cycle ("1,3,5"); the other settings go as the
 * stored user holds them (push on when unknown). The answer comes to MsgSetupRepeatActivity.
 */
class RepeatSaveClickListener implements View.OnClickListener {
    private final MsgSetupRepeatActivity mActivity;

    RepeatSaveClickListener(MsgSetupRepeatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        User user = App.getAppUser();
        mActivity.showLoadingDialog();
        mActivity.exeNetworkRequest(0, NetworkRequestFactory.orderSetup(user.getInt(TUser.is_push, 1),
                user.getInt(TUser.begin_time), user.getInt(TUser.end_time), user.getInt(TUser.allday_push),
                mActivity.join()));
    }
}
