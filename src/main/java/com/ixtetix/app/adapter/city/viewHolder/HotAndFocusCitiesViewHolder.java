/*
 * Looks up views for the followed-city and popular-city grid cells, sharing one holder class
 * between both layouts.
 */
package com.ixtetix.app.adapter.city.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class HotAndFocusCitiesViewHolder extends ViewHolderEx {
    public HotAndFocusCitiesViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvCityName() {
        return getView(R.id.order_focuscity_tv_item);
    }

    /**
     * This id belongs to the popular-city cell, while the other two getters serve the
     * followed-city cell, so each adapter calls only the getters matching its own layout.
     */
    public TextView getTvHotCityName() {
        return getView(R.id.order_hotcity_tv_item);
    }

    public ImageView getIvCityName() {
        return getView(R.id.order_focuscity_iv_delete);
    }

}
