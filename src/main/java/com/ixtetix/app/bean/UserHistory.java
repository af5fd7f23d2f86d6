/*
 * History entry keyed by TUserHistory, with two fields: b_name and year.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class UserHistory extends EnumsValue<UserHistory.TUserHistory> {

	public enum TUserHistory {
		b_name,
		year;
	}
	
}
