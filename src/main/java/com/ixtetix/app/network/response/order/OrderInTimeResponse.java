/*
 * Declares a list response of OrderAndTaoListItemData items, paired with an enum that declares no
 * constants.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.OrderAndTaoListItemData;

import lib.hd.network.response.BaseListResponse;

public class OrderInTimeResponse extends BaseListResponse<OrderAndTaoListItemData, OrderInTimeResponse.TOrderInTimeResponse> {
    public static enum TOrderInTimeResponse {
        ;
    }
}
