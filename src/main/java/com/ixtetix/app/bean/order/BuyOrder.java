/*
 * EnumsValue subclass keyed by TBuyOrder: title, message, buttons, mobile and order id.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * @des 购买订单成功返回代理人信息
 */
public class BuyOrder extends EnumsValue<BuyOrder.TBuyOrder>{
    public enum TBuyOrder {
        title, message, buttons, mobile, oid
    }
}
