/*
 * Declares the key enum that parameterizes EnumsValue for a credit card's detail view.
 */
package com.ixtetix.app.bean.credit;

import lib.self.bean.EnumsValue;

public class CreditCardDetailData extends EnumsValue<CreditCardDetailData.TCreditCardDetailData> {

    public enum TCreditCardDetailData {
        card_img, card_name,// 名称
        card_describe,//介绍
        /**
         * apply_count and apply_text also appear among CreditCardListData's keys.
         */
        apply_count,
        apply_text,
        card_level,
        card_org,
        annual_fee,
        free_accrual_days,
        bank_apply_url,
        c_code,
        privileges_info, // 特权
        stages_rate_arr;
    }
}
