/*
 * EnumsValue subclass keyed by TAfterGetOrder: order id, mobile, overdue flag, title and
 * week_gold.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class AfterGetOrder extends EnumsValue<AfterGetOrder.TAfterGetOrder> {
    public AfterGetOrder() {
    }

    public enum TAfterGetOrder {
        oid, mobile, is_overdue, title, week_gold
    }
}
