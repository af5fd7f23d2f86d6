/*
 * EnumsValue subclass keyed by TNewOrder holding one order's values: amount, term, contact,
 * message lines, label display entries, and all/match counts for msg, yue and card.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class NewOrder extends EnumsValue<NewOrder.TNewOrder> {

    public NewOrder() {
    }

    public enum TNewOrder {
        labelarr, oid, money, month, mobile, username, order_type,
        is_free, c_time, msg_one, msg_three, msg_two, is_audio, weight, source_type, city_id,
        is_label_show, alert_type, alert_msg, button_msg, icon, order_label, msg_all,
        msg_match, yue_all, yue_match, card_all, card_match,
        taotao_title, //陶陶卡标题
        taotao_desc, //陶陶卡描述
        taotao_match, //陶陶卡匹配项
        yue_desc //悦卡描述
    }
}
