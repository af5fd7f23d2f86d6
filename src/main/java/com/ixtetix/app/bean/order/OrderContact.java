/*
 * EnumsValue subclass keyed by TOrderContact: username, mobile and a checked selection state.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * 订单列表 选择联系人
 */

public class OrderContact extends EnumsValue<OrderContact.TOrderContact> {
    public OrderContact() {
    }

    public enum TOrderContact {
        username, mobile, checked
    }
}
