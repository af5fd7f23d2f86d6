/*
 * A text view that acts as a resend button. start builds a fresh timer from mMaxCount, disables
 * clicks, and swaps the background and color. Each one-second tick shows the wait text with the
 * remaining seconds. On finish, the clickable state, background, text and default color are
 * restored before the listener is told. Detaching cancels the timer.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.utils.MilliUtil;

public class CountDownEmailView extends TextView {
	private static final int KMaxCount = 60;
	protected static final String KDefaultWaitText = "重新获取";
	protected String mWaitText = KDefaultWaitText;
	private CountDownTimer mCountDownTimer;
	private int mMaxCount = KMaxCount;
	private int mDownColor;
	private int mDefaultColor;

	private TickFinishListener mListener;

	public CountDownEmailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
		// Styleable index 1 gives the idle color and index 0 the color used while counting down.
		mDefaultColor = a.getColor(1, Color.GRAY);
		mDownColor = a.getColor(0, Color.GRAY);
		a.recycle();
		setTextColor(mDefaultColor);
	}

	private void init() {
		// Built anew on each start, so setMaxCount takes effect at the next start.
		mCountDownTimer = new CountDownTimer(MilliUtil.toMilliSecond(mMaxCount), 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				setTextOnTick(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				// Restoring the view first means the listener sees the button already re-enabled.
				tickFinish();
				if (null != mListener)
					mListener.onTickFinish();
			}
		};
	}

	public void start() {
		init();
		setClickable(false);
		setBackgroundResource(R.drawable.user_revive_btn_no);
		mCountDownTimer.start();
		setTextColor(mDownColor);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (null != mCountDownTimer) {
			mCountDownTimer.cancel();
			mCountDownTimer = null;
		}
	}

	public void setWaitText(String waitText) {
		mWaitText = waitText;
	}

	public void setMaxCount(int maxCount) {
		this.mMaxCount = maxCount;
	}

	protected void setTextOnTick(long millisUntilFinished) {
		// Subclasses override this to change the countdown text format.
		String time = mWaitText + "(" + MilliUtil.second(millisUntilFinished) + "s)";
		setText(time);
	}

	protected void tickFinish() {
		setClickable(true);
		setBackgroundResource(R.drawable.user_revive_btn_btn);
		setText(mWaitText);
		setTextColor(mDefaultColor);
	}

	public void setOnTickFinishListener(TickFinishListener listener) {
		mListener = listener;
	}

	public interface TickFinishListener {
		public void onTickFinish();
	}
}
