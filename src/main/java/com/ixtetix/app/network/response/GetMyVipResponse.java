package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.MyVip;

import lib.hd.network.response.BaseListResponseSimple;

/**
 * 获取VIP卡列表
 */
public class GetMyVipResponse extends BaseListResponseSimple<MyVip> {

}
