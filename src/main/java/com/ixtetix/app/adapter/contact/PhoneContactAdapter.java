/*
 * Shows address-book entries in the same peer_item row as friend requests. A single status value
 * picks the subtitle, whether the add button shows, and whether it is enabled. The tapped position
 * goes back through the adapter's view click listener.
 */
package com.ixtetix.app.adapter.contact;

import android.view.View;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.peerCircle.PeerViewHolder;
import com.ixtetix.app.bean.im.PhoneContact;
import com.ixtetix.app.bean.im.PhoneContact.TPhoneContact;
import lib.self.adapter.AdapterEx;

/** An address-book row: 添加 for a peer not yet added, 已添加 once added, nothing for the others. */
public class PhoneContactAdapter extends AdapterEx<PhoneContact, PeerViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.peer_item;
    }

    @Override
    protected void refreshView(int position, PeerViewHolder holder) {
        PhoneContact item = getItem(position);
        // Status -1 is a plain phone contact, 2 a peer not yet added, and any other value a peer
        // already added.
        int status = item.getInt(TPhoneContact.status);
        holder.getTvName().setText(item.getString(TPhoneContact.name));
        holder.getTvBank().setText(status == -1 ? "手机联系人" : "同行");
        // Cleared explicitly so a reused row does not keep a city from an earlier bind.
        holder.getTvZone().setText("");
        holder.getIvAvatar().load(item.getString(TPhoneContact.avatar_img), R.mipmap.icon_avatar_default);
        // Traced: -1 hides the button; 2 shows an enabled 添加; any other status, for example 1,
        // shows a disabled 已添加.
        holder.getTvAdd().setVisibility(status == -1 ? View.GONE : View.VISIBLE);
        holder.getTvAdd().setEnabled(status == 2);
        holder.getTvAdd().setText(status == 2 ? "添加" : "已添加");
        setOnViewClickListener(position, holder.getTvAdd());
    }

    @Override
    protected PeerViewHolder initViewHolder(View v) {
        return new PeerViewHolder(v);
    }
}
