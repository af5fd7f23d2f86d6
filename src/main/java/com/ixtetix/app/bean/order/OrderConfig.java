/*
 * EnumsValue subclass keyed by TOrderConfig: icon resource id, title, content and status.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

/**
 * 订单详情左搂LoanOrder
 */

public class OrderConfig extends EnumsValue<OrderConfig.TOrderConfig> {
    public OrderConfig() {
    }

    public enum TOrderConfig {
        icon_res_id, title, content, status
    }
}
