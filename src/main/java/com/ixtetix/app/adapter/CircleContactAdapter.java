/*
 * List adapter that binds each CircleContactListItem into the shared peer_item row through
 * PeerViewHolder: name, institution and city texts, the avatar with a default picture, and an add
 * button whose state comes from is_add.
 */
package com.ixtetix.app.adapter;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem;
import com.ixtetix.app.bean.peerCircle.CircleContactListItem.TCircleContactListItem;

import lib.self.adapter.AdapterEx;

/**
 * 找同行: peers of a city; the add button reports through the adapter click (is_add 1: already
 * added, shown disabled).
 */
public class CircleContactAdapter extends AdapterEx<CircleContactListItem, PeerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.peer_item;
    }

    @Override
    protected void refreshView(int position, PeerViewHolder holder) {
        CircleContactListItem item = getItem(position);
        holder.getTvName().setText(item.getString(TCircleContactListItem.nickname));
        holder.getTvBank().setText(item.getString(TCircleContactListItem.bank_name));
        holder.getTvZone().setText(item.getString(TCircleContactListItem.zone_name));
        holder.getIvAvatar().load(item.getString(TCircleContactListItem.icon), R.mipmap.icon_avatar_default);
        // Only an is_add of exactly 1 counts as added; 0 or any other value shows 添加 and leaves
        // the button enabled.
        boolean added = item.getInt(TCircleContactListItem.is_add) == 1;
        // Made visible on every bind, since the other adapters using peer_item hide this same
        // button.
        holder.getTvAdd().setVisibility(View.VISIBLE);
        holder.getTvAdd().setEnabled(!added);
        holder.getTvAdd().setText(added ? "已添加" : "添加");
        // Registered for every row, added or not, with this row's position so the adapter click
        // callback knows which peer was tapped; for an added peer the button is disabled, and a
        // disabled view does not dispatch its clicks.
        setOnViewClickListener(position, holder.getTvAdd());
    }

    @Override
    protected PeerViewHolder initViewHolder(View v) {
        return new PeerViewHolder(v);
    }
}
