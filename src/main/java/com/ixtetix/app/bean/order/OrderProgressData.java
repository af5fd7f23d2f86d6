/*
 * EnumsValue subclass keyed by TOrderProgressData: weekly gold entry, grabbed flag, progress and
 * rules text.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderProgressData extends EnumsValue<OrderProgressData.TOrderProgressData> {

    public OrderProgressData() {
    }

    public enum TOrderProgressData {
        week_gold_order_be, is_grabed, progress, rules_word
    }
}
