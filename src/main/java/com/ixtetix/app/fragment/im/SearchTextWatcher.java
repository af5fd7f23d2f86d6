package com.ixtetix.app.fragment.im;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixtetix.app.adapter.chat.ConversationAdapter;

/**
 * The conversation search box: the list shows the conversations whose name holds the text; the
 * clear button shows while there is text.
 */
public class SearchTextWatcher implements TextWatcher {

    private final ChatAllHistoryFragment mFragment;

    public SearchTextWatcher(ChatAllHistoryFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((ConversationAdapter) mFragment.getAdapter()).filter(s.toString());
        mFragment.searchClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
