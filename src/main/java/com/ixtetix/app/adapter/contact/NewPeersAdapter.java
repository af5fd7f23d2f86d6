/*
 * Binds each friend request to the shared peer_item row through PeerViewHolder. It fills the
 * asker's name, note, city and avatar. It turns the add button into an accept action that reports
 * its row position back through the adapter's click listener. Whether the request is still waiting
 * is read once per bind and decides both the button's text and whether it is enabled.
 */
package com.ixtetix.app.adapter.contact;

import android.view.View;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.im.NewPeer;
import com.ixtetix.app.bean.im.NewPeer.TNewPeer;
import lib.self.adapter.AdapterEx;

/** A request: the asker, the city and the note; 接受 while it waits (status 1), 已添加 once accepted. */
public class NewPeersAdapter extends AdapterEx<NewPeer, PeerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.peer_item;
    }

    @Override
    protected void refreshView(int position, PeerViewHolder holder) {
        NewPeer item = getItem(position);
        // Any status other than 1 counts as already accepted, so an unknown value also shows a
        // disabled 已添加.
        boolean waiting = item.getInt(TNewPeer.status) == 1;
        holder.getTvName().setText(item.getString(TNewPeer.name));
        holder.getTvBank().setText(item.getString(TNewPeer.desc));
        holder.getTvZone().setText(item.getString(TNewPeer.zone_name));
        holder.getIvAvatar().load(item.getString(TNewPeer.avatar_img), R.mipmap.icon_avatar_default);
        // Set on every bind because peer_item rows are reused, and another adapter on this layout
        // can leave the button GONE.
        holder.getTvAdd().setVisibility(View.VISIBLE);
        holder.getTvAdd().setEnabled(waiting);
        holder.getTvAdd().setText(waiting ? "接受" : "已添加");
        // Registered for every row, but the disabled 已添加 button does not deliver taps, so in
        // practice waiting rows report clicks.
        setOnViewClickListener(position, holder.getTvAdd());
    }

    @Override
    protected PeerViewHolder initViewHolder(View v) {
        return new PeerViewHolder(v);
    }
}
