/*
 * EnumsValue subclass keyed by TOrderListHeaderData, pairing a num value with a word text.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderListHeaderData extends EnumsValue<OrderListHeaderData.TOrderListHeaderData> {

    public OrderListHeaderData() {
    }

    public enum TOrderListHeaderData {
        num, word;
    }
}
