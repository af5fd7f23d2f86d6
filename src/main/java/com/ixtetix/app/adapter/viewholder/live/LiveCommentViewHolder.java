/*
 * Gives LiveCommentAdapter the sender-name and message text views of one live_item_comment row,
 * each found with findViewById and cast.
 */
package com.ixtetix.app.adapter.viewholder.live;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class LiveCommentViewHolder extends ViewHolderEx {
    public LiveCommentViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getTvName() {
        return (TextView) findViewById(R.id.live_item_comment_tv_name);
    }

    public TextView getTvContent() {
        return (TextView) findViewById(R.id.live_item_comment_tv_content);
    }
}
