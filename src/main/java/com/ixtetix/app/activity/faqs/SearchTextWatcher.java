package com.ixtetix.app.activity.faqs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/**
 * Search input: the clear button shows while there is text; each change asks the suggestions for
 * the new keyword (TYPE_KEYWORD), an empty text clears them.
 */
class SearchTextWatcher implements TextWatcher {
    private final SearchFAQsActivity mActivity;

    SearchTextWatcher(SearchFAQsActivity activity) {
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
        mActivity.keyword = s.toString().trim();
        if (mActivity.keyword.length() == 0) {
            mActivity.deleteButton.setVisibility(View.GONE);
            mActivity.setData(new ArrayList<>());
            mActivity.invalidate();
        } else {
            mActivity.deleteButton.setVisibility(View.VISIBLE);
            mActivity.requestType = 1; // TYPE_KEYWORD
            mActivity.getDataFromNet();
        }
    }
}
