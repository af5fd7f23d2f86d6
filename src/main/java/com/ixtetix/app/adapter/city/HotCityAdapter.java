/*
 * Shows a grid of popular cities. Each cell's text colour and outline background depend on whether
 * the shared MapUtils singleton holds an entry for that city's zone id. The same singleton drives
 * the check mark in the grouped city list, so one selection store shows up in both places.
 */
package com.ixtetix.app.adapter.city;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.city.viewHolder.HotAndFocusCitiesViewHolder;
import com.ixtetix.app.model.GroupCityModel.ChildCityModel;

import java.util.ArrayList;

import lib.hd.bean.city.MapUtils;
import lib.self.adapter.AdapterEx;

@SuppressLint("ResourceAsColor")
public class HotCityAdapter extends AdapterEx<ChildCityModel, HotAndFocusCitiesViewHolder> {

    /**
     * The list is only read and replaced through the two accessors below; refreshView never looks
     * at it.
     */
    private ArrayList<String> mIsDelete = new ArrayList<String>();

    @Override
    public int getConvertViewResId() {
        return R.layout.activity_hotcity_gridview;
    }

    @Override
    protected void refreshView(int position, HotAndFocusCitiesViewHolder vh) {
        final ChildCityModel model = getItem(position);
        vh.getTvHotCityName().setText(model.getZone_name());
        // A non-null lookup means the city is selected. That cell gets the first literal colour
        // and the selected drawable; any other cell gets the second colour and the unselected
        // drawable.
        if (MapUtils.getInstance().get(model.getZone_id()) != null) {
            vh.getTvHotCityName().setTextColor(-10975506);
            vh.getTvHotCityName().setBackgroundResource(R.drawable.btn_shape_stroke_blue_sel);
        } else {
            vh.getTvHotCityName().setTextColor(-13421773);
            vh.getTvHotCityName().setBackgroundResource(R.drawable.btn_shape_stroke_blue_no_sel);
        }

    }

    @Override
    protected HotAndFocusCitiesViewHolder initViewHolder(View convertView) {
        return new HotAndFocusCitiesViewHolder(convertView);
    }


    /**
     * The field itself is returned, so changes the caller makes to this list are the adapter's
     * list.
     */
    public ArrayList<String> isDelete() {
        return mIsDelete;
    }

    public void setIsDelete(ArrayList<String> mIsDelete) {
        this.mIsDelete = mIsDelete;
    }
}
