package com.ixtetix.app.network.response.home;

import com.ixtetix.app.bean.HomePager.HomeOrder;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 首页订单信息
 */
public class HomeOrderResponse extends BaseResponse<HomeOrder> {
}
