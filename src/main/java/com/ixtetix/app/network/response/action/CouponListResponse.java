/*
 * Coupon list response: a BaseListResponse over Coupon items whose enum type argument is
 * TCouponListResponse.
 */
package com.ixtetix.app.network.response.action;

import com.ixtetix.app.bean.action.Coupon;

import lib.hd.network.response.BaseListResponse;

public class CouponListResponse  extends BaseListResponse<Coupon,CouponListResponse.TCouponListResponse>{

    public enum TCouponListResponse{
        list,
    }
}
