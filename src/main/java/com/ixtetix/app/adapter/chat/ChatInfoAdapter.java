/*
 * Reuses PeerViewHolder and the peer_item layout for ChatInfo entries, putting the remark into the
 * institution text view and hiding the add button.
 */
package com.ixtetix.app.adapter.chat;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;

import lib.self.adapter.AdapterEx;

/**
 * 黑名单: each black-listed chat peer's avatar, name, remark and city.
 */
public class ChatInfoAdapter extends AdapterEx<ChatInfo, PeerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.peer_item;
    }

    @Override
    protected PeerViewHolder initViewHolder(View v) {
        return new PeerViewHolder(v);
    }

    @Override
    protected void refreshView(int position, PeerViewHolder holder) {
        ChatInfo item = getItem(position);
        holder.getTvName().setText(item.getString(TChatInfo.name));
        // The bank text view carries the remark here, not an institution, because the layout is
        // shared with the peer lists.
        holder.getTvBank().setText(item.getString(TChatInfo.remark));
        holder.getTvZone().setText(item.getString(TChatInfo.zone_name));
        holder.getIvAvatar().load(item.getString(TChatInfo.avatar_img), R.mipmap.icon_avatar_default);
        // Hidden with GONE and left without a listener, so this adapter reports no button clicks.
        holder.getTvAdd().setVisibility(View.GONE);
    }
}
