/*
 * Typed lookups by id for city list rows. CitiesListAdapter uses the tag getter for group rows and
 * the name and selected-icon getters for child rows.
 */
package lib.hd.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.hd.R;
import lib.self.adapter.ViewHolderEx;

public class CitiesListViewHolder extends ViewHolderEx {

    public CitiesListViewHolder(View baseView) {
	super(baseView);
    }

    public TextView getTvCityName() {
	return (TextView) getView(R.id.cities_list_item_tv_name);
    }

    public TextView getTvTag() {
	return (TextView) getView(R.id.cities_list_item_tv_tag);
    }

    public ImageView getIvSelected() {
	return (ImageView) getView(R.id.cities_list_item_iv_selected);
    }

}
