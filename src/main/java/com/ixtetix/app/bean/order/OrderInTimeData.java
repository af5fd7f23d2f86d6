/*
 * Holds the fields of one order list entry, keyed by the TOrderInTimeData enum names.
 */
package com.ixtetix.app.bean.order;

import lib.self.bean.EnumsValue;

public class OrderInTimeData extends EnumsValue<OrderInTimeData.TOrderInTimeData> {
	
	public static enum TOrderInTimeData {
	 oid, username, money, month, status, use_company, msg , type, use_company_name, is_free,
	 age,salary_bank_public,salary_bank_private,work_license, c_time, is_audio, salary_type, button_text , zmxy_score;
    }
}
