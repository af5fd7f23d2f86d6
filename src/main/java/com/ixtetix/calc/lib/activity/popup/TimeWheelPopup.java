/*
 * Lets the user pick a year from 1990 to 2050 and a month on two wheels, and returns them packed
 * into one int under "date". mDate holds year * 100 + zero-based month. Each wheel's
 * scroll-finished listener rewrites only its own part and keeps the other part. setViewsValue
 * preselects the current year and month when the year falls in the list, and finish sends mDate as
 * it stands when the popup closes.
 */
package com.ixtetix.calc.lib.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BasePopupActivity;
import com.ixtetix.calc.lib.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.self.LogMgr;
import lib.self.view.wheel.OnWheelClickedListener;
import lib.self.view.wheel.OnWheelScrollListener;
import lib.self.view.wheel.WheelView;

public class TimeWheelPopup extends BasePopupActivity {

    /**
     * Kept in step with the wheels by the two scroll listeners and by the preselection in
     * setViewsValue; finish returns it unchanged.
     */
    protected int                mDate;
    private WheelView            mWheelViewYear;
    private WheelView            mWheelViewMonth;
    private List<String>         mYears;
    private List<String>         mMonths;
    private Button               mConfirmBtn;
    private WheelAdapter         mAdapterYear;
    private WheelAdapter         mAdapterMonth;

    @Override
    public int getContentViewId() {
        return R.layout.activity_time_wheel;
    }

    @Override
    public void initData() {
        mAdapterYear = new WheelAdapter(R.layout.wheel_item_left);
        mAdapterMonth = new WheelAdapter(R.layout.wheel_item_right);
        mYears = new ArrayList<String>();
        // The bound 2051 is exclusive, so there are 61 year labels, from 1990 to 2050.
        for (int i = 1990; i < 2051; i++) {
            mYears.add(i + "年");
        }
        mMonths = new ArrayList<String>();
        for (int i = 1; i < 13; i++) {
            mMonths.add(i + "月");
        }
        // yyyy * 100 + zero-based month
        mDate = Integer.valueOf(mYears.get(0).substring(0, mYears.get(0).length() - 1)) * 100 + Integer.valueOf(mMonths.get(0).substring(0, mMonths.get(0).length() - 1)) - 1;
        // The line above gives 199000: the first year, 1990, times 100, plus month label 1 minus
        // 1. This stays the result if the current year is outside the list and the user never
        // scrolls.
        LogMgr.d(TAG, "date initial value = " + mDate);
    }

    @Override
    public void findViews() {
        mConfirmBtn = (Button) this.findViewById(R.id.confirm_btn_activity_time_wheel);
        mWheelViewYear = (WheelView) this.findViewById(R.id.time_wheel_year);
        mWheelViewMonth = (WheelView) this.findViewById(R.id.time_wheel_month);
    }

    @Override
    public void setViewsValue() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        mAdapterYear.setData(mYears);
        mWheelViewYear.setViewAdapter(mAdapterYear);
        mWheelViewYear.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String year = mYears.get(wheel.getCurrentItem());
                // The "年" suffix is stripped before parsing, and mDate % 100 keeps the month. For
                // example, with mDate at 199002, choosing "2050年" gives 205002.
                mDate = Integer.valueOf(year.substring(0, year.length() - 1)) * 100 + mDate % 100;
                LogMgr.d(TAG, "onScrollingFinished date = " + mDate);
            }
        });
        mAdapterMonth.setData(mMonths);
        mWheelViewMonth.setViewAdapter(mAdapterMonth);
        // Only the month wheel wraps around, so scrolling past December reaches January, while the
        // year wheel stops at its ends.
        mWheelViewMonth.setCyclic(true);

        mWheelViewMonth.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String month = mMonths.get(wheel.getCurrentItem());
                // mDate / 100 * 100 clears the month and keeps the year. For example, choosing
                // "3月" when mDate is 199000 gives 199000 + 3 - 1 = 199002.
                mDate = mDate / 100 * 100 + Integer.valueOf(month.substring(0, month.length() - 1)) - 1;
                LogMgr.d(TAG, "onScrollingFinished date = " + mDate);
            }
        });

        // Calendar.MONTH is zero-based, hence month + 1 to match the labels. mDate is set directly
        // so the result matches the preselected wheels even if the user confirms without
        // scrolling.
        for (int i = 0; i < mYears.size(); i++) {
            if (mYears.get(i).equals(year + "年")) {
                for (int j = 0; j < mMonths.size(); j++) {
                    if (mMonths.get(j).equals(month + 1 + "月")) {
                        this.mWheelViewYear.setCurrentItem(i);
                        this.mWheelViewMonth.setCurrentItem(j);
                        mDate = year * 100 + month;
                    }
                }
            }
        }

        this.mWheelViewYear.addClickingListener(new OnWheelClickedListener() {

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mWheelViewYear.setCurrentItem(itemIndex, true);
            }
        });
        this.mWheelViewMonth.addClickingListener(new OnWheelClickedListener() {

            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                mWheelViewMonth.setCurrentItem(itemIndex, true);
            }
        });
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // The packed int is the whole result; the caller divides by 100 for the year and takes the
        // remainder for the zero-based month.
        data.putExtra("date", mDate);
        setResult(RESULT_OK, data);
        super.finish();
        startActSwitchAnim(R.anim.no_effct, R.anim.push_bottom_out);
    }
}
