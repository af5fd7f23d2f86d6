package com.ixtetix.app.network.response.order;

import com.ixtetix.app.bean.order.YearVIPOrderHeader;

import lib.hd.network.response.BaseResponse;

/**
 * Description : 信用卡订单配置
 */
public class YearVIPOrderHeaderResponse extends BaseResponse<YearVIPOrderHeader> {
}
