/*
 * Resolves by id the widgets of an order row: name label, right-hand network image, amount and
 * term labels with tags, a tag container, apply time, three part label and layout pairs, a submit
 * view and a tag image. NewOrderInTimeVH reads these same ids and adds countdown, share and detail
 * getters on top of them. Each getter calls the inherited getView, so the row must hold each
 * requested id as the returned type.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class OrderViewHolder extends ViewHolderEx {

    public OrderViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvName() {
        return getView(R.id.order_name);
    }

    public NetworkImageView getNivOrderRight() {
        return getView(R.id.order_right_iv);
    }

    public TextView getTvMoney() {
        return getView(R.id.order_money);
    }

    public TextView getTvMonth() {
        return getView(R.id.order_year);
    }

    public TextView getTvMoneyTag() {
        return getView(R.id.order_money_tag);
    }

    public TextView getTvMonthTag() {
        return getView(R.id.order_year_tag);
    }

    public LinearLayout getGroupTag() {
        return getView(R.id.order_tag);
    }

    public TextView getTvApplyTime() {
        return getView(R.id.order_time);
    }

    /**
     * getTvPartN and getViewPartN pair by the number in their ids, order_tv_partN and
     * order_layout_partN.
     */
    public TextView getTvPart1() {
        return getView(R.id.order_tv_part1);
    }

    public View getViewPart1() {
        return getView(R.id.order_layout_part1);
    }

    public TextView getTvPart2() {
        return getView(R.id.order_tv_part2);
    }

    public View getViewPart2() {
        return getView(R.id.order_layout_part2);
    }

    public TextView getTvPart3() {
        return getView(R.id.order_tv_part3);
    }

    public View getViewPart3() {
        return getView(R.id.order_layout_part3);
    }

    public View getViewSubmit() {
        return getView(R.id.order_view_submit);
    }
    public NetworkImageView getNivTag() {
        return getView(R.id.order_iv_tag);
    }
}
