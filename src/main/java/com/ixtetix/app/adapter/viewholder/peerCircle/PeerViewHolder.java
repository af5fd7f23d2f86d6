/*
 * Typed lookups for one peer row. Each getter fetches a child view by id through
 * ViewHolderEx.getView and casts it, the avatar to NetworkImageView and every other view to
 * TextView.
 */
package com.ixtetix.app.adapter.viewholder.peerCircle;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * Peer row: avatar, name, institution, city and the add button (peer search lists).
 */
public class PeerViewHolder extends ViewHolderEx {
    public PeerViewHolder(View baseView) {
        super(baseView);
    }

    public NetworkImageView getIvAvatar() {
        return (NetworkImageView) getView(R.id.peer_item_iv_avatar);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.peer_item_tv_name);
    }

    public TextView getTvBank() {
        return (TextView) getView(R.id.peer_item_tv_bank);
    }

    public TextView getTvZone() {
        return (TextView) getView(R.id.peer_item_tv_zone);
    }

    /**
     * Returned as a TextView, so the add control under this id must be a TextView or a subclass
     * such as Button.
     */
    public TextView getTvAdd() {
        return (TextView) getView(R.id.peer_item_tv_add);
    }
}
