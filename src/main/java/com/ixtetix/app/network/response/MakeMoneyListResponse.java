/*
 * Earnings list response: a BaseListResponse of MakeMoney items paired with
 * TMakeMoneyListResponse, whose constants cover service contact fields, incomes, the newest order,
 * is_popup, upgrade, banner, rank, config and tools.
 */
package com.ixtetix.app.network.response;

import com.ixtetix.app.bean.makeMoney.MakeMoney;

import lib.hd.network.response.BaseListResponse;

public class MakeMoneyListResponse extends BaseListResponse<MakeMoney, MakeMoneyListResponse.TMakeMoneyListResponse> {
    public enum TMakeMoneyListResponse {
        service_phone,
        service_val,
        remain,
        a_income,
        m_income,
        hint_words,
        newest,
        newest_order_no,
        pay_orders,
        is_popup,
        upgrade,
        level_img,
        income,
        banner,
        rank,
        config,
        order_num,
        order_no,
        tools_title,
        income_title,
        tools
    }
}
