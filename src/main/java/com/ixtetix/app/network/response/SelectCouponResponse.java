/*
 * List response of GroupCoupon items whose enum names two groups, is_use and en_use: selectable
 * and not selectable.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.GroupCoupon;

import lib.hd.network.response.BaseListResponse;

public class SelectCouponResponse extends BaseListResponse<GroupCoupon, SelectCouponResponse.TSelectCouponResponse> {
    public enum TSelectCouponResponse {
        is_use, // 可选择
        en_use;// 不可选择
    }
}
