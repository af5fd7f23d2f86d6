/*
 * EnumsValue subclass keyed by TNewOrderProgressData, carrying two counts and a rules text; the
 * trailing comments show sample values.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * 类描述：新订单没有进度条时显示信息
 */

public class NewOrderProgressData extends EnumsValue<NewOrderProgressData.TNewOrderProgressData> {
    public NewOrderProgressData() {
    }

    public enum TNewOrderProgressData {
        gold_num, // 3个,
        free_num, // 0,
        rules_word // 3个个免费额度，用完后将进入抢单池抢单
    }
}
