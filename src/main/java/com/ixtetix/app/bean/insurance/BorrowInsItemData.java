/*
 * EnumsValue keyed by the title, icon_url and data constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class BorrowInsItemData extends EnumsValue<BorrowInsItemData.TBorrowInsItemData> {
	public enum TBorrowInsItemData {
		title, icon_url, data
	}
}
