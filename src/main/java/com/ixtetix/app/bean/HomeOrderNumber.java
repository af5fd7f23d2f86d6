/*
 * Enum constants name the four fields a HomeOrderNumber holds.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class HomeOrderNumber extends
		EnumsValue<HomeOrderNumber.THomeOrderNumber> {
	public enum THomeOrderNumber {
		count, wait_second, weidian, msg_center;
	}
}
