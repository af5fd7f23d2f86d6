package com.ixtetix.app.adapter.viewholder.me;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.views.NoCacheListView;

/**
 * One group of member cards: the list of its cards (RechargeVipGroupAdapter).
 */
public class RechargeVipCardGroupViewHolder extends ViewHolderEx {

    public RechargeVipCardGroupViewHolder(View convertView) {
        super(convertView);
    }

    public NoCacheListView getGroupListView() {
        return (NoCacheListView) getView(R.id.recharge_vip_group_lv);
    }
}
