/*
 * Grid adapter for followed cities that shows each zone name on the unselected outline background.
 * It shows or hides a delete icon depending on a flag set by setDelState.
 */
package lib.hd.adapter;

import android.view.View;

import lib.hd.R;
import lib.hd.adapter.viewHolder.HotAndFocusCitiesViewHolder;
import lib.hd.bean.city.City;
import lib.hd.bean.city.City.TCity;
import lib.self.adapter.AdapterEx;

public class FocusCityAdapter extends AdapterEx<City, HotAndFocusCitiesViewHolder> {

    private boolean mAllowDelete;

    @Override
    public int getConvertViewResId() {
	return R.layout.activity_focuscity_gridview;
    }

    @Override
    protected void refreshView(int position, HotAndFocusCitiesViewHolder vh) {
	City item = getItem(position);
	vh.getTvCityName().setText(item.getString(TCity.zone_name));
	vh.getTvCityName().setBackgroundResource(
		R.drawable.btn_shape_stroke_blue_no_sel);
	// The icon is set both ways on every bind, so recycled cells follow the current flag.
	if (mAllowDelete) {
	    showView(vh.getIvCityName());
	} else {
	    goneView(vh.getIvCityName());
	}

    }

    @Override
    protected HotAndFocusCitiesViewHolder initViewHolder(View baseView) {
	return new HotAndFocusCitiesViewHolder(baseView);
    }

    /**
     * This changes rows only when they are next rebound; rows already drawn keep their old icon
     * state.
     */
    public void setDelState(boolean isDelete) {
	mAllowDelete = isDelete;
    }

}
