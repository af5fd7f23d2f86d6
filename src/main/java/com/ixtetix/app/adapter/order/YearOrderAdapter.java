/*
 * Binds year order rows from OrderModel into OrderViewHolder using the year_order_list_item
 * layout. It follows the same pattern as the order list: an optional label image, three message
 * blocks shown only when non-empty, month and money strings in "value,unit" form each split into
 * two views, and a tag strip rebuilt by addTags. The right-hand icon is shown only for company
 * orders and is loaded from company_icon. This adapter sets up no submit view and no analytics
 * tracking.
 */
package com.ixtetix.app.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.order.OrderViewHolder;
import com.ixtetix.app.model.OrderListModel.OrderModel;

import java.util.ArrayList;

import lib.self.adapter.AdapterEx;
import lib.self.utils.TextUtil;

public class YearOrderAdapter extends AdapterEx<OrderModel, OrderViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.year_order_list_item;
    }

    @Override
    protected void refreshView(int position, OrderViewHolder holder) {
        OrderModel data = getItem(position);
        holder.getTvName().setText(data.getUsername());
        if (!TextUtil.isEmpty(data.getOrder_label())) {
            holder.getNivTag().setVisibility(View.VISIBLE);
            holder.getNivTag().load(data.getOrder_label());
        } else {
            holder.getNivTag().setVisibility(View.GONE);
        }

        // An is_company value of exactly 1 shows the icon; any other value hides it, which also
        // resets a recycled holder.
        if (data.getIs_company() == 1) {
            holder.getNivOrderRight().setVisibility(View.VISIBLE);
            holder.getNivOrderRight().load(data.getCompany_icon());
        } else {
            holder.getNivOrderRight().setVisibility(View.GONE);
        }

        // Only a two-part split fills the views: "6,months" gives "6" and "months". "6" or "6,"
        // gives one part and clears both views.
        String[] monthAndUnit = data.getMonth().split(",");
        if (monthAndUnit.length == 2) {
            holder.getTvMonth().setText(monthAndUnit[0]);
            holder.getTvMonthTag().setText(monthAndUnit[1]);
        } else {
            holder.getTvMonth().setText("");
            holder.getTvMonthTag().setText("");
        }

        // The money string follows the same two-part rule, e.g. "5000,yuan" gives the amount and
        // the unit.
        String[] moneyAndUint = data.getMoney().split(",");
        if (moneyAndUint.length == 2) {
            holder.getTvMoney().setText(moneyAndUint[0]);
            holder.getTvMoneyTag().setText(moneyAndUint[1]);
        } else {
            holder.getTvMoney().setText("");
            holder.getTvMoneyTag().setText("");
        }

        // Each message block is shown with its text or hidden when empty, so reused rows don't
        // show an earlier order's text.
        if (!TextUtil.isEmpty(data.getMsg_one())) {
            showView(holder.getViewPart1());
            holder.getTvPart1().setText(data.getMsg_one());
        } else {
            goneView(holder.getViewPart1());
        }

        if (!TextUtil.isEmpty(data.getMsg_two())) {
            showView(holder.getViewPart2());
            holder.getTvPart2().setText(data.getMsg_two());
        } else {
            goneView(holder.getViewPart2());
        }

        if (!TextUtil.isEmpty(data.getMsg_three())) {
            showView(holder.getViewPart3());
            holder.getTvPart3().setText(data.getMsg_three());
        } else {
            goneView(holder.getViewPart3());
        }
        holder.getTvApplyTime().setText(data.getC_time());
        holder.getNivTag().load(data.getOrder_label());
        addTags(holder.getGroupTag(), (ArrayList<String>) data.getLabel());
    }


    @Override
    protected OrderViewHolder initViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }

    /**
     * Removes earlier tags first because the layout is reused across rows. It then inflates one
     * tag item per string, in list order.
     */
    private void addTags(LinearLayout layout, ArrayList<String> tags) {
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View v = LayoutInflater.from(App.ct()).inflate(R.layout.new_order_tag_item, null);
            TextView tvContent = (TextView) v.findViewById(R.id.order_tag_tv_content);
            tvContent.setText(tags.get(i));
            layout.addView(v);
        }
    }
}
