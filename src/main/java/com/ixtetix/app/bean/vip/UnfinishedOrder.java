/*
 * Typed value holder for an unfinished order, keyed by the TUnfinishedOrder constants;
 * ConfirmBuyVpkDialog reads its good_id.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class UnfinishedOrder extends EnumsValue<UnfinishedOrder.TUnfinishedOrder> {
    public enum TUnfinishedOrder {
        result, good_id, goods, g_type, zone, zone_name, coupon, coupon_price, remain, price, ico, name, mdnums,
        number, is_use, en_use
    }
}
