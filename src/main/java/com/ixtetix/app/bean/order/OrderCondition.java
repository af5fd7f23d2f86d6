/*
 * Process-wide holder of order-matching quotas keyed by TOrderCondition. computeMatchCount spends
 * one unit of the first available quota, or else raises the balance count. getBalanceDesc uses
 * that count to fill the #1 and #2 placeholders of balance_msg from the comma-separated
 * order_price list. The parsed price array is cached on first use, so a later change to
 * order_price is not picked up.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;
import lib.self.utils.TextUtil;

/**
 * @des 我的订单  订单信息
 */
public class OrderCondition extends EnumsValue<OrderCondition.TOrderCondition> {
    /**
     * Cached split of order_price; it stays null until getBalanceDesc finds a non-empty price
     * string.
     */
    private String[] mPrices;

    private static OrderCondition mSelf;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static OrderCondition getInstance() {
        if (mSelf == null) {
            mSelf = new OrderCondition();
        }
        return mSelf;
    }

    public enum TOrderCondition {
        free_order_count, // 免费匹 普通卡 悦卡
        member_order_count, //黄金会员匹配 普通卡 悦卡
        member_ticket_count,//  陶陶卡
        free_ticket_count, //免费订单掀红包机会
        order_price, // 几个价格（用逗号分隔）
        balance_order_count, // 余额匹
        balance_msg, //  余额匹 规则
        is_show, //余额匹 显示状态
        show_text, //余额匹 显示状态 信息
    }

    /***********************  余额匹  ============================================*/
    public boolean hasFreeTicket() {
        return getInt(TOrderCondition.free_ticket_count) > 0;
    }

    public boolean hasMemberFreeOrder() {
        return getInt(TOrderCondition.member_ticket_count) > 0;
    }

    public boolean hasFreeOrder() {
        return getInt(TOrderCondition.free_order_count) > 0;
    }

    public boolean hasMemberOrder() {
        return getInt(TOrderCondition.member_order_count) > 0;
    }

    /**
     * Tries a free ticket first, then a free order, then a member order, and raises
     * balance_order_count only when all three are zero or below; e.g. free_ticket_count 0 and
     * free_order_count 2 leave free_order_count at 1.
     */
    public void computeMatchCount() {
        if (hasFreeTicket()){
            reduceCount(TOrderCondition.free_ticket_count);
        } else if (hasFreeOrder()){
            reduceCount(TOrderCondition.free_order_count);
        } else if (hasMemberOrder()){
            reduceCount(TOrderCondition.member_order_count);
        } else {
            increaseCount(TOrderCondition.balance_order_count);
        }
    }

    private void reduceCount(TOrderCondition key) {
        save(key, getInt(key) - 1);
    }

    private void increaseCount(TOrderCondition key) {
        save(key, getInt(key) + 1);
    }

    public String getBalanceDesc() {
        if (mPrices == null && !TextUtil.isEmpty(getString(TOrderCondition.order_price))) {
            mPrices = getString(TOrderCondition.order_price).split(",");
        }
        // With no price list the fixed text is returned and balance_msg is not used.
        if (mPrices == null) return "尽情抢单吧！";

        String ret = getString(TOrderCondition.balance_msg);
        int lastPriceIdx = mPrices.length - 1;
        int position = getInt(TOrderCondition.balance_order_count);

        // Clamps at the last price so both placeholders show it; with prices 1,2,3 a count of 1
        // gives #1=2 and #2=3, while a count of 5 clamps to index 2 and both become 3.
        if (position >= lastPriceIdx) {
            position = lastPriceIdx;
            ret = ret.replace("#2", mPrices[position]);
        } else {
            ret = ret.replace("#2", mPrices[position+1]);
        }

        // #1 is filled after #2, using the position as it stands after clamping.
        ret = ret.replace("#1", mPrices[position]);
        return ret;
    }

}
