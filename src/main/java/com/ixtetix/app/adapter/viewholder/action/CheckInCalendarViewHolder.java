/*
 * Gives CheckInCalendarAdapter typed access to one calendar day cell: the day number text and the
 * image marking a signed day.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * One day cell of check_in_calendar_item (CheckInCalendarAdapter): day number and signed mark.
 */
public class CheckInCalendarViewHolder extends ViewHolderEx {
    public CheckInCalendarViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getTvDay() {
        return (TextView) getView(R.id.check_in_calendar_item_tv_day);
    }

    /**
     * An ImageView, so the adapter marks signed days by showing or hiding it.
     */
    public ImageView getIvSigned() {
        return (ImageView) getView(R.id.check_in_calendar_item_iv_signed);
    }
}
