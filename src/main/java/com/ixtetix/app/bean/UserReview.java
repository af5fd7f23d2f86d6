/*
 * Review record keyed by TUserReview, holding change and change_copy.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class UserReview extends EnumsValue<UserReview.TUserReview> {

	public enum TUserReview {
		change,//是否发生变化
		change_copy;//变化找到副本进行备份
	}

}
