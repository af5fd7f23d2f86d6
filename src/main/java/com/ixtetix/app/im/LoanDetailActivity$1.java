package com.ixtetix.app.im;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import lib.self.LogMgr;
import com.ixtetix.app.bean.im.ChatInfo;

/**
 * Worker-thread body. It adds or removes the chat user by im_id, then posts the matching result
 * runnable.
 */
class LoanDetailActivity$1 implements Runnable{
    final LoanDetailActivity activity;
    LoanDetailActivity$1(LoanDetailActivity hello) {
        activity=hello;
    }
    @Override
    public void run() {
        try {
            if (activity.mIsFromBlackList) { // 从黑名单里来的话就是移出黑名单
                EMContactManager.getInstance().deleteUserFromBlackList(activity.mInfo.getString(ChatInfo.TChatInfo.im_id));
            } else {
                EMContactManager.getInstance().addUserToBlackList(activity.mInfo.getString(ChatInfo.TChatInfo.im_id), false);
            }
            // UI work must be posted back, because this runs on the thread started in
            // onActivityResult.
            activity.runOnUiThread(new LoanDetailActivity$1$1(this));
        } catch (EaseMobException e) {
            LogMgr.e(LoanDetailActivity.class.getSimpleName(), e);
            activity.runOnUiThread(new LoanDetailActivity$1$2(this));
        }
    }
}
