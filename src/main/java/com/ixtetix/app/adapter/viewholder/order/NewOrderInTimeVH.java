/*
 * Looks up by id the widgets of an order row: name, amount, term and their tags, images, a
 * MinuteCountDownView with its container, share views, a tag container, three part label and
 * layout pairs, and submit and detail views. Most ids (order_name, order_money, order_year, the
 * part ids, order_view_submit and order_iv_tag) match those read by OrderViewHolder, so both
 * holders resolve the same widgets in rows built from layouts sharing these ids. Each getter calls
 * the inherited getView, and the widget under each id must match the returned type.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.views.MinuteCountDownView;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class NewOrderInTimeVH extends ViewHolderEx {

    public NewOrderInTimeVH(View baseView) {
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

    /**
     * Reads order_year, the same id that OrderViewHolder.getTvMonth uses.
     */
    public TextView getTvMonth() {
        return getView(R.id.order_year);
    }

    public TextView getTvMoneyTag() {
        return getView(R.id.order_money_tag);
    }

    public TextView getTvMonthTag() {
        return getView(R.id.order_year_tag);
    }

    public MinuteCountDownView getTvCountDown() {
        return getView(R.id.order_item_tv_count_down);
    }

    /**
     * The countdown and its enclosing layout have separate getters, so the container's visibility
     * and the countdown's content can be set independently.
     */
    public View getLayoutCountDown() {
        return getView(R.id.order_item_layout_count_down);
    }

    public View getLayoutShare() {
        return getView(R.id.order_item_layout_share);
    }

    /**
     * Reads order_item_iv_free rather than an id containing share.
     */
    public ImageView getIvShare() {
        return getView(R.id.order_item_iv_free);
    }

    public TextView getTvTop() {
        return getView(R.id.order_top);
    }

    public LinearLayout getGroupTag() {
        return getView(R.id.order_tag);
    }

    public TextView getTvRecordImg() {
        return getView(R.id.order_tv_record);
    }

    public TextView getTvApplyTime() {
        return getView(R.id.order_time);
    }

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

    /**
     * Returns a TextView under order_view_detail, while getViewSubmit returns a plain View.
     */
    public TextView getViewDetail() {
        return getView(R.id.order_view_detail);
    }

    public NetworkImageView getNivTag() {
        return getView(R.id.order_iv_tag);
    }
}
