/*
 * Typed lookups for the views of one member-card row. Each getter fetches its child by id through
 * ViewHolderEx.getView and casts it to TextView where text is involved; the placeholder and the
 * detail layout come back uncast as plain View.
 */
package com.ixtetix.app.adapter.viewholder.me;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * One card row of vpk_item / vcd_item_one_line_text (MyVipAdapter).
 */
public class MyVipViewHolder extends ViewHolderEx {

    public MyVipViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * Returned uncast, so any view type may carry this id in the layout.
     */
    public View getPlaceholderView() {
        return getView(R.id.my_vip_item_view_placeholder);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.my_vip_item_tv_name);
    }

    public TextView getTvTv1() {
        return (TextView) getView(R.id.my_vip_item_tv_tv1);
    }

    public TextView getTvCardNumbers() {
        return (TextView) getView(R.id.my_vip_item_tv_card_numbers);
    }

    public TextView getTvTv2() {
        return (TextView) getView(R.id.my_vip_item_tv_tv2);
    }

    public TextView getTvTv3() {
        return (TextView) getView(R.id.my_vip_item_tv_tv3);
    }

    public TextView getTvDate() {
        return (TextView) getView(R.id.my_vip_item_tv_date);
    }

    public TextView getTvCardDesc() {
        return (TextView) getView(R.id.my_vip_item_tv_card_desc);
    }

    /**
     * Like the placeholder, this comes back as a bare View; the TextView getters, by contrast,
     * throw ClassCastException if their id sits on another widget type.
     */
    public View getLayoutDetail() {
        return getView(R.id.my_vip_item_layout_detail);
    }

    public TextView getTvUseStatus() {
        return (TextView) getView(R.id.my_vip_item_tv_use_status);
    }
}
