package com.ixtetix.app.adapter.viewholder.home;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;
import lib.self.views.NoCacheGridView;
import lib.self.views.NoCacheListView;

/**
 * The home list's rows (HomeAdapter): type 1 home_order_entry_and_activities (order entries, two notices,
 * mini-program picture), type 2 home_credit_circle_helpers (helper grid), type 3 home_recommend_order_item
 * (recommended orders). Each row layout has the title; the getters of the other types find nothing there.
 */
public class HomeViewHolder extends ViewHolderEx {

    public HomeViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getHomeTitle() {
        return (TextView) getView(R.id.home_item_tv_title);
    }

    public NoCacheGridView getHomeOrderRv() {
        return (NoCacheGridView) getView(R.id.home_item_gv_order_entry);
    }

    public View getHomeActivityLayout() {
        return getView(R.id.home_item_layout_activity);
    }

    public TextView getHomeNote1() {
        return (TextView) getView(R.id.home_item_tv_note1);
    }

    public TextView getHomeNote2() {
        return (TextView) getView(R.id.home_item_tv_note2);
    }

    public NetworkImageView getHomeSmallPro() {
        return (NetworkImageView) getView(R.id.home_item_iv_small_pro);
    }

    public NoCacheGridView getHomeHelperGridView() {
        return (NoCacheGridView) getView(R.id.home_item_gv_helpers);
    }

    public View getHomeRecommendOrderLayout() {
        return getView(R.id.home_item_layout_recommend_order);
    }

    public NoCacheListView getHomeRecommendOrderLv() {
        return (NoCacheListView) getView(R.id.home_item_lv_recommend_order);
    }

    public TextView getHomeRecommendOrderTvMore() {
        return (TextView) getView(R.id.home_item_tv_recommend_more);
    }
}
