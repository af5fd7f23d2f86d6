/*
 * Parameterizes EnumsValue with an enum whose constants title, value and content serve as its
 * field keys.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class BorrowInsItemContentData extends EnumsValue<BorrowInsItemContentData.TBorrowInsItemContentData> {
	public enum TBorrowInsItemContentData {
		title, value, content
	}
}
