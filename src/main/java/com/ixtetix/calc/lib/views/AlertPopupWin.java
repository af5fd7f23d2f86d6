/*
 * Shows an alert bubble next to a Module view. Call set() to store the anchor, offsets and text,
 * then show() to place or move the popup. The content view's tag records the anchor currently
 * shown, and hide and dismiss clear it. Calling show() again with the same anchor and offsets
 * shakes the bubble instead of moving it. setText needs findViews to have run first, because
 * mTvAlert is null until then.
 */
package com.ixtetix.calc.lib.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.inputModules.base.Module;

import lib.self.ex.PopupWindowEx;

/**
 * 提示框
 * 
 */
public class AlertPopupWin extends PopupWindowEx {
	private View mAnchorView;
	/**
	 * The Old offsets keep the last placed position so show() can tell whether the bubble must
	 * move.
	 */
	private int mOffsetX, mOffsetY, mOffsetXOld, mOffsetYOld;
	private TextView mTvAlert;
	private View mContentView, mArrowRight, mArrowLeft;

	public AlertPopupWin(Context ct) {
		super(ct);
	}

	@Override
	public int getContentViewId() {
		return R.layout.alert_popup;
	}

	@Override
	public void initData() {
	}

	@Override
	public void findViews() {
		mTvAlert = (TextView) findViewById(R.id.alert_text_alert_popupwin);
		mContentView = findViewById(R.id.alert_view_alert_popupwin);
		mArrowRight = findViewById(R.id.alert_arraw_right);
		mArrowLeft = findViewById(R.id.alert_arraw_left);
	}

	@Override
	public void setViewsValue() {

	}

	@Override
	public int getWindowWidth() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getWindowHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public void setText(String string) {
		mTvAlert.setText(string);
	}

	public void set(Module<?> view, String text, int offsetX, int offsetY) {
		mAnchorView = view;
		mOffsetX = offsetX;
		mOffsetY = offsetY;
		setText(text);
	}

	public void show() {
		if (mAnchorView == null) {
			return;
		}
		// The popup is placed again when nothing is shown, when the anchor differs, or when either
		// offset changed.
		if (getContentView().getTag() == null
				|| getContentView().getTag().equals(mAnchorView) == false
				|| mOffsetX != mOffsetXOld || mOffsetY != mOffsetYOld) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView
					.getLayoutParams();
			// For example, mOffsetX 100 with width 40 and leftMargin 10 gives xOff 50, and
			// topMargin 8 with mOffsetY 20 gives yOff 12.
			int xOff = mOffsetX - params.width - params.leftMargin;
			int yOff = -(params.topMargin - mOffsetY);
			if (isShowing()) {
				// -1 for width and height tells PopupWindow.update to keep the current size.
				update(mAnchorView, xOff, yOff, -1, -1);
			} else {
				showAsDropDown(mAnchorView, xOff, yOff);
			}
			getContentView().setTag(mAnchorView);
			mOffsetXOld = mOffsetX;
			mOffsetYOld = mOffsetY;
		} else {
			// The same anchor and offsets mean the alert is already visible there, so it shakes to
			// draw attention.
			mContentView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
		}
	}

	/**
	 * Unlike dismiss(), hide keeps mAnchorView, so a later show() can display it again without
	 * calling set().
	 */
	public void hide() {
		if (getContentView().getTag() != null) {
			super.dismiss();
			getContentView().setTag(null);
		}
	}

	public void showArrowLocationRight(boolean isShowRight) {
		if (isShowRight) {
			mArrowRight.setVisibility(View.VISIBLE);
			mArrowLeft.setVisibility(View.GONE);
		} else {
			mArrowLeft.setVisibility(View.VISIBLE);
			mArrowRight.setVisibility(View.GONE);
		}
	}

	@Override
	public void dismiss() {
		// Clearing mAnchorView makes show() return early until set() is called again.
		if (getContentView().getTag() != null) {
			super.dismiss();
			getContentView().setTag(null);
			mAnchorView = null;
		}
	}

	public void dismiss(View anchor) {
		// The popup closes only if it is currently attached to this anchor.
		if (null != getContentView().getTag() && getContentView().getTag().equals(anchor)) {
			dismiss();
		}
	}

}
