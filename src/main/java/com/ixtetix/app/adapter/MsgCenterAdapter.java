/*
 * Adapter for the message centre list, one Msg per row, with an inner view holder whose getters
 * look up the row's four text views by id. refreshView maps msg_type to a title string resource
 * through nameOf, copies the content and time, and shows the unread badge only for a positive
 * count.
 */
package com.ixtetix.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.Msg;
import com.ixtetix.app.bean.Msg.TMsg;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;

/**
 * 消息中心: one row a message kind (named by its msg_type as the kind's list titles it), with its
 * latest message, time and unread count (hidden at 0).
 */
public class MsgCenterAdapter extends AdapterEx<Msg, MsgCenterAdapter.MsgCenterViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.msg_center_item;
    }

    @Override
    protected void refreshView(int position, MsgCenterViewHolder holder) {
        Msg msg = getItem(position);
        holder.getTvName().setText(nameOf(msg.getInt(TMsg.msg_type)));
        holder.getTvContent().setText(msg.getString(TMsg.msg_content));
        holder.getTvTime().setText(msg.getString(TMsg.msg_ctime));
        int unread = msg.getInt(TMsg.msg_unread_num);
        // Zero and negative counts hide the badge with goneView so it takes no space; the text is
        // set only when the badge is shown.
        if (unread > 0) {
            holder.getTvUnread().setText(String.valueOf(unread));
            showView(holder.getTvUnread());
        } else {
            goneView(holder.getTvUnread());
        }
    }

    /**
     * Every type other than 10, 11 and 13 falls back to the activity title, so an unknown type
     * such as 12 still gets a name rather than failing.
     */
    private static int nameOf(int type) {
        switch (type) {
            case 10:
                return R.string.titlebar_msg_detail_system;
            case 11:
                return R.string.titlebar_msg_detail_customer;
            case 13:
                return R.string.titlebar_msg_detail_friends;
            default:
                return R.string.titlebar_msg_detail_activity;
        }
    }

    @Override
    protected MsgCenterViewHolder initViewHolder(View convertView) {
        return new MsgCenterViewHolder(convertView);
    }

    public static class MsgCenterViewHolder extends ViewHolderEx {
        public MsgCenterViewHolder(View convertView) {
            super(convertView);
        }

        public TextView getTvName() {
            return (TextView) getView(R.id.msg_center_item_tv_name);
        }

        public TextView getTvContent() {
            return (TextView) getView(R.id.msg_center_item_tv_content);
        }

        public TextView getTvTime() {
            return (TextView) getView(R.id.msg_center_item_tv_time);
        }

        public TextView getTvUnread() {
            return (TextView) getView(R.id.msg_center_item_tv_unread);
        }
    }
}
