/*
 * EnumsValue subclass keyed by TPayOrders, carrying a title and an order number.
 */
package com.ixtetix.app.bean.makeMoney;

import lib.self.bean.EnumsValue;

public class PayOrders extends EnumsValue<PayOrders.TPayOrders> {

    public PayOrders() {
    }

    public enum TPayOrders {
        title, order_no
    }
}
