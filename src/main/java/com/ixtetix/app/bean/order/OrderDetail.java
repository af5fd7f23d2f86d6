/*
 * Holds one order's detail fields keyed by the TOrderDetail enum, where a field may hold either a
 * plain value or a Unit; getVal flattens both cases to a string.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;
import lib.hd.bean.Unit;

/**
 * 订单详情
 *
 */
public class OrderDetail extends EnumsValue<OrderDetail.TOrderDetail>{
	public static enum TOrderDetail{
		id, xdy_id, letter, c_time, birth, username, use_company, use_company_name, mobile, money, month, work_license, salary_bank_private, salary_bank_public, c_id, zmxy_score, marriage, status, credit_card, house_type, car_type, profession, is_fund, is_security, type, industry, has_loan, has_debt, city_name, audio_url, audio_tlen,back_order_status,back_order_url
    }
	
    /**
     * Returns the field only when it is a Unit, and null for plain values or missing fields.
     */
    public Unit getUnit(TOrderDetail key) {
        Object obj = this.getObject(key);
        return obj instanceof Unit ? (Unit) obj : null;
    }
	
    /**
     * A Unit field yields its val entry; anything else falls back to getString on the same key.
     */
    public String getVal(TOrderDetail key) {
    	Unit unit = getUnit(key);
    	return unit == null ? this.getString(key) : unit.getString(Unit.TUnit.val);
    }
}
