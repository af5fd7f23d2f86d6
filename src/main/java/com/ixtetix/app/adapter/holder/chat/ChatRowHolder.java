/*
 * Typed accessors for one conversation-history row, each fetching a view by id through getView and
 * casting it. The adapter that binds the row uses these to set the avatar, name, unread badge,
 * last message and time, and to show or hide the failed-send mark.
 */
package com.ixtetix.app.adapter.holder.chat;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * Conversation row: avatar, name, unread count, last message, its time and the failed-send mark.
 */
public class ChatRowHolder extends ViewHolderEx {
    public ChatRowHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getAvatar() {
        return (NetworkImageView) getView(R.id.row_chat_history_iv_avatar);
    }

    public TextView getName() {
        return (TextView) getView(R.id.row_chat_history_tv_name);
    }

    /**
     * The unread count is a TextView, so the caller formats the number itself.
     */
    public TextView getUnreadLabel() {
        return (TextView) getView(R.id.row_chat_history_tv_unread);
    }

    public TextView getMessage() {
        return (TextView) getView(R.id.row_chat_history_tv_message);
    }

    public TextView getTime() {
        return (TextView) getView(R.id.row_chat_history_tv_time);
    }

    /**
     * Returned as a plain View, since callers only need View-level control such as visibility.
     */
    public View getMsgState() {
        return getView(R.id.row_chat_history_v_msg_state);
    }
}
