/*
 * Resizes views just before their next draw. A pre-draw listener rewrites the width, height and
 * optional margins of the view's RelativeLayout or LinearLayout params. The listener removes
 * itself after one run and cancels that draw pass, so the view is laid out and drawn again at the
 * new size. setAbsParams applies its params at once, and setTvTextSize sets the text size in raw
 * pixels.
 */
package lib.self.util.autoFit;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.self.util.view.LayoutUtil;

/**
 * 在view绘制前重新设置其layout的params（宽、高和边距）<br/>
 * 注意：在父布局为LinearLayout或RelativeLayout中对控件进行重置。
 * 
 */
public class FitPxUtil {

	public static void setRelateParams(View v, final int w, final int h) {
		setRelateParams(v, w, h, null);
	}

	public static void setRelateParams(final View v, final int w, final int h, final int[] margins) {
		// If the observer is no longer alive, no listener is added and the call does nothing.
		if (v.getViewTreeObserver().isAlive()) {
			v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// The cast throws ClassCastException unless the view's params are
					// RelativeLayout.LayoutParams.
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
					params.width = w;
					params.height = h;
					// A null array, or one that does not hold exactly four values, leaves the
					// existing margins unchanged; the four values are left, top, right and bottom.
					if (margins != null && margins.length == 4) {
						params.setMargins(margins[0], margins[1], margins[2], margins[3]);
					}
					v.setLayoutParams(params);
					// Removing the listener means it runs once; otherwise the params would be
					// reset and the draw cancelled on every frame.
					v.getViewTreeObserver().removeOnPreDrawListener(this);
					// Returning false cancels the current draw, so the view is not shown at its
					// old size before the new layout takes effect.
					return false;
				}
			});
		}
	}

	public static void setLinerParams(View v, final int w, final int h) {
		setLinerParams(v, w, h, null);
	}

	public static void setLinerParams(final View v, final int w, final int h, final int[] margins) {
		if (v.getViewTreeObserver().isAlive()) {
			v.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// The cast throws ClassCastException unless the view's params are
					// LinearLayout.LayoutParams.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
					params.width = w;
					params.height = h;
					if (margins != null && margins.length == 4) {
						params.setMargins(margins[0], margins[1], margins[2], margins[3]);
					}
					v.setLayoutParams(params);
					v.getViewTreeObserver().removeOnPreDrawListener(this);
					return false;
				}
			});
		}
	}

	/**
	 * Unlike the methods above, this replaces the params at once, without waiting for a draw.
	 */
	public static void setAbsParams(View v, final int w, final int h, final int x, final int y) {
		v.setLayoutParams(LayoutUtil.getAbsParams(w, h, x, y));
	}

	public static void setTvTextSize(TextView v, final int size) {
		// COMPLEX_UNIT_PX makes size a pixel count, not sp, so it does not scale with the user's
		// font setting.
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
