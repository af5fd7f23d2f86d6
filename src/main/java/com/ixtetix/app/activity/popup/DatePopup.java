/*
 * A dialog-styled activity that lets the user pick a day on a DatePicker and returns it to the
 * caller. showDatePopup packs the options into intent extras and starts the activity for a result,
 * and initData reads them back. setViewsValue parses the default day and today, applies the
 * optional bounds and loads the picker. onDateChanged snaps the picker back to today when a rule
 * rejects the pick, and the complete button sends the chosen day back as the "date" extra.
 */
package com.ixtetix.app.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.hd.activity.base.BasePopupActivity;
import lib.hd.utils.TimeUtils;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;

public class DatePopup extends BasePopupActivity implements DatePicker.OnDateChangedListener {
	private String mToday;
	private String mDefaultDate;
	private String mChoseDate;
	
	private int mDefaultYear;
	private int mDefaultMonth;
	private int mDefaultDay;
	
	private int mNowDay;
	private int mNowMonth;
	private int mNowYear;
	
	private boolean mBeforToday;
	private boolean mAfterToday;
	
	private Long mMinDate;
	private Long mMaxDate;
	
	private String mContent;
	private final int KDefault = -1;
	private DatePicker mDatePicker;
	private TextView mTvContent;
    private TextView mTvDateTitle;
    private TextView mTvTitle;
	
	/**
	 * minDate and maxDate are handed to DatePicker as epoch milliseconds, and beforToday and
	 * afterToday switch on the snap-back checks in onDateChanged. content, data and title fill
	 * three text views.
	 */
	public static void showDatePopup(Activity context, int requestCode, String defaultDate, Long minDate, Long maxDate, boolean beforToday, boolean afterToday, String content, String data, String title) {
		Intent intent = new Intent(context, DatePopup.class);
		
		intent.putExtra("min_date", minDate);
		intent.putExtra("max_date", maxDate);
		intent.putExtra("default_day", defaultDate);
		intent.putExtra("befor_today", beforToday);
		intent.putExtra("after_today", afterToday);
        intent.putExtra("content", content);
        intent.putExtra("data", data);
        intent.putExtra("title",title);
		
		context.startActivityForResult(intent, requestCode);
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.popup_wheel_date;
	}
	
	@Override
	public void initData() {
		mAfterToday				= getIntent().getBooleanExtra("after_today", false);
		mBeforToday				= getIntent().getBooleanExtra("befor_today", false);
		mDefaultDate			= getIntent().getStringExtra("default_day");
		// -1 marks an absent bound, so setViewsValue skips setMinDate or setMaxDate for it.
		mMinDate				= getIntent().getLongExtra("min_date", KDefault);
		mMaxDate				= getIntent().getLongExtra("max_date", KDefault);
		mContent                = getIntent().getStringExtra("content");
		mToday					= TimeUtils.getCurrentTime("yyyy-MM-dd");
	}
	
	@Override
	public void findViews() {
		mDatePicker             = (DatePicker) findViewById(R.id.popup_date_picker);
		mTvContent              = (TextView) findViewById(R.id.date_tv_contnet);
        mTvDateTitle            = (TextView) findViewById(R.id.date_tv_title);
        mTvTitle                = (TextView) findViewById(R.id.wheel_tv_title);
	}
	
	@Override
	public void setViewsValue() {
		setOnClickListener(R.id.wheel_tv_cancel);
		setOnClickListener(R.id.wheel_tv_complete);
		setOnClickListener(R.id.date_view);

       mTvContent.setText(mContent);
       mTvTitle.setText(getIntent().getStringExtra("title"));
       mTvDateTitle.setText(getIntent().getStringExtra("data"));

		try {
			if (TextUtil.isEmpty(mDefaultDate)) {
				mDefaultDate = mToday;
			}
			
			// Expects yyyy-MM-dd. DatePicker months run 0 to 11, so a month part of 07 becomes 6,
			// while a day part of 09 becomes 9.
			String[] datas	= mDefaultDate.split("-");
			mDefaultDay		= Integer.parseInt(datas[2]);
			mDefaultMonth	= Integer.parseInt(datas[1]) - 1;
			mDefaultYear	= Integer.parseInt(datas[0]);
			
			String[] days	= mToday.split("-");
			mNowDay			= Integer.parseInt(days[2]);
			mNowMonth		= Integer.parseInt(days[1]) - 1;
			mNowYear		= Integer.parseInt(days[0]);
		} catch (Exception e) {
			LogMgr.e(TAG, e);
		}
		if (mMaxDate != KDefault) {
			mDatePicker.setMaxDate(mMaxDate);
		}
		
		if (mMinDate != KDefault) {
			mDatePicker.setMinDate(mMinDate);
		}
		
		mDatePicker.init(mDefaultYear, mDefaultMonth, mDefaultDay, this);
		// 阻止子控件获取焦点
		mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wheel_tv_cancel:
			// Cancel and the date_view area both close without calling setResult.
			finish();
			break;
		case R.id.date_view:
			finish();
			break;
		case R.id.wheel_tv_complete:
			// Months are turned back to 1 to 12 and no part is zero-padded, so month index 0 and
			// day 7 give year-1-7, not year-01-07.
			mChoseDate = mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth();
			setIntentData(mChoseDate);
			break;
		}
	}
	
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// afterToday is checked first, so when both flags are set only it applies. With it, any
		// day up to and including today is reset to today.
		if (mAfterToday) {
			if (isDateAfter(view)) {
				mDatePicker.init(mNowYear, mNowMonth, mNowDay, this);
			}
		} else if (mBeforToday) {
			// With only beforToday set, any day after today is reset to today.
			if (isDateBefore(view)) {
				mDatePicker.init(mNowYear, mNowMonth, mNowDay, this);
			}
		}
	}
	
	private void setIntentData(String date) {
		Intent intent = new Intent();
		
		intent.putExtra("date", date);
		
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	private boolean isDateAfter(DatePicker view) {
		// Both strings turn the month back to 1 to 12, so the two times stay comparable. The method returns
		// true when the picked day is on or before today.
		long time = TimeUtils.getDateCurrentTime(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
		long nowTime = TimeUtils.getDateCurrentTime(mNowYear + "-" + (mNowMonth + 1) + "-" + mNowDay);
		return nowTime >= time;
	}
	
	private boolean isDateBefore(DatePicker view) {
		long time = TimeUtils.getDateCurrentTime(view.getYear() + "-" + (view.getMonth() + 1) + "-" + view.getDayOfMonth());
		long nowTime = TimeUtils.getDateCurrentTime(mNowYear + "-" + (mNowMonth + 1) + "-" + mNowDay);
		// True only when the picked day is later than today, and equal days give false.
		return nowTime < time;
	}
}
