/*
 * Enum constants name the two fields a RippleDataPost holds.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class RippleDataPost extends EnumsValue<RippleDataPost.TRippleDataPost>{
	public static enum TRippleDataPost{
		pg_id,
		pg_size
	}
}
