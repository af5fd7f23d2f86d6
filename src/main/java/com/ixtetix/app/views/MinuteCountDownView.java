/*
 * Formats countdown ticks as minutes and seconds through Utils.getResultTime. tickFinish does
 * nothing, so the last tick text stays when the countdown ends.
 */
package com.ixtetix.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtetix.app.utils.Utils;

import lib.self.utils.MilliUtil;
import lib.self.utils.TextUtil;
import lib.self.views.CountDownView;

/**
 * @see Utils#getResultTime(int, int)
 */
public class MinuteCountDownView extends CountDownView {

	public MinuteCountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void setTextOnTick(long millisUntilFinished) {
		// For example, 125 seconds gives minute 2 and second 5.
		int second = (int) MilliUtil.second(millisUntilFinished);
		int minute = second / 60;
		String time = Utils.getResultTime(minute, second % 60);
		// The default wait text is prefixed to the time. Any other non-empty wait text is used as
		// a format pattern around the time. Empty wait text leaves the time alone.
		if(mWaitText.equals("重新获取")){
			time = "重新获取" + time;
		}else if(!TextUtil.isEmpty(mWaitText)){
			time = String.format(mWaitText, time);
		}
		setText(time);
	}
	@Override
	protected void tickFinish() {
	}
	
}
