package com.ixtetix.app.fragment.live;

import com.ixtetix.app.dialog.base.BaseDialog.OnDialogClickListener;
import com.ixtetix.app.dialog.base.BaseDialog.TDialogClickEvent;

/** Application sent: 返回广场 (first) closes the anchor screen, 试用直播 (second) opens the live page (page 1) for a trial. */
class SubmitDialogClickListener implements OnDialogClickListener {
    private final ApplyLiveStep2Fragment mFragment;

    SubmitDialogClickListener(ApplyLiveStep2Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onDialogClick(TDialogClickEvent t) {
        if (t == TDialogClickEvent.confirm) {
            mFragment.getActivity().finish();
        } else {
            mFragment.liveActivity.setCurrentPage(1);
        }
    }
}
