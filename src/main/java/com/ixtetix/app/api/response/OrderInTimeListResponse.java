package com.ixtetix.app.api.response;

import com.ixtetix.app.bean.order.OrderInTimeData;

import lib.hd.network.response.BaseListResponse;

/**
 * Old 实时抢单 list page: rows of OrderInTimeData (details.list) and need_guide, 1 while the user
 * has set no order conditions yet.
 */
public class OrderInTimeListResponse extends BaseListResponse<OrderInTimeData, OrderInTimeListResponse.TOrderInTimeListResponse> {
    public enum TOrderInTimeListResponse {
        need_guide
    }

    public boolean needGuide() {
        return getInt(TOrderInTimeListResponse.need_guide) == 1;
    }
}
