/*
 * Shows one string per row in a wheel picker, using the wheel_item layout and a WheelViewHolder
 * per row.
 */
package com.ixtetix.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.WheelViewHolder;

import lib.self.adapter.ViewHolderEx;
import lib.self.view.wheel.AbstractWheelAdapter;

public class WheelAdapter extends AbstractWheelAdapter<String> {


    @Override
    protected void refreshView(int position, View convertView, ViewGroup parent) {
        // Expects the row's tag to hold a WheelViewHolder, the type getViewHolder creates; any
        // other tag would fail this cast.
        WheelViewHolder vh = (WheelViewHolder) convertView.getTag();
        vh.getTv().setText( getData( position ) );
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.wheel_item;
    }

    @Override
    protected ViewHolderEx getViewHolder(View convertView) {
        return new WheelViewHolder( convertView );
    }

}
