/*
 * Ignores the parent's measure specs and forces EXACTLY sizes: the screen width, and the screen
 * height less the status bar and mTitlebarHeight.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import lib.self.bean.Screen;
import lib.self.utils.UiUtil;

/**
 * 宽度固定为屏幕宽度, 高度固定为屏幕高度减去状态栏高度和标题栏高度
 */
public class FixedRelativeLayout extends RelativeLayout {
	
	private static final String TAG = FixedRelativeLayout.class.getSimpleName();
	private int mTitlebarHeight = 0;


	public FixedRelativeLayout(Context context) {
		super(context);
	}

	public FixedRelativeLayout(Context context ,AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedRelativeLayout(Context context ,AttributeSet attrs ,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Pixels to subtract as the title bar. No layout is requested here, so the new value applies
	 * at the next measure pass.
	 */
	public void setmTitlebarHeight(int mTitlebarHeight) {
		this.mTitlebarHeight = mTitlebarHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Screen screen = new Screen(this.getContext());
		int widthSpec = View.MeasureSpec.makeMeasureSpec(screen.mWidth, View.MeasureSpec.EXACTLY);
		// For example, a screen height of 1920 with a status bar of 60 and a title bar of 120
		// gives 1740 px.
		int heightSpec = View.MeasureSpec.makeMeasureSpec(screen.mHeight - UiUtil.getStatusBarHeight(getContext()) - mTitlebarHeight, View.MeasureSpec.EXACTLY);
		super.onMeasure(widthSpec, heightSpec);
	}
}
