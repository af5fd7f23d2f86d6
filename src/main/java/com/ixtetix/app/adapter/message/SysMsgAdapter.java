/*
 * Lists system messages whose body can fold. On an item's first bind its hasEllipsis is null. The
 * adapter then waits for the body to be laid out, decides whether it needs folding, and caches "1"
 * or "0" on the model. Later binds read that cache instead of measuring again. The expand control
 * toggles the body between three lines and full length. The first expand of an unread message
 * marks it read and saves it through MyDbManager.
 */
package com.ixtetix.app.adapter.message;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.message.MsgViewHolder;
import com.ixtetix.app.db.MyDbManager;
import com.ixtetix.app.model.MessageModel;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

public class SysMsgAdapter extends BaseAdapter<MessageModel.ListModel, MsgViewHolder> {


    @Override
    public int getConvertViewResId() {
        return R.layout.item_system_msg;
    }

    @Override
    protected void refreshView(int i, final MsgViewHolder holder) {

        final MessageModel.ListModel messageModel = getItem(i);

        holder.getSysMsgTitle().setText(messageModel.getTitle());
        // Messages of type "2" get blue body text; all others use text_333.
        if ("2".equals(messageModel.getType())) {
            holder.getSysMsgContent().setTextColor(getContext().getResources().getColor(R.color.blue));
        } else {
            holder.getSysMsgContent().setTextColor(getContext().getResources().getColor(R.color.text_333));
        }
        holder.getSysMsgContent().setText(messageModel.getContent());


        // "hasEllipsis":"1"出现展开按钮 "0"不出现
        if (messageModel.getHasEllipsis() == null) {
            // Posting delays the check until the TextView has been laid out, because line and
            // ellipsis counts come from its Layout.
            holder.getSysMsgContent().post(new Runnable() {
                @Override
                public void run() {

                    // 最后一行是否折叠
                    int ellipsisCount = holder.getSysMsgContent().getLayout().getEllipsisCount(holder.getSysMsgContent().getLineCount() - 1);

                    // Checked again because a row rebound before layout can queue more than one
                    // run for the same model; only the first run to execute sets the flag.
                    if (messageModel.getHasEllipsis() == null) {
                        // 显示折叠（两种情况最后一行折叠、有3行以上）
                        if (holder.getSysMsgContent().getLineCount() > 3 || ellipsisCount != 0) {
                            messageModel.setHasEllipsis("1");
                            holder.getSysMsgLlBottom().setVisibility(View.VISIBLE);
                            // 折叠3行
                            holder.getSysMsgContent().setMaxLines(3);
                            holder.getSysMsgTvExpand().setText("展开");
                            holder.getSysMsgIvIcon().setImageResource(R.mipmap.icon_drop_down);
                            // 不显示折叠
                        } else {
                            messageModel.setHasEllipsis("0");
                            holder.getSysMsgLlBottom().setVisibility(View.GONE);
                        }
                    }

                }
            });

        } else {
            // 显示折叠
            if ("1".equals(messageModel.getHasEllipsis())) {
                holder.getSysMsgLlBottom().setVisibility(View.VISIBLE);
                holder.getSysMsgContent().setMaxLines(3);
                holder.getSysMsgTvExpand().setText("展开");
                holder.getSysMsgIvIcon().setImageResource(R.mipmap.icon_drop_down);
                // 不显示折叠
            } else {
                holder.getSysMsgLlBottom().setVisibility(View.GONE);
            }
        }

        // The tag holds the row's expand state, 0 for collapsed and 1 for expanded. It is reset on
        // every bind so a recycled view starts collapsed.
        holder.getSysMsgContent().setTag(0);
        holder.getSysMsgLlExpand().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Integer isExpand = (Integer) holder.getSysMsgContent().getTag();

                // Expanding lifts the line limit and switches the label to the close text;
                // collapsing restores the 3-line limit and the expand text.
                if (isExpand == 0) {// 展开
                    holder.getSysMsgContent().setTag(1);
                    holder.getSysMsgContent().setMaxLines(Integer.MAX_VALUE);
                    holder.getSysMsgContent().invalidate();
                    holder.getSysMsgTvExpand().setText("闭合");
                    holder.getSysMsgIvIcon().setImageResource(R.mipmap.icon_drop_up);

                    // The read state is written only while the dot is still visible, so later
                    // expands of the same row do not update the database again.
                    if (holder.getIvRedDot().getVisibility() == View.VISIBLE) {
                        goneView(holder.getIvRedDot());
                        messageModel.setIs_read("1");
                        MyDbManager.getInstance().updateMessage(messageModel);
                    }

                } else {// 闭合
                    holder.getSysMsgContent().setTag(0);
                    holder.getSysMsgContent().setMaxLines(3);
                    holder.getSysMsgContent().invalidate();
                    holder.getSysMsgTvExpand().setText("展开");
                    holder.getSysMsgIvIcon().setImageResource(R.mipmap.icon_drop_down);
                }

            }
        });

        holder.getCreaTime().setText(messageModel.getC_time());

        // Only an is_read of "1" hides the dot; any other value, null included, shows it.
        if ("1".equals(messageModel.getIs_read())) {
            goneView(holder.getIvRedDot());
        } else {
            showView(holder.getIvRedDot());
        }

    }

    @Override
    protected MsgViewHolder initViewHolder(View convertView) {
        return new MsgViewHolder(convertView);
    }

}
