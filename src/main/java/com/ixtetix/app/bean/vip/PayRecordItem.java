/*
 * Typed value holder whose values are keyed by the TPayRecordItem constants.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class PayRecordItem extends EnumsValue<PayRecordItem.TPayRecordItem> {
    public enum TPayRecordItem {
        name, oid, ctime, num
    }
}
