/*
 * Hides the calendar's coin float once its animation finishes; the start and repeat callbacks need
 * no action.
 */
package com.ixtetix.app.activity.action;

import android.view.View;
import android.view.animation.Animation;

/**
 * 签到日历: the "+coins" float hides when its animation ends.
 */
class PlusOneAnimationListener implements Animation.AnimationListener {
    private final CheckInDateActivity mActivity;

    PlusOneAnimationListener(CheckInDateActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the float also gives up its layout space after the
        // animation.
        mActivity.coinLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
