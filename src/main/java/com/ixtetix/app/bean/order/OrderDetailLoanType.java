/*
 * EnumsValue subclass keyed by TOrderDetailLoanTypeInfo: title, order type and the same label
 * display keys that NewOrder uses.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderDetailLoanType extends EnumsValue<OrderDetailLoanType.TOrderDetailLoanTypeInfo> {

    public OrderDetailLoanType() {
    }

    public enum TOrderDetailLoanTypeInfo {
        title, is_label_show, icon, order_type, order_label, labelarr
    }
}
