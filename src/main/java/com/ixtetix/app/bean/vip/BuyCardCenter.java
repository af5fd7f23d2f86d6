/*
 * Pairs keyed text and audio fields for a card-purchase section with a list of BuyCardItem entries
 * that is held outside the enum.
 */
package com.ixtetix.app.bean.vip;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class BuyCardCenter extends EnumsValue<BuyCardCenter.TBuyCardCenter> {
	
	/**
	 * Starts empty rather than null.
	 */
	private ArrayList<BuyCardItem> items = new ArrayList<BuyCardItem>();

	public static enum TBuyCardCenter {
		infoDesc,privilegeTitle,infoTitle,contents,audio_url,audio_title
	}
	
	public ArrayList<BuyCardItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<BuyCardItem> items) {
		this.items = items;
	}

}
