/*
 * Combines keyed guide texts and card counts with a list of BuyCardCenter sections and one
 * RechargeCardInfo for an unfinished order. Each section in turn holds its own BuyCardItem list.
 */
package com.ixtetix.app.bean.vip;

import java.util.ArrayList;

import lib.self.bean.EnumsValue;

public class BuyCardCenterInfo extends EnumsValue<BuyCardCenterInfo.TBuyCardCenterInfo>{

	public static enum TBuyCardCenterInfo {
		gold_guide_text,vip_guide_text,gold_foot_icon,vip_foot_icon,card_number,
		card_num,card_status,remain,lists,uninfo,new_vip_imgs,new_vip_number
		,new_vip_url
	}
	
	private ArrayList<BuyCardCenter> buyCardCenters = new ArrayList<BuyCardCenter>();
	
	/**
	 * Starts null, unlike the list above, which starts empty.
	 */
	private RechargeCardInfo unFinshOrder;

	public ArrayList<BuyCardCenter> getBuyCardCenters() {
		return buyCardCenters;
	}

	public void setBuyCardCenters(ArrayList<BuyCardCenter> buyCardCenters) {
		this.buyCardCenters = buyCardCenters;
	}

	public RechargeCardInfo getFinshOrder() {
		return unFinshOrder;
	}

	public void setFinshOrder(RechargeCardInfo unFinshOrder) {
		this.unFinshOrder = unFinshOrder;
	}
}
