/*
 * Names the keys of one purchase item: an image and a title.
 */
package com.ixtetix.app.bean.vip;

import lib.self.bean.EnumsValue;

public class BuyCardItem extends EnumsValue<BuyCardItem.TBuyCardItem> {
	
	public static enum TBuyCardItem {
		img,title
	}
}
