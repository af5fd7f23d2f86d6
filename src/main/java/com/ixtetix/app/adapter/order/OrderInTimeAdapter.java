/*
 * A generic adapter that shows the old order and 淘单 items in the order_list_item row. It reads
 * fields by their enum key names, not by a fixed key type, so any EnumsValue whose keys carry
 * these names can be shown. refreshView pulls each field through value(), hides the unused image
 * and tag views, and shows or hides each of the three note sections. It also decides per row
 * whether the grab button exists and reports clicks on it.
 */
package com.ixtetix.app.adapter.order;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;

import java.util.Map;

import lib.self.adapter.AdapterEx;
import lib.self.bean.EnumsValue;
import lib.self.utils.TextUtil;

/**
 * Rows of the old order and 淘单 lists (OrderAndTaoListItemData, OrderInTimeData: the same key
 * names) in the order row layout: name, amount (万), term (月), the order's notes and its grab
 * button; an order already gone (order_type 3) has no button.
 */
public class OrderInTimeAdapter<T extends EnumsValue<?>> extends AdapterEx<T, OrderViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.order_list_item;
    }

    @Override
    protected void refreshView(int position, OrderViewHolder holder) {
        T data = getItem(position);
        holder.getTvName().setText(value(data, "username"));
        // These two images are hidden for every row of this list.
        goneView(holder.getNivOrderRight());
        goneView(holder.getNivTag());
        holder.getTvMoney().setText(value(data, "money"));
        // Unit labels are constant here; the values before them come straight from the row.
        holder.getTvMoneyTag().setText("万");
        holder.getTvMonth().setText(value(data, "month"));
        holder.getTvMonthTag().setText("个月");
        setPart(holder.getViewPart1(), holder.getTvPart1(), value(data, "msg_one"));
        setPart(holder.getViewPart2(), holder.getTvPart2(), value(data, "msg_two"));
        setPart(holder.getViewPart3(), holder.getTvPart3(), value(data, "msg_three"));
        holder.getTvApplyTime().setText(value(data, "c_time"));
        // Cleared on each bind so a reused row does not keep tag views added for an earlier item.
        holder.getGroupTag().removeAllViews();
        // Compared as strings because value() always returns a String; an item without order_type
        // gives "", which keeps the button.
        if (OrderAndTaoListItemData.KOrderGone.equals(value(data, "order_type"))) {
            goneView(holder.getViewSubmit());
        } else {
            showView(holder.getViewSubmit());
            // The click is registered only on rows that show the button.
            setOnViewClickListener(position, holder.getViewSubmit());
        }
    }

    /** The row's value under this key name ("" when absent). */
    private static String value(EnumsValue<?> data, String key) {
        // Linear scan over every entry, matching the enum constant's name. The cast assumes every
        // key is an enum constant. For example, key "money" holding 50 returns "50".
        for (Map.Entry<?, Object> e : data.getAll().entrySet()) {
            // A key present with a null value is skipped, so it reads as "" like a missing key.
            if (((Enum<?>) e.getKey()).name().equals(key) && e.getValue() != null) {
                return String.valueOf(e.getValue());
            }
        }
        return "";
    }

    /**
     * An empty note hides its whole section and leaves any old text in tv untouched, since the
     * section is not visible.
     */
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
