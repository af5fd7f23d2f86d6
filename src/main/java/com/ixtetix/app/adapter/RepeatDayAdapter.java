/*
 * Adapter over weekday labels whose checked state comes from a single string of day digits held in
 * mSelectedDays. The caller sets the digits with setSelectedDays and must then refresh the list
 * itself, since the setter does not notify.
 */
package com.ixtetix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;

/**
 * 重复: one row a weekday name; a row is checked when its day digit (position + 1) is in the
 * selected days.
 */
public class RepeatDayAdapter extends AdapterEx<String, RepeatDayAdapter.RepeatDayViewHolder> {

    private String mSelectedDays = "";

    public void setSelectedDays(String days) {
        // null becomes "" so refreshView can call contains without a null check.
        mSelectedDays = days == null ? "" : days;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.msg_setup_repeat_item;
    }

    @Override
    protected void refreshView(int position, RepeatDayViewHolder holder) {
        holder.getTvDay().setText(getItem(position));
        // Matching is by substring: with selected days "135", positions 0, 2 and 4 (digits 1, 3
        // and 5) are checked and the rest are hidden.
        if (mSelectedDays.contains(String.valueOf(position + 1))) {
            showView(holder.getIvCheck());
        } else {
            hideView(holder.getIvCheck());
        }
    }

    @Override
    protected RepeatDayViewHolder initViewHolder(View convertView) {
        return new RepeatDayViewHolder(convertView);
    }

    public static class RepeatDayViewHolder extends ViewHolderEx {
        public RepeatDayViewHolder(View convertView) {
            super(convertView);
        }

        public TextView getTvDay() {
            return (TextView) getView(R.id.msg_setup_repeat_item_tv_day);
        }

        public ImageView getIvCheck() {
            return (ImageView) getView(R.id.msg_setup_repeat_item_iv_check);
        }
    }
}
