/*
 * Enum constants name the ten fields a RippleDataDetails entry holds, from uid through title.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class RippleDataDetails extends EnumsValue<RippleDataDetails.TRippleDataDetails>{
	public static enum TRippleDataDetails{
		uid,
		zone_id,
		avatar_img,
		name,
		bank_name,
		promotion_msg,
		im_id,
		zone_name,
		friend_status,
		title
	}
}
