package com.ixtetix.app.activity;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MsgSetupRepeatActivity.TDays;

import lib.self.views.NestRadioGroup;

/**
 * 重复: picking a preset (每天 / 工作日 / 周末) takes its days and leaves custom mode, which hides the
 * day list. The clearing that custom mode does (no button checked) changes nothing.
 */
class RepeatCheckedChangeListener implements NestRadioGroup.OnCheckedChangeListener {
    private final MsgSetupRepeatActivity mActivity;

    RepeatCheckedChangeListener(MsgSetupRepeatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        TDays days;
        if (checkedId == R.id.msg_setup_repeat_rb_everyday) {
            days = TDays.everyday;
        } else if (checkedId == R.id.msg_setup_repeat_rb_workday) {
            days = TDays.workday;
        } else if (checkedId == R.id.msg_setup_repeat_rb_weekend) {
            days = TDays.weekend;
        } else {
            return;
        }
        mActivity.mDays = days.getDate();
        mActivity.mCustomDate = false;
        mActivity.toggree();
    }
}
