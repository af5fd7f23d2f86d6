package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData.TOrderAndTaoListData;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

/**
 * Rows of the old order and 淘单 lists (OrderAndTaoListItemData) in the order row layout: name,
 * amount (万), term (月), the order's notes and its grab button; an order already gone (order_type
 * 3) has no button.
 */
public class OrderInTimeAdapter extends AdapterEx<OrderAndTaoListItemData, OrderViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.order_list_item;
    }

    @Override
    protected void refreshView(int position, OrderViewHolder holder) {
        OrderAndTaoListItemData data = getItem(position);
        holder.getTvName().setText(data.getString(TOrderAndTaoListData.username));
        goneView(holder.getNivOrderRight());
        goneView(holder.getNivTag());
        holder.getTvMoney().setText(data.getString(TOrderAndTaoListData.money));
        holder.getTvMoneyTag().setText("万");
        holder.getTvMonth().setText(data.getString(TOrderAndTaoListData.month));
        holder.getTvMonthTag().setText("个月");
        setPart(holder.getViewPart1(), holder.getTvPart1(), data.getString(TOrderAndTaoListData.msg_one));
        setPart(holder.getViewPart2(), holder.getTvPart2(), data.getString(TOrderAndTaoListData.msg_two));
        setPart(holder.getViewPart3(), holder.getTvPart3(), data.getString(TOrderAndTaoListData.msg_three));
        holder.getTvApplyTime().setText(data.getString(TOrderAndTaoListData.c_time));
        holder.getGroupTag().removeAllViews();
        if (OrderAndTaoListItemData.KOrderGone.equals(data.getString(TOrderAndTaoListData.order_type))) {
            goneView(holder.getViewSubmit());
        } else {
            showView(holder.getViewSubmit());
            setOnViewClickListener(position, holder.getViewSubmit());
        }
    }

    private void setPart(View part, android.widget.TextView tv, String text) {
        if (TextUtil.isEmpty(text)) {
            goneView(part);
        } else {
            showView(part);
            tv.setText(text);
        }
    }

    @Override
    protected OrderViewHolder initViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }
}
