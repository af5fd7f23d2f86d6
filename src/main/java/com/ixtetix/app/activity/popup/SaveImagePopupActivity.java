/*
 * Shows a two-choice popup. Tapping save publishes a save_img notice through GlobalNotifier for
 * listeners to act on, and either button closes the popup.
 */
package com.ixtetix.app.activity.popup;

import android.view.View;

import com.ixtetix.app.R;

import lib.hd.activity.base.BasePopupActivity;
import lib.hd.notify.GlobalNotifier;

public class SaveImagePopupActivity extends BasePopupActivity {

    @Override
    public int getContentViewId() {
        return R.layout.popup_save_img;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {

    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.popup_tv_cancel);
        setOnClickListener(R.id.popup_tv_saveimg);
    }

    @Override
    public void onClick(View v) {
        // Only the save button publishes. Cancel, like save, falls through to finish().
        if (v.getId() == R.id.popup_tv_saveimg) {
            GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.save_img);
        }
        finish();
    }
}
