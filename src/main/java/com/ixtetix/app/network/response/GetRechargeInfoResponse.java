/*
 * Recharge-card info response: a BaseListResponse of RechargeCardInfo paired with the
 * TGetRechargeInfoResponse constants, plus two extra holders set through their setters. One holds
 * a BuyCardCenterInfo behind a private field. The other holds an unfinished order in a public
 * field, which getFinshOrder and setFinshOrder read and write directly.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.vip.BuyCardCenterInfo;
import com.ixtetix.app.bean.vip.RechargeCardInfo;

import lib.hd.network.response.BaseListResponse;

public class GetRechargeInfoResponse extends BaseListResponse<RechargeCardInfo, GetRechargeInfoResponse.TGetRechargeInfoResponse> {
    public enum TGetRechargeInfoResponse {
        explain_all,// 购买界面说明
        desc_url,  // 购买界面说明点击连接
        list,
        uninfo,
        card_arr,
        pay_limit,
        pay_limit_desc;
    }

    private BuyCardCenterInfo buyCardCenterInfo;
    public RechargeCardInfo unFinshOrder;

    public BuyCardCenterInfo getBuyCardCenterInfo() {
        return buyCardCenterInfo;
    }

    public void setBuyCardCenterInfo(BuyCardCenterInfo buyCardCenterInfo) {
        this.buyCardCenterInfo = buyCardCenterInfo;
    }

    public RechargeCardInfo getFinshOrder() {
        return unFinshOrder;
    }

    public void setFinshOrder(RechargeCardInfo unFinshOrder) {
        this.unFinshOrder = unFinshOrder;
    }
}
