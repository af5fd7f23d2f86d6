package com.ixtetix.app.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

/**
 * Once the view is measured, draws its background into the bitmap it scrolls (view size) and
 * starts the loop; the background itself is then cleared so only the scrolled copy shows.
 */
public class RecordViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final RecordView mView;

    public RecordViewPreDrawListener(RecordView view) {
        mView = view;
    }

    @Override
    public boolean onPreDraw() {
        int w = mView.getWidth();
        int h = mView.getHeight();
        if (w <= 0 || h <= 0) {
            return true;
        }
        mView.getViewTreeObserver().removeOnPreDrawListener(this);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable bg = mView.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, w, h);
            bg.draw(new Canvas(bmp));
            mView.setBackground(null);
        }
        mView.bitmap = bmp;
        mView.bitmapWidth = w;
        mView.bitmapHeight = h;
        return true;
    }
}
