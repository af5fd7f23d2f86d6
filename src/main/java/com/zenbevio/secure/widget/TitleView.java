/*
 * A centred title bar with white text on a blue background, padded and sized in
 * density-independent units.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The plain title bar above a bank's web page.
 */
public class TitleView extends TextView {

    public TitleView(Context context, String title) {
        super(context);
        // 12 dp converted to pixels for this screen's density, e.g. 24 px at density 2.0; the int
        // cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#3f8ee5"));
        setText(title);
    }
}
