package com.ixtetix.app.fragment.im;

import android.view.View;

/**
 * The search box's clear button: empties the box (all conversations show again) and hides the
 * keyboard.
 */
public class SearchClearListener implements View.OnClickListener {

    private final ChatAllHistoryFragment mFragment;

    public SearchClearListener(ChatAllHistoryFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        mFragment.searchEditText.getText().clear();
        mFragment.hideKeyboard();
    }
}
