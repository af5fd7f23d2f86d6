/*
 * Vertical column of gift banners: each added comment becomes a GiftItem tagged with a rising
 * sequence number, and a message with that number is posted two seconds later. When three or more
 * items are already showing, the oldest item's pending message is cancelled and a KRemoveFirst
 * message is queued at once. RefreshHandler handles these messages.
 */
package com.ixtetix.app.views.gift;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixtetix.app.bean.live.LiveComment;

public class RefreshGiftLayout extends LinearLayout {

    private Handler mHandler;

    private static final int KDelay = 2000;

    private static final int KRemoveFirst = -1;

    private static final String TAG = RefreshGiftLayout.class.getSimpleName();

    private int mCount = 0;

    public RefreshGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mHandler = new RefreshHandler(this);
    }


    public void addItem(LiveComment comment) {
        if (getChildCount() > 2) {
            GiftItem item = (GiftItem)getChildAt(0);
            // The tag is the sequence number set below, so it matches that item's pending message.
            int tag = (Integer)item.getTag();
            mHandler.removeMessages(tag);
            mHandler.sendEmptyMessage(KRemoveFirst);
        }
        GiftItem item = new GiftItem(getContext());
        item.setData(comment);
        item.setTag(mCount);
        addView(item);
        // The message key equals the item's tag, and counting up from 0 keeps it apart from
        // KRemoveFirst (-1).
        mHandler.sendEmptyMessageDelayed(mCount,KDelay);
        mCount++;
    }
}
