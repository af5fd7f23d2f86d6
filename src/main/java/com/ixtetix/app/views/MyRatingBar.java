/*
 * Builds five star ImageViews and draws them on or off through setStar. Each star's click handler
 * rates its own position, but only while the bar itself is clickable.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars in a row. setStar shows a rating (a half star rounds down); a tap on the n-th star,
 * when the bar is clickable, rates n and tells the listener.
 */
public class MyRatingBar extends LinearLayout {

    private static final int KStarCount = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener mListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < KStarCount; i++) {
            // Captured per star, so star i always rates i + 1 (1 to 5).
            final int count = i + 1;
            ImageView iv = new ImageView(context);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bar's clickable flag, not the star's, so the bar must be set
                    // clickable before taps rate anything.
                    if (isClickable()) {
                        setStar(count);
                        if (mListener != null) {
                            mListener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // All stars start off.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setStar(float star) {
        for (int i = 0; i < KStarCount; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < (int) star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
