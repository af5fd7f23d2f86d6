package com.ixtetix.app.activity;

import android.widget.CompoundButton;

import com.ixtetix.app.network.UrlUtil;

/**
 * Debug switch of the control screen: checked means the release hosts, unchecked the debug ones.
 */
public class CancelClickListener implements CompoundButton.OnCheckedChangeListener {

    private final CtrlActivity mActivity; // the screen holding the switch

    public CancelClickListener(CtrlActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UrlUtil.setDebugMode(!isChecked);
    }
}
