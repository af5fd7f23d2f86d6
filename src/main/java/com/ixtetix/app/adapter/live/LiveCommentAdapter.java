/*
 * Renders one live-room chat line per LiveComment through LiveCommentViewHolder. A name fallback
 * is applied, and gift messages get substitute text when the comment has no content of its own.
 */
package com.ixtetix.app.adapter.live;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.live.LiveCommentViewHolder;
import com.ixtetix.app.bean.live.LiveComment;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

/**
 * Live room comments: the sender's name and what was said (a gift shows as its gift id's line).
 */
public class LiveCommentAdapter extends AdapterEx<LiveComment, LiveCommentViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.live_item_comment;
    }

    @Override
    protected LiveCommentViewHolder initViewHolder(View convertView) {
        return new LiveCommentViewHolder(convertView);
    }

    @Override
    protected void refreshView(int position, LiveCommentViewHolder holder) {
        LiveComment c = getItem(position);
        String name = c.getString(TLiveComment.from_client_name);
        // from_client_name is preferred; when it is empty, the plain name field is shown.
        holder.getTvName().setText(TextUtil.isEmpty(name) ? c.getString(TLiveComment.name) : name);
        String content = c.getString(TLiveComment.content);
        // A gift line is used only when content is empty and gift_id is set; for example, gift_id
        // 7 shows 送出礼物7. Otherwise content is shown even when empty.
        holder.getTvContent().setText(TextUtil.isEmpty(content) && !TextUtil.isEmpty(c.getString(TLiveComment.gift_id))
                ? "送出礼物" + c.getString(TLiveComment.gift_id) : content);
    }
}
