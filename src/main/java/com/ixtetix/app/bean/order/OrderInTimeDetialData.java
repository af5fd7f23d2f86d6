/*
 * Holds the detail fields of one order keyed by TOrderInTimeDetialData; as in OrderDetail, a field
 * may be a plain value or a Unit, and getVal reads either as text.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;
import lib.hd.bean.Unit;

public class OrderInTimeDetialData extends EnumsValue<OrderInTimeDetialData.TOrderInTimeDetialData>{
	
	public static enum TOrderInTimeDetialData{
		id, username, mobile, money, month, use_company, c_time, use_company_name, birth, is_realname, 
		work_license, salary_bank_public, marriage, credit_card, house_type, car_type, profession,
		salary_bank_private, is_fund, is_security, type, industry, has_loan,
		has_debt, city_name, status, is_free, audio_url, audio_tlen, button_text, zmxy_score;
    }
	
    /**
     * Null unless the stored value is a Unit, so callers can tell wrapped fields from plain ones.
     */
    public Unit getUnit(TOrderInTimeDetialData key) {
        Object obj = this.getObject(key);
        return obj instanceof Unit ? (Unit) obj : null;
    }
	
    /**
     * For a Unit field returns its val entry; otherwise returns the plain string stored under the
     * key.
     */
    public String getVal(TOrderInTimeDetialData key) {
    	Unit unit = getUnit(key);
    	return unit == null ? this.getString(key) : unit.getString(Unit.TUnit.val);
    }
}
