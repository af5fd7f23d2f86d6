/*
 * Wheel picker adapter for strings whose row layout id is chosen by the caller. Each row's text is
 * set from the holder kept in the view's tag.
 */
package com.ixtetix.calc.lib.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.calc.lib.adapter.viewHolder.WheelViewHolder;

import lib.self.adapter.ViewHolderEx;
import lib.self.view.wheel.AbstractWheelAdapter;

public class WheelAdapter extends AbstractWheelAdapter<String> {
    int mConvertViewResId = 0;

    public WheelAdapter(int convertViewResId) {
        super();

        mConvertViewResId = convertViewResId;
    }

    @Override
    protected void refreshView(int position, View convertView, ViewGroup parent) {
        // Expects the view's tag to be a WheelViewHolder; any other tag throws ClassCastException.
        WheelViewHolder vh = (WheelViewHolder) convertView.getTag();
        vh.getTv().setText(getData(position));
    }

    @Override
    public int getConvertViewResId() {
        return mConvertViewResId;
    }

    @Override
    protected ViewHolderEx getViewHolder(View convertView) {
        return new WheelViewHolder(convertView);
    }

    /**
     * Forwards to notifyDataInvalidatedEvent, so a data change invalidates the wheel's rows.
     */
    public void notifyDataSetChanged() {
        super.notifyDataInvalidatedEvent();
    }
}
