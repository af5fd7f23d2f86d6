/*
 * Typed accessors used by AllMedalsAdapter for both its group layout and its medal-child layout.
 * Each getter fetches a view by id through getView and casts it. The group layout supplies the
 * title, and the child layout supplies the badge image, name, rule and earned state.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * Group title (all_medals_group) and medal row (all_medals_child) of AllMedalsAdapter; each getter
 * is for views of the row being bound.
 */
public class AllMedalsViewHolder extends ViewHolderEx {
    public AllMedalsViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * Belongs to the group layout; the four getters below belong to the child layout.
     */
    public TextView getTvGroupTitle() {
        return (TextView) getView(R.id.all_medals_group_tv_title);
    }

    /**
     * The badge is a NetworkImageView so its picture loads from a URL.
     */
    public NetworkImageView getIvBadge() {
        return (NetworkImageView) getView(R.id.all_medals_child_iv_badge);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.all_medals_child_tv_name);
    }

    public TextView getTvRule() {
        return (TextView) getView(R.id.all_medals_child_tv_rule);
    }

    public TextView getTvState() {
        return (TextView) getView(R.id.all_medals_child_tv_state);
    }
}
