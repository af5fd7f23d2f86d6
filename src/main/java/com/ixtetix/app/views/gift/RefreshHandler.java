package com.ixtetix.app.views.gift;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Removes the gift items of a {@link RefreshGiftLayout}: message what -1 (KRemoveFirst) removes the
 * oldest item, any other what removes the item whose tag equals it (its display time ran out).
 */
public class RefreshHandler extends Handler {

    private final RefreshGiftLayout mLayout;

    public RefreshHandler(RefreshGiftLayout layout) {
        super(Looper.getMainLooper());
        mLayout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            if (mLayout.getChildCount() > 0) {
                mLayout.removeViewAt(0);
            }
            return;
        }
        View item = mLayout.findViewWithTag(msg.what);
        if (item != null) {
            mLayout.removeView(item);
        }
    }
}
