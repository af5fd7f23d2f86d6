/*
 * Names the keys of one held card: name, use status, remaining count and unit, expiry, id, type
 * and icon.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class MyVip extends EnumsValue<MyVip.TMyVip>{

	public static enum TMyVip {
		card_name,
		card_explain,
		use_status,
		rest_card_desc,
		rest_card_num,
		rest_unit,
		expiry_date_desc,
		expiry_date,
		card_id,
		card_type,
		card_icon,
		desc,
	}
}
