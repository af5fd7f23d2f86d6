/*
 * Lets the user pick a reminder date and a 24-hour time, and hands the choice back to the caller
 * as int extras. initData seeds five fields from the current clock. setViewsValue pushes those
 * fields into the pickers and registers listeners that overwrite them on every change. onClick
 * copies the fields into the result when the complete view is tapped.
 */
package com.ixtetix.app.activity.popup;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixtetix.app.R;
import com.ixtetix.app.views.CCDatePicker;

import java.util.Calendar;

import lib.hd.activity.base.BasePopupActivity;

public class SetRemindPopup extends BasePopupActivity {
    private CCDatePicker mDatePicker;
    private TimePicker mTimePicker;
    /**
     * The month is zero-based, as Calendar.MONTH gives it, so January comes back as 0 under the
     * month extra; DatePicker.init and onDateChanged use the same convention.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    @Override
    public int getContentViewId() {
        return R.layout.popup_set_remind;
    }

    @Override
    public void initData() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        mHour = ca.get(Calendar.HOUR_OF_DAY);
        mMinute = ca.get(Calendar.MINUTE);
    }

    @Override
    public void findViews() {
        mDatePicker = (CCDatePicker) findViewById(R.id.set_remind_date_picker);
        mTimePicker = (TimePicker) findViewById(R.id.set_remind_time_picker);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.set_remind_tv_cancel);
        setOnClickListener(R.id.set_remind_tv_complete);

        mTimePicker.setIs24HourView(true);
        mDatePicker.setCalendarViewShown(false);
        // init both sets the shown date and registers the listener, so the fields change only when
        // the user moves the picker; if the pickers are left alone, the result holds the values
        // read in initData.
        mDatePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
            }
        });
        mTimePicker.setCurrentHour(mHour);
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the complete view sets RESULT_OK with the year, month, day, hour and minute
            // extras; the cancel view falls to default and finishes without setting a result.
            case R.id.set_remind_tv_complete:
                Intent intent = new Intent();
                intent.putExtra("year", mYear);
                intent.putExtra("month", mMonth);
                intent.putExtra("day", mDay);
                intent.putExtra("hour", mHour);
                intent.putExtra("minute", mMinute);
                setResult(RESULT_OK, intent);
                break;
            default:
                finish();
                break;
        }
        finish();
    }

}
