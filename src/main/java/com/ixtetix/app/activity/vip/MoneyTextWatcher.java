package com.ixtetix.app.activity.vip;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 充值 amount: keeps it a whole number of at most 3000 (a larger one is cut back to 3000).
 */
class MoneyTextWatcher implements TextWatcher {
    private final RechargeDetailAcivity mActivity;

    MoneyTextWatcher(RechargeDetailAcivity activity) {
        mActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() > 4 || (!text.isEmpty() && Long.parseLong(text) > 3000)) {
            mActivity.moneyEdit.setText("3000");
            mActivity.moneyEdit.setSelection(4);
        }
    }
}
