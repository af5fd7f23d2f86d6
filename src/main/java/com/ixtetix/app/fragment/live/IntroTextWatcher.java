/*
 * Keeps ApplyLiveStep2Fragment's lengthView in step with its intro field. Only afterTextChanged
 * does any work, writing the character count after each edit.
 */
package com.ixtetix.app.fragment.live;

import android.text.Editable;
import android.text.TextWatcher;

/** The self-introduction's length, shown beside it as it is typed. */
class IntroTextWatcher implements TextWatcher {
    private final ApplyLiveStep2Fragment mFragment;

    IntroTextWatcher(ApplyLiveStep2Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.length() counts chars, so an empty field shows 0.
        mFragment.lengthView.setText(String.valueOf(s.length()));
    }
}
