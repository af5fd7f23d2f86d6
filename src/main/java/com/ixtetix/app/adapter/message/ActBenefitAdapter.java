/*
 * Lists activity and benefit messages from MessageModel.ListModel, showing time, title, content
 * and image, plus an unread dot and an expired state. Expiry compares the item's end_time, parsed
 * as a count of seconds, with the current time in seconds. Each bind sets both the colours and the
 * overdue label's visibility, because rows are recycled.
 */
package com.ixtetix.app.adapter.message;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.message.MsgViewHolder;
import com.ixtetix.app.model.MessageModel;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

public class ActBenefitAdapter extends BaseAdapter<MessageModel.ListModel,MsgViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.item_act_benefit;
    }

    @Override
    protected void refreshView(int i, final MsgViewHolder holder) {

        final MessageModel.ListModel messageModel = getItem(i);

        holder.getCreaTime().setText(messageModel.getC_time());
        holder.getActBenefitTitle().setText(messageModel.getTitle());
        holder.getActBenefitContent().setText(messageModel.getContent());
        holder.getActBenefitIvImage().load(messageModel.getImg());

        // Only an is_read of "0" shows the dot; any other value hides it.
        if ("0".equals(messageModel.getIs_read())) {
            showView(holder.getIvRedDot());
        } else {
            goneView(holder.getIvRedDot());
        }





        // Current time in whole seconds, the unit end_time is compared in. For example, an
        // end_time of 1000 against a mill of 2000 makes the item expired.
        long mill = System.currentTimeMillis()/1000;
        // Expired items grey all four texts to text_999 and show the overdue label at 60% opacity.
        if (Long.parseLong(messageModel.getEnd_time())<mill) {
            holder.getCreaTime().setTextColor(getContext().getResources().getColor(R.color.text_999));
            holder.getActBenefitTitle().setTextColor(getContext().getResources().getColor(R.color.text_999));
            holder.getActBenefitContent().setTextColor(getContext().getResources().getColor(R.color.text_999));
            holder.getTvSee().setTextColor(getContext().getResources().getColor(R.color.text_999));
            //过期
            showView(holder.getTvOverDue());
            holder.getTvOverDue().setAlpha(0.6f);
        }else{
            //过期
            goneView(holder.getTvOverDue());
            // Restores text_333 and hides the label, so a recycled row that last showed an expired
            // item does not stay grey.
            holder.getCreaTime().setTextColor(getContext().getResources().getColor(R.color.text_333));
            holder.getActBenefitTitle().setTextColor(getContext().getResources().getColor(R.color.text_333));
            holder.getActBenefitContent().setTextColor(getContext().getResources().getColor(R.color.text_333));
            holder.getTvSee().setTextColor(getContext().getResources().getColor(R.color.text_333));

        }

    }

    @Override
    protected MsgViewHolder initViewHolder(View convertView) {
        return new MsgViewHolder(convertView);
    }
}
