/*
 * Wraps an OrderFilterConfig in a BaseResponse; the sole constructor removes Java's default one,
 * so creation needs the config.
 */
package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.config.OrderFilterConfig;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 订单列表筛选配置
 */
public class OrderFilterConfigResponse extends BaseResponse<OrderFilterConfig> {

    public OrderFilterConfigResponse(OrderFilterConfig orderFilterConfig) {
        super(orderFilterConfig);
    }
}
