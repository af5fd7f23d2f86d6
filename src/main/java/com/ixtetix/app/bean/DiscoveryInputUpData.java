/*
 * Enum constants name the five fields a DiscoveryInputUpData holds through EnumsValue.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class DiscoveryInputUpData extends EnumsValue<DiscoveryInputUpData.TDiscoveryInputUpData>{
	public static enum TDiscoveryInputUpData{
		msg_one,
		msg_two,
		button_one,
		button_two,
		rs_code
	}
}
