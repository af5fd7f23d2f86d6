/*
 * Adapter for one message kind's list: each MsgDetail row shows its creation time and content
 * through the inner holder's id lookups, and the more view's visibility follows the type field.
 */
package com.ixtetix.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.MsgDetail;
import com.ixtetix.app.bean.MsgDetail.TMsgDetail;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;

/**
 * 消息列表: one row a message, its time and content; a message that opens something (type not 1)
 * shows the "查看详情" hint.
 */
public class MsgDetailAdapter extends AdapterEx<MsgDetail, MsgDetailAdapter.MsgDetailViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.msg_detail_item;
    }

    @Override
    protected void refreshView(int position, MsgDetailViewHolder holder) {
        MsgDetail msg = getItem(position);
        holder.getTvTime().setText(msg.getString(TMsgDetail.msg_ctime));
        holder.getTvContent().setText(msg.getString(TMsgDetail.msg_content));
        // Exactly type 1 hides the hint with goneView; every other value, e.g. 2, shows it. Both
        // branches set the visibility, so a reused row never keeps the previous message's state.
        if (msg.getInt(TMsgDetail.type) == 1) {
            goneView(holder.getTvMore());
        } else {
            showView(holder.getTvMore());
        }
    }

    @Override
    protected MsgDetailViewHolder initViewHolder(View convertView) {
        return new MsgDetailViewHolder(convertView);
    }

    public static class MsgDetailViewHolder extends ViewHolderEx {
        public MsgDetailViewHolder(View convertView) {
            super(convertView);
        }

        public TextView getTvTime() {
            return (TextView) getView(R.id.msg_detail_item_tv_time);
        }

        public TextView getTvContent() {
            return (TextView) getView(R.id.msg_detail_item_tv_content);
        }

        public TextView getTvMore() {
            return (TextView) getView(R.id.msg_detail_item_tv_more);
        }
    }
}
