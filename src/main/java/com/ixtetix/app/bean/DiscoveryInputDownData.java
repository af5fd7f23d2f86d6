/*
 * Enum constants name the fields a DiscoveryInputDownData holds through EnumsValue.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class DiscoveryInputDownData extends EnumsValue<DiscoveryInputDownData.TDiscoveryInputDownData>{
	public static enum TDiscoveryInputDownData{
		promotion_msg,
		promotion_state,
		attention,
		status
	}
}
