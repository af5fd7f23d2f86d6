package com.ixtetix.app.activity.peerCircle;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.bean.XDMgrHomepageInfo;
import com.ixtetix.app.bean.XDMgrHomepageInfo.TXDMgrHomepageInfo;

/**
 * Title bar setting of a friend's homepage (shown to friends only): edits the friend's remark
 * name; the homepage takes the new name from the refresh_remark_name notification.
 */
public class SettingClickListener implements View.OnClickListener {

    private final XDMgrHomepageActivity mActivity;

    public SettingClickListener(XDMgrHomepageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        XDMgrHomepageInfo info = mActivity.info;
        if (info == null) {
            return;
        }
        Intent intent = new Intent(mActivity, RemarkNameActivity.class);
        intent.putExtra("remark_name", info.getString(TXDMgrHomepageInfo.c_remark));
        intent.putExtra("c_uid", info.getString(TXDMgrHomepageInfo.uid));
        mActivity.startActivity(intent);
    }
}
