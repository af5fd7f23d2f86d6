/*
 * Coupon record keyed by TCoupon, with a typed Unit accessor.
 */
package com.ixtetix.app.bean.action;

import lib.hd.bean.Unit;
import lib.self.bean.EnumsValue;

/**
 * 优惠券
 */
public class Coupon extends EnumsValue<Coupon.TCoupon> {

    /**
     * Returns the value stored under k when it is a Unit; for a missing or non-Unit value it
     * returns a new empty Unit, never null.
     */
    public Unit getUnit(TCoupon k) {
        Object obj = getObject(k);
        if (obj instanceof Unit) {
            return (Unit) obj;
        } else {
            return new Unit();
        }
    }

    public enum TCoupon {
        id, name, val, use_info, limit_info, v_time, status, select, type,
        exchange_img,//我的优惠券
        exchange_num,
        exchange_button,
        exchange_icon,//优惠券兑换图片
        exchange_url,
        exchange_desc;
    }
}
