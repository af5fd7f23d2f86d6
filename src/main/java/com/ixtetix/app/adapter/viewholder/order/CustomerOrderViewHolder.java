/*
 * Resolves by id the widgets of a customer order row: name, amount and month labels with their tag
 * labels, two network images, top and free markers, a tag container, a MinuteCountDownView, three
 * Group and description pairs, and detail and share labels. Each getter delegates to the inherited
 * getView, so the row view given to the constructor must contain every id a caller asks for, as
 * the returned type. Each getLayoutGroupN pairs by number with getTvDescN, and a ConstraintLayout
 * Group sets the visibility of all the views it references at once, so one call can show or hide a
 * whole block of the row.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixtetix.app.R;
import com.ixtetix.app.views.MinuteCountDownView;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class CustomerOrderViewHolder extends ViewHolderEx {
    public CustomerOrderViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getTvName() {
        return getView(R.id.customer_order_tvName);
    }

    public TextView getTvMoney() {
        return getView(R.id.customer_order_tvMoney);
    }

    public TextView getTvMoneyTag() {
        return getView(R.id.customer_order_tvMoneyTag);
    }

    public TextView getTvMonth() {
        return getView(R.id.customer_order_tvMonth);
    }

    public TextView getTvMonthTag() {
        return getView(R.id.customer_order_tvMonthTag);
    }

    public NetworkImageView getIvImageLabel() {
        return getView(R.id.customer_order_ivImageLabel);
    }

    public NetworkImageView getIvOrderTypeIcon() {
        return getView(R.id.customer_order_ivOrderTypeIcon);
    }

    public ImageView getIvImageTop() {
        return getView(R.id.customer_order_ivTop);
    }

    public ImageView getIvImageFree() {
        return getView(R.id.customer_order_ivFree);
    }

    public LinearLayout getLlTags() {
        return getView(R.id.customer_order_llTag);
    }

    /**
     * The widget under customer_order_tvCountDown must be a MinuteCountDownView, not a plain
     * TextView.
     */
    public MinuteCountDownView getTvCountDown() {
        return getView(R.id.customer_order_tvCountDown);
    }

    public Group getLayoutGroup1() {
        return getView(R.id.order_layout_group1);
    }

    public TextView getTvDesc1() {
        return getView(R.id.customer_order_group1TvDesc);
    }

    public Group getLayoutGroup2() {
        return getView(R.id.order_layout_group2);
    }

    public TextView getTvDesc2() {
        return getView(R.id.customer_order_group2TvDesc);
    }

    public Group getLayoutGroup3() {
        return getView(R.id.order_layout_group3);
    }

    public TextView getTvDesc3() {
        return getView(R.id.customer_order_group3TvDesc);
    }

    public TextView getTvDetail() {
        return getView(R.id.customer_order_tvDetail);
    }

    public TextView getTvShare() {
        return getView(R.id.customer_order_tvShare);
    }
}
