package com.ixtetix.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screenshots for saving and sharing: the window as shown, or a whole view (a ScrollView with
 * all of its content, not only the part on screen).
 */
public class TakeScreenUtils {

	/**
	 * The activity's window content as it is drawn now.
	 */
	public static Bitmap getBitmapByScreen(Activity act) {
		return draw(act.getWindow().getDecorView(), 0);
	}

	/**
	 * A view with its full content: for a ViewGroup the height is that of its children together
	 * (as a ScrollView holds one child, that child's whole height), on a white background.
	 */
	public static Bitmap getBitmapByView(View view) {
		int h = 0;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				h += group.getChildAt(i).getHeight();
			}
		}
		return draw(view, Math.max(h, view.getHeight()));
	}

	private static Bitmap draw(View view, int height) {
		int w = Math.max(view.getWidth(), 1);
		int h = Math.max(height > 0 ? height : view.getHeight(), 1);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return bmp;
	}
}
