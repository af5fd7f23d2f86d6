/*
 * VIP recharge list response: a BaseListResponse of RechargeCardList paired with
 * TGetVipRechargeListResponse, plus an unfinished-order holder. That holder is a public field, so
 * getFinshOrder and setFinshOrder are only one of two ways to reach the same value.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.RechargeCardInfo;
import com.ixtetix.app.bean.vip.RechargeCardList;

import lib.hd.network.response.BaseListResponse;

public class GetVipRechargeListResponse extends BaseListResponse<RechargeCardList, GetVipRechargeListResponse.TGetVipRechargeListResponse> {

    public enum TGetVipRechargeListResponse {
        card_arr,// VIP卡列表

        explain_all,//VIP充值界面/额外说明
        desc_url, //VIP充值界面/额外说明跳转链接

        card_desc, //VIP卡充值说明
        pay_limit,

        pay_limit_desc,

        uninfo//未支付订单
    }

    public RechargeCardInfo unFinshOrder;

    public RechargeCardInfo getFinshOrder() {
        return unFinshOrder;
    }

    public void setFinshOrder(RechargeCardInfo unFinshOrder) {
        this.unFinshOrder = unFinshOrder;
    }
}
