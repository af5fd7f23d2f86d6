package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** The booked time has come: 开启直播 asks the server to start the broadcast. */
class StartLiveListener implements OnDialogClickListener {
    private final AnchorLiveFragment mFragment;

    StartLiveListener(AnchorLiveFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        mFragment.requestType = mFragment.REQUEST_START;
        mFragment.getDataFromNet();
    }
}
