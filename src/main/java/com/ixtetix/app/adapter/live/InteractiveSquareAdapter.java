/*
 * Binds interactive-square live entries to interactive_square_item through
 * InteractiveSquareViewHolder. Each row gets a cover image, a live-or-replay badge, title, anchor
 * name and a view-count label. There is no click wiring here.
 */
package com.ixtetix.app.adapter.live;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.live.InteractiveSquareViewHolder;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;

import lib.self.adapter.AdapterEx;

/**
 * 直播互动广场 rows: cover, 直播中 (status 4) or 回放 (status 1), title, anchor and viewers.
 */
public class InteractiveSquareAdapter extends AdapterEx<InteractiveSquare, InteractiveSquareViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.interactive_square_item;
    }

    @Override
    protected InteractiveSquareViewHolder initViewHolder(View convertView) {
        return new InteractiveSquareViewHolder(convertView);
    }

    @Override
    protected void refreshView(int position, InteractiveSquareViewHolder holder) {
        InteractiveSquare item = getItem(position);
        // The avatar placeholder doubles as the cover's default image.
        holder.getIvCover().load(item.getString(TInteractiveSquare.vcover), R.mipmap.icon_avatar_default);
        // Only status 4 counts as live; every other value, not just 1, shows 回放.
        holder.getTvStatus().setText(item.getInt(TInteractiveSquare.status) == 4 ? "直播中" : "回放");
        holder.getTvTitle().setText(item.getString(TInteractiveSquare.vtitle));
        holder.getTvName().setText(item.getString(TInteractiveSquare.name));
        // The popularity is appended as text, so a vpopu of 350 shows 350人看过.
        holder.getTvPopularity().setText(item.getString(TInteractiveSquare.vpopu) + "人看过");
    }
}
