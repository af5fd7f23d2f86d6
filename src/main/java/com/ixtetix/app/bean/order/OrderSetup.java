/*
 * EnumsValue subclass keyed by TOrderSetup, which has a single msg entry.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * 订单设置
 */

public class OrderSetup extends EnumsValue<OrderSetup.TOrderSetup> {
    public OrderSetup() {
    }

    public enum TOrderSetup {
        msg
    }
}
