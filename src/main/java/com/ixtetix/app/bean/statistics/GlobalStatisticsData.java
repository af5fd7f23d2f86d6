package com.ixtetix.app.bean.statistics;

import lib.self.bean.EnumsValue;

/**
 * Extends the raw EnumsValue type, so the key enum below is not bound as its type parameter.
 */
public class GlobalStatisticsData extends EnumsValue {

	public static enum TGlobalStatisticsData {
		imei,
		ip,
		uid,
		click_time,
		tfd_code
	}
}
