/*
 * A BaseListResponse over NewOrder items; its enum mirrors the banner, taoOrder and other
 * constants of TaoOrderListResponse.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.NewOrder;

import lib.hd.network.response.BaseListResponse;

/**
 * Description : 新tab淘宝列表
 */
public class NewTaoListResponse extends BaseListResponse<NewOrder,NewTaoListResponse.TNewTaoListResponse> {

    public enum TNewTaoListResponse{
        banner,
        taoOrder,
        other,
    }
}
