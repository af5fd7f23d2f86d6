/*
 * Year-month-day picker built from three wheels over the shared DepositDate singleton. Each time
 * the year or month wheel stops, the chosen value is written into DepositDate and the day list is
 * rebuilt from getCurrDays, because the day count depends on both. On close, finish calls
 * resetDepositDate and returns the date packed into one long under "date" with RESULT_OK.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;
import com.ixtetix.calc.lib.bean.deposit.DepositDate;

import java.util.ArrayList;

import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

public class DateWheelPopup extends BasePopupActivity implements OnWheelScrollListener
{
	private WheelAdapter mAdapterYear;
	private WheelAdapter mAdapterMonth;
	private WheelAdapter mAdapterDay;
	private WheelView mWvYear;
	private WheelView mWvMonth;
	private WheelView mWvDay;
	private Button mBtnConfirm;
	private ArrayList<String> mYears;
	private ArrayList<String> mMonths;
	private ArrayList<String> mDays;
	
	private DepositDate mDepositDate;
	
	/**
	 * These start at the first year, January's ordinal and day 1, and finish reports them for any
	 * wheel that was never scrolled.
	 */
	private int mCurrYear;
	private int mCurrMonth;
	private int mCurrDay;
	private long mLongDate;
	
	@Override
	public int getContentViewId()
	{
		return R.layout.activity_date_wheel;
	}

	@Override
	public void initData()
	{
		mDepositDate = DepositDate.getInstance();
		mYears = new ArrayList<String>();
		mMonths = new ArrayList<String>();
		mDays = new ArrayList<String>();
		
		// The upper bound is getYearTo() + 1, so the last year is included.
		for(int i = mDepositDate.getYearFrom(); i < mDepositDate.getYearTo()+1; i++)
		{
			mYears.add(i + "年");
		}
		
		for(int i = DepositDate.TMonth.Jan.ordinal(); i < DepositDate.TMonth.values().length; i++)
		{
			mMonths.add(i + "月");
		}
		
		for(int i = 0; i < mDepositDate.getCurrDays(); i++)
		{
			mDays.add(i + 1 + "日");
		}
		
		mCurrYear = mDepositDate.getYearFrom();
		mCurrMonth = DepositDate.TMonth.Jan.ordinal();
		mCurrDay = 1;
		
		mAdapterYear = new WheelAdapter(R.layout.wheel_item);
		mAdapterMonth = new WheelAdapter(R.layout.wheel_item);
		mAdapterDay = new WheelAdapter(R.layout.wheel_item);
		
		mAdapterYear.setData(mYears);
		mAdapterMonth.setData(mMonths);
		mAdapterDay.setData(mDays);
	}

	@Override
	public void findViews()
	{
		mWvYear = (WheelView) findViewById(R.id.wv_date_year);
		mWvMonth = (WheelView) findViewById(R.id.wv_date_month);
		mWvDay = (WheelView) findViewById(R.id.wv_date_day);
		mBtnConfirm = (Button) findViewById(R.id.btn_date_confirm);
	}

	@Override
	public void setViewsValue()
	{
		mWvYear.setViewAdapter(mAdapterYear);
		mWvMonth.setViewAdapter(mAdapterMonth);
		mWvDay.setViewAdapter(mAdapterDay);
		
		mWvYear.addScrollingListener(this);
		mWvMonth.addScrollingListener(this);
		mWvDay.addScrollingListener(this);
		
		mBtnConfirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
	}

	@Override
	public void onScrollingStarted(WheelView wheel)
	{
	}

	@Override
	public void onScrollingFinished(WheelView wheel)
	{
		// Each label is parsed back from the text before its suffix, so "15日" yields 15; labels
		// must keep this number-then-suffix form.
		if(wheel.equals(mWvYear))
		{
			String currYear = mYears.get(wheel.getCurrentItem());
			mCurrYear = Integer.parseInt(currYear.substring(0, currYear.indexOf("年")));
			mDepositDate.setCurrYear(mCurrYear);
			
			mDays.clear();
			for(int i = 0; i < mDepositDate.getCurrDays(); i++)
			{
				mDays.add(i + 1 + "日");
			}
			
			mAdapterDay.setData(mDays);
			
			mAdapterDay.notifyDataSetChanged();
			// Keeps the remembered day inside the new month: a day of 31 becomes 30 when the
			// rebuilt list has 30 entries.
			mCurrDay = Math.min(mCurrDay, mDays.size());
		}
		else if(wheel.equals(mWvMonth))
		{
			String currMonth = mMonths.get(wheel.getCurrentItem());
			mCurrMonth = Integer.parseInt(currMonth.substring(0, currMonth.indexOf("月")));
			mDepositDate.setCurrMonth(DepositDate.getTMonthType(mCurrMonth));
			
			mDays.clear();
			for(int i = 0; i < mDepositDate.getCurrDays(); i++)
			{
				mDays.add(i + 1 + "日");
			}
			
			mAdapterDay.setData(mDays);
			
			mAdapterDay.notifyDataSetChanged();
			mCurrDay = Math.min(mCurrDay, mDays.size());
		}
		else if(wheel.equals(mWvDay))
		{
			String currDay = mDays.get(wheel.getCurrentItem());
			mCurrDay = Integer.parseInt(currDay.substring(0, currDay.indexOf("日")));
		}
	}
	
	@Override
	public void finish()
	{
		mDepositDate.resetDepositDate();
		Intent data = new Intent();
		// Packs the date as year × 10000 + month × 100 + day, computed as an int and then widened.
		// Year 12, month 3, day 4 gives 120304, so a four-digit year yields eight digits, with the
		// month and day in the last four.
		mLongDate = mCurrYear * 10000 + mCurrMonth * 100 + mCurrDay; //生成为长整数
		data.putExtra("date", mLongDate);
		setResult(RESULT_OK, data);
		super.finish();
		startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
	}
}
