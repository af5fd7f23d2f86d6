/*
 * Grid adapter: each DayInfo sets one cell's day text, its enabled state from valid and its
 * selected state from is_today, and toggles the signed icon.
 */
package com.ixtetix.app.adapter.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.action.CheckInCalendarViewHolder;
import com.ixtetix.app.bean.action.DayInfo;
import com.ixtetix.app.bean.action.DayInfo.TDayInfo;

import lib.self.adapter.AdapterEx;

/**
 * 签到日历: 42 day cells; days of other months are greyed, a day of this month whose record digit
 * is "1" shows the signed mark, today is selected.
 */
public class CheckInCalendarAdapter extends AdapterEx<DayInfo, CheckInCalendarViewHolder> {

    private static final String KSigned = "1";

    @Override
    public int getConvertViewResId() {
        return R.layout.check_in_calendar_item;
    }

    @Override
    protected void refreshView(int position, CheckInCalendarViewHolder holder) {
        DayInfo day = getItem(position);
        boolean valid = day.getBoolean(TDayInfo.valid);
        holder.getTvDay().setText(day.getString(TDayInfo.day_number));
        holder.getTvDay().setEnabled(valid);
        holder.getTvDay().setSelected(day.getBoolean(TDayInfo.is_today));
        // The mark needs both a valid day and a check_in equal to KSigned; an invalid day is never
        // marked even if its record reads "1", and a null check_in is harmless because equals is
        // called on the constant.
        if (valid && KSigned.equals(day.getString(TDayInfo.check_in))) {
            showView(holder.getIvSigned());
        } else {
            goneView(holder.getIvSigned());
        }
    }

    @Override
    protected CheckInCalendarViewHolder initViewHolder(View convertView) {
        return new CheckInCalendarViewHolder(convertView);
    }
}
