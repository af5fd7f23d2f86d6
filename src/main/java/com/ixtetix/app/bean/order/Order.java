/*
 * Order record keyed by TOrder that implements IOrderOption: id, letter and top state map onto the
 * id, letter and is_zhiding keys, and isShowDialog is derived from is_use, with KOrderInvalid
 * marking an is_use value that suppresses the dialog.
 */
package com.ixtetix.app.bean.order;

import com.ixtetix.app.interfaces.IOrderOption;

import lib.self.bean.EnumsValue;

public class Order extends EnumsValue<Order.TOrder> implements IOrderOption {

    public enum TOrder {
        oid, username, money, month, status, use_company, msg, type, use_company_name, age,
        salary_bank_public, salary_bank_private, work_license, c_time, is_audio, salary_type,
        button_text, zmxy_score, msg_one, msg_two, msg_three, msg_four, alert_msg, mobile, letter,
        order_type, is_zhiding, is_free, id, is_auto, alert_type, button_msg, is_use, is_overdue,
        f_order_id,
        msg_all, msg_match, yue_all, yue_match, card_all, card_match,
        is_company, // 是否是企业订单
        is_label_show, // 是否显示标签
        icon, // 安卓标签的图标
        order_label, // 标签的图标名称
        labelarr
    }

    /**
     * Sentinel compared against the integer form of is_use in isShowDialog.
     */
    public final static int KOrderInvalid = -999;
    public final static String KGold = "1";

    @Override
    public void setTop(boolean isTop) {
        save(TOrder.is_zhiding, isTop);
    }

    @Override
    public String getId() {
        return getString(TOrder.id);
    }

    @Override
    public boolean isTop() {
        return getBoolean(TOrder.is_zhiding);
    }

    /**
     * Reads oid, which is a different key from the id returned by getId.
     */
    public String getOid() {
        return getString(TOrder.oid);
    }

    @Override
    public String getLetter() {
        return getString(TOrder.letter);
    }

    /**
     * Both tests must pass: is_use must read as false through getBoolean and its integer form must
     * differ from KOrderInvalid, so a stored -999 hides the dialog whatever getBoolean returns for
     * it.
     */
    @Override
    public boolean isShowDialog() {
        return !getBoolean(TOrder.is_use) && getInt(TOrder.is_use) != KOrderInvalid;
    }
}
