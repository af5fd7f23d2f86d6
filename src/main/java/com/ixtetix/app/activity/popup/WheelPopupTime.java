/*
 * Popup for choosing a time range with four wheels: start hour and minute on the left, end hour
 * and minute on the right. initData builds 24 hour labels and 60 minute labels and reads the
 * initial start and end from the Intent, defaulting to 00:00–23:59. setViewsValue loads the
 * labels, positions the wheels and registers a listener on each one. Whenever any wheel stops
 * scrolling, autoMatchingTime moves the end time forward so it does not fall before the start. On
 * completion both times are formatted by Utils.getUpdataTime and returned in the result Intent.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.WheelLayout;

import java.util.ArrayList;
import java.util.List;

import lib.hd.activity.base.BasePopupActivity;
import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

/**
 * 时间段选择
 */
public class WheelPopupTime extends BasePopupActivity {

	/**
	 * Both sides share these lists, and position i in each list stands for hour or minute i.
	 */
	private List<String> mDataHour;
	private List<String> mDataMinute;

	private WheelLayout mLayoutLeftHour;
	private WheelLayout mLayoutLeftMinute;
	private WheelLayout mLayoutRightHour;
	private WheelLayout mLayoutRightMinute;

	/**
	 * Initial wheel positions, taken from the launching Intent.
	 */
	private int mStartHour;
	private int mStartMinute;
	private int mEndHour;
	private int mEndMinute;

	@Override
	public int getContentViewId() {
		return R.layout.popup_wheel_time;
	}

	@Override
	public void initData() {
		mDataHour = new ArrayList<>();
		mDataMinute = new ArrayList<>();

		for(int i = 0 ; i < 24; i++)
			mDataHour.add(Utils.getResultTime(i));


		for (int i = 0 ; i < 60; i ++)
			mDataMinute.add(Utils.getResultTime(i));

		Intent intent = getIntent();
		mStartHour = intent.getIntExtra("wheel_start_hour", 0);
		mStartMinute = intent.getIntExtra("wheel_start_minute", 0);
		mEndHour = intent.getIntExtra("wheel_end_hour", 23);
		mEndMinute = intent.getIntExtra("wheel_end_minute", 59);
	}

	@Override
	public void findViews() {
		mLayoutLeftHour = (WheelLayout) findViewById(R.id.wheel_layout_left_hour);
		mLayoutLeftMinute = (WheelLayout) findViewById(R.id.wheel_layout_left_minute);
		mLayoutRightHour = (WheelLayout) findViewById(R.id.wheel_layout_right_hour);
		mLayoutRightMinute = (WheelLayout) findViewById(R.id.wheel_layout_right_minute);
	}

	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.wheel_tv_complete);
		setOnClickListener(R.id.wheel_tv_cancel);

		mLayoutLeftHour.setStringData(mDataHour);
		mLayoutLeftMinute.setStringData(mDataMinute);
		mLayoutRightHour.setStringData(mDataHour);
		mLayoutRightMinute.setStringData(mDataMinute);

		// The extras are used directly as list indices, so they must lie in 0–23 for hours and
		// 0–59 for minutes.
		mLayoutLeftHour.setCurrentItem(mStartHour);
		mLayoutLeftMinute.setCurrentItem(mStartMinute);
		mLayoutRightHour.setCurrentItem(mEndHour);
		mLayoutRightMinute.setCurrentItem(mEndMinute);


		// All four listeners run the same adjustment, so a change on either side is checked again
		// against the other side.
		mLayoutLeftHour.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				autoMatchingTime();
			}
		});

		mLayoutLeftMinute.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				autoMatchingTime();
			}
		});

		mLayoutRightHour.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				autoMatchingTime();
			}
		});

		mLayoutRightMinute.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				autoMatchingTime();
			}
		});


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.wheel_tv_complete:
				Intent data = new Intent();
				// Both times are built from the parsed labels, not from the raw wheel indices.
				data.putExtra("wheel_star_time", Utils.getUpdataTime(getIntegerData(mLayoutLeftHour), getIntegerData(mLayoutLeftMinute)));
				data.putExtra("wheel_end_time", Utils.getUpdataTime(getIntegerData(mLayoutRightHour), getIntegerData(mLayoutRightMinute)));

				setResult(RESULT_OK, data);
			// There is no break above, so a completed selection falls through to finish, just as
			// cancel and any other click do.
			case R.id.wheel_tv_cancel:
			default:
				finish();
				break;
		}
	}

	/**
	 * Acts only when the start hour is not below the end hour. The end hour is first moved to the
	 * start hour. If the end minute is then not after the start minute, the end becomes the start
	 * minute plus one, or the next hour at :00 when the start minute is 59, or 23:59 when the
	 * start is 23:59. For example, start 09:59 with end 08:30 gives 10:00, and start 09:10 with
	 * end 09:40 is left unchanged.
	 */
	private void autoMatchingTime() {
		if(getIntegerData(mLayoutLeftHour) >= getIntegerData(mLayoutRightHour)) {

			// 默认小时数在前、分钟在后  9:00-11:00

			mLayoutRightHour.setCurrentItemWithAnim(mLayoutLeftHour.getCurrentItem());

			// 大于或等于
			if (getIntegerData(mLayoutLeftMinute) >= getIntegerData(mLayoutRightMinute)) {

				// 分钟+1
				if (mLayoutLeftMinute.getCurrentItem() < mDataMinute.size() - 1)
					mLayoutRightMinute.setCurrentItemWithAnim(mLayoutLeftMinute.getCurrentItem() + 1);


					// 分钟已到最大，且小时不是最大
				else if (getIntegerData(mLayoutLeftHour) != mDataHour.size() - 1) {
					// The start is at minute 59 below hour 23, so the end rolls over to the next
					// hour at minute 00.
					mLayoutRightHour.setCurrentItemWithAnim(mLayoutLeftHour.getCurrentItem() + 1);
					mLayoutRightMinute.setCurrentItemWithAnim(0);
				}

				// 分钟已到最大，小时也是最大
				else
					mLayoutRightMinute.setCurrentItemWithAnim(mDataMinute.size() - 1);
			}
		}
	}

	/**
	 * Parses the label at the wheel's current position; Integer.valueOf throws
	 * NumberFormatException if the label is not a plain integer.
	 */
	private int getIntegerData(WheelLayout wheelLayout) {
		return Integer.valueOf(wheelLayout.getStringData(wheelLayout.getCurrentItem()));
	}

}
