/*
 * Inherits the raw EnumsValue base through GlobalStatisticsData and adds the event_code and value
 * keys; its tfd_code repeats the parent enum's key name.
 */
package com.ixtetix.app.bean.statistics;

public class UserStatisticsData extends GlobalStatisticsData {

	public static enum TUserStatisticsData {
		event_code,
		tfd_code,
		value
	}
}
