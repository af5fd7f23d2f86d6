/*
 * Binds each CircleContactListItem into the shared peer_item layout through PeerViewHolder, as
 * CircleContactAdapter does, but hides the add button instead of showing it.
 */
package com.ixtetix.app.adapter;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

/**
 * 我的同行 (search result): the remark when one is set, else the nickname, and the institution.
 */
public class MyPeersAdapter extends AdapterEx<CircleContactListItem, PeerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.peer_item;
    }

    @Override
    protected void refreshView(int position, PeerViewHolder holder) {
        CircleContactListItem item = getItem(position);
        String remark = item.getString(TCircleContactListItem.remark);
        // TextUtil.isEmpty decides the fallback: a remark of "" shows the nickname field instead.
        holder.getTvName().setText(TextUtil.isEmpty(remark) ? item.getString(TCircleContactListItem.nickname) : remark);
        holder.getTvBank().setText(item.getString(TCircleContactListItem.bank_name));
        holder.getTvZone().setText(item.getString(TCircleContactListItem.zone_name));
        holder.getIvAvatar().load(item.getString(TCircleContactListItem.icon), R.mipmap.icon_avatar_default);
        // GONE rather than INVISIBLE so the row lays out without room for the button; no click
        // listener is attached in this adapter.
        holder.getTvAdd().setVisibility(View.GONE);
    }

    @Override
    protected PeerViewHolder initViewHolder(View v) {
        return new PeerViewHolder(v);
    }
}
