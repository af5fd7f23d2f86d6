package com.ixtetix.app.fragment.im;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the conversation list hides the soft keyboard (of the search box); the touch goes on.
 */
public class ChatListTouchListener implements View.OnTouchListener {

    private final ChatAllHistoryFragment mFragment;

    public ChatListTouchListener(ChatAllHistoryFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mFragment.hideKeyboard();
        return false;
    }
}
