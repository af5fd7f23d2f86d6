/*
 * Time wheel popup with an extra cancel button; pressing it sets the inherited mDate to zero and
 * then finishes.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.view.View;
import android.widget.Button;

import com.ixtetix.calc.lib.R;

public class CancelableTimeWheelPopup extends TimeWheelPopup
{
	private Button mCancelBtn;

	@Override
	public void findViews()
	{
		// Super runs first so the inherited views are found before the cancel button is looked up.
		super.findViews();

		mCancelBtn = (Button) findViewById(R.id.cancel_btn_activity_time_wheel);
	}

	@Override
	public void setViewsValue()
	{
		super.setViewsValue();

		showView(mCancelBtn);

		mCancelBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		mDate = 0;

		finish();
	}
}
