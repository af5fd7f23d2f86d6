/*
 * Adapter over HDConversation that filters its data on every access: shown() recomputes the
 * visible list from getData and mKeyword, and getCount and getItem both read it, so positions
 * always refer to the filtered list. refreshView reads the Easemob conversation for the last
 * message, its time and the unread count, and nameOf picks the displayed name.
 */
package com.ixtetix.app.adapter.chat;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.im.ChatInfo;
import com.ixtetix.app.bean.im.ChatInfo.TChatInfo;
import com.ixtetix.app.bean.im.HDConversation;

import java.util.ArrayList;
import java.util.List;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;
import lib.self.utils.TextUtil;

/**
 * 会话列表: the peer (its ChatInfo name and avatar once the server sent them, else the chat user
 * name), the last message, its time and the unread count. filter(keyword) shows only the
 * conversations whose name holds the keyword (the list's search box).
 */
public class ConversationAdapter extends AdapterEx<HDConversation, ViewHolderEx> {

    private String mKeyword = "";

    public void filter(String keyword) {
        // Trimming means a keyword of only spaces behaves as no filter; the notify makes the list
        // ask getCount again under the new keyword.
        mKeyword = keyword == null ? "" : keyword.trim();
        notifyDataSetChanged();
    }

    private List<HDConversation> shown() {
        List<HDConversation> all = getData();
        // With no keyword the full data list itself is returned, and null data becomes an empty
        // list so getCount reports 0 rather than throwing.
        if (mKeyword.isEmpty() || all == null) {
            return all == null ? new ArrayList<HDConversation>() : all;
        }
        List<HDConversation> out = new ArrayList<>();
        for (HDConversation c : all) {
            // Matching is a case-sensitive substring test on the displayed name, e.g. keyword "an"
            // keeps a name containing "an" but not one with only "AN".
            if (nameOf(c).contains(mKeyword)) {
                out.add(c);
            }
        }
        return out;
    }

    @Override
    public int getCount() {
        return shown().size();
    }

    @Override
    public HDConversation getItem(int pos) {
        return shown().get(pos);
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.conversation_item;
    }

    @Override
    protected ViewHolderEx initViewHolder(View convertView) {
        return new ViewHolderEx(convertView) {
        };
    }

    @Override
    protected void refreshView(int position, ViewHolderEx holder) {
        HDConversation item = getItem(position);
        EMConversation conversation = item.getConversation();
        ((TextView) holder.getView(R.id.conversation_item_tv_name)).setText(nameOf(item));
        ChatInfo info = item.getChatInfo();
        ((NetworkImageView) holder.getView(R.id.conversation_item_iv_avatar))
                .load(info == null ? "" : info.getString(TChatInfo.avatar_img), R.mipmap.icon_avatar_default);
        EMMessage last = conversation.getLastMessage();
        TextView message = holder.getView(R.id.conversation_item_tv_message);
        TextView time = holder.getView(R.id.conversation_item_tv_time);
        if (last == null) {
            message.setText("");
            time.setText("");
        } else {
            // Only text messages show their body; other types show their enum name in brackets,
            // such as [IMAGE].
            message.setText(last.getType() == EMMessage.Type.TXT ? ((TextMessageBody) last.getBody()).getMessage() : "[" + last.getType().name() + "]");
            time.setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
        }
        TextView unread = holder.getView(R.id.conversation_item_tv_unread);
        int count = conversation.getUnreadMsgCount();
        unread.setText(String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private static String nameOf(HDConversation c) {
        ChatInfo info = c.getChatInfo();
        String name = info == null ? "" : info.getString(TChatInfo.name);
        // An empty or missing name falls back to getId, which the filter then searches as well.
        return TextUtil.isEmpty(name) ? c.getId() : name;
    }
}
