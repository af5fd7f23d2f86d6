/*
 * Names the keys of one usage entry, each value paired with its _desc label: spending, time and
 * order id.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class UsingTheDetails extends EnumsValue<UsingTheDetails.TUsingTheDetails> {
	
	public static enum TUsingTheDetails {
		spending_desc,result_spending,c_time_desc,c_time,order_id_desc,order_id
	}
}
