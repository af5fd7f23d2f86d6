/*
 * Typed lookups by id shared by two grid adapters. FocusCityAdapter uses the focus name text and
 * the delete icon, while HotCityAdapter uses only the hot city name text.
 */
package lib.hd.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.hd.R;
import lib.self.adapter.ViewHolderEx;

public class HotAndFocusCitiesViewHolder extends ViewHolderEx {


	public HotAndFocusCitiesViewHolder(View baseView) {
		super(baseView);
	}


	public TextView getTvCityName() {
		return (TextView) getView(R.id.order_focuscity_tv_item);
	}



	/**
	 * 热门城市
	 */
	public TextView getTvHotCityName() {
		return (TextView) getView(R.id.order_hotcity_tv_item);
	}

	/**
	 * Returns the delete icon view that FocusCityAdapter shows or hides according to its delete
	 * flag.
	 */
	public ImageView getIvCityName() {
		return (ImageView) getView(R.id.order_focuscity_iv_delete);
	}

}
