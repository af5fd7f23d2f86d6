/*
 * EnumsValue subclass keyed by TOrderFooterData whose key set combines footer button and alert
 * entries, msg/yue/card/taotao counts, and all nine TOrderCondition key names such as
 * free_order_count, order_price and balance_msg.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderFooterData extends EnumsValue<OrderFooterData.TOrderFooterData> {

    public OrderFooterData() {
    }

    public enum TOrderFooterData {
        button_text, status, is_show_gold, free_ticket, alert_msg, alert_type, button_msg, msg_all,
        msg_match, yue_all, card_all, card_match, card_num, yue_match, coinstatus, cointype,
        yue_desc, //悦卡描述
        taotao_card_count, //是否开通陶陶卡功能
        taotao_title, // 陶陶卡匹配的标题
        taotao_desc, // 陶陶卡标题描述
        taotao_match, // 陶陶卡是否匹配
        back_order_status, // 是否展示兑互助卡选项
        back_order_url,
        c_id, is_auto, free_order_count, member_order_count, free_ticket_count, order_price, balance_order_count, member_ticket_count, balance_msg, order_type, is_show, show_text, is_mine,
        is_free; // 免费订单 (other-version order detail)
    }
}
