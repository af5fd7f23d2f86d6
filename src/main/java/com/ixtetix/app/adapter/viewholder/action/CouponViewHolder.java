/*
 * Gives typed access to the widgets of coupon rows: a group title, the child row's name, count,
 * time, use and limit labels, usable and out-of-date markers, the outer layout, and two parallel
 * jihuo sets. Every getter looks its ID up through the inherited getView, and the casts fix which
 * widget types the layout must declare.
 */
package com.ixtetix.app.adapter.viewholder.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class CouponViewHolder extends ViewHolderEx {
    public CouponViewHolder(View baseView) {
        super(baseView);
    }

    /**
     * The only getter with a group_ ID; the other views use child_ or plain item_select_coupon_
     * IDs.
     */
    public TextView getTvGroupTitle(){
        return  (TextView) getView(R.id.item_select_coupon_group_title);
    }

    public TextView getTvTypeName() {
        return (TextView) getView(R.id.item_select_coupon_child_name);
    }

    public TextView getTvCount() {
        return (TextView) getView(R.id.item_select_coupon_child_count);
    }

    public TextView getTvTime() {
        return (TextView) getView(R.id.item_select_coupon_child_time);
    }

    public TextView getTvUse() {
        return (TextView) getView(R.id.item_select_coupon_child_use);
    }
    public TextView getTvLimit() {
        return (TextView) getView(R.id.item_select_coupon_child_limit);
    }

    public NetworkImageView getIvUseable() {
        return (NetworkImageView) getView(R.id.item_select_coupon_child_iv_useable);
    }

    /**
     * This and getLayout return plain Views without a cast, so callers get only View methods such
     * as visibility unless they cast themselves.
     */
    public View getIvOutDate(){
        return getView(R.id.item_select_coupon_iv_out_date);
    }

    public View getLayout(){
        return getView(R.id.item_select_coupon_layout);
    }

    public NetworkImageView getNetworkImageJihuo(){
        return (NetworkImageView) getView(R.id.item_select_coupon_child_iv_jihuo);
    }


    /** 获取 被激活-1 视图 linearlayout */
    public LinearLayout getCouponJihuoL1(){
        return (LinearLayout) getView(R.id.item_select_coupon_child_ll1);
    }
    /** 获取 被激活-1 iv*/
    public ImageView getCouponJihuoIcon1(){
        return (ImageView) getView(R.id.item_select_coupon_child_iv_jihuo_icon1);
    }
    /** 获取 被激活-1 柚券数量 */
    public TextView getCouponJihuoCount1(){
        return (TextView) getView(R.id.item_select_coupon_child_tv_jihuo_count1);
    }

    /** 获取 被激活-2 视图 linearlayout */
    public LinearLayout getCouponJihuoL2(){
        // The second set mirrors the first getter for getter, differing only in the 1 and 2 ID
        // suffixes.
        return (LinearLayout) getView(R.id.item_select_coupon_child_ll2);
    }
    /** 获取 被激活-2 iv*/
    public ImageView getCouponJihuoIcon2(){
        return (ImageView) getView(R.id.item_select_coupon_child_iv_jihuo_icon2);
    }
    /** 获取 被激活-2 柚券数量 */
    public TextView getCouponJihuoCount2(){
        return (TextView) getView(R.id.item_select_coupon_child_tv_jihuo_count2);
    }



}
