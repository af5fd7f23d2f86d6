/*
 * Shows a grid of followed cities that all use the same unselected outline background. A flag set
 * from outside decides whether each cell shows its delete icon.
 */
package com.ixtetix.app.adapter.city;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.city.viewHolder.HotAndFocusCitiesViewHolder;
import com.ixtetix.app.model.GroupCityModel.ChildCityModel;

import lib.self.adapter.AdapterEx;

public class FocusCityAdapter extends AdapterEx<ChildCityModel, HotAndFocusCitiesViewHolder> {
    /**
     * Starts false, so cells hide the delete icon until the caller turns editing on.
     */
    private boolean mAllowDelete = false;

    @Override
    public int getConvertViewResId() {
        return R.layout.activity_focuscity_gridview;
    }

    @Override
    protected void refreshView(int position, HotAndFocusCitiesViewHolder vh) {
        final ChildCityModel model = getItem(position);
        vh.getTvCityName().setText(model.getZone_name());
        vh.getTvCityName().setBackgroundResource(R.drawable.btn_shape_stroke_blue_no_sel);
        // Both branches set visibility, so a cell bound in the other mode does not keep a stale
        // icon.
        if (mAllowDelete) {
            showView(vh.getIvCityName());
        } else {
            goneView(vh.getIvCityName());
        }
    }

    @Override
    protected HotAndFocusCitiesViewHolder initViewHolder(View convertView) {
        return new HotAndFocusCitiesViewHolder(convertView);
    }

    /**
     * 是否显示删除按钮
     */
    public void setDelState(boolean mAllowDelete) {
        // The flag is read only in refreshView, so it affects cells bound after this call.
        this.mAllowDelete = mAllowDelete;
    }

}
