/*
 * Describes one rechargeable card by enum keys and can nest more of itself: a list of cards and a
 * single VIP info entry, both typed fields outside the keys.
 */
package com.ixtetix.app.bean.vip;

import java.util.List;

import lib.self.bean.EnumsValue;

public class RechargeCardInfo extends EnumsValue<RechargeCardInfo.TRechargeCardInfo>{

	public static enum TRechargeCardInfo {
		title,desc,name,price,card_type,img,logo,save,remain,
		active_explain,open,open_str,coup_height,is_use,red_height,
		is_red_bag_use,grade_type,collocation_info,
		old_price,checked,vip_info,explain,result,zone,
		zone_name,good_id,paid,order_price,pay_limit,pay_limit_desc,
		number,card_desc,mdnums,en_use // old purchase screens: package size, member-card text, order-package text, coupon usable
	}
	/**
	 * Both nested fields start null and stay null until their setters run; vipInfo is separate
	 * from the vip_info key.
	 */
	private List<RechargeCardInfo> vipList;
	private RechargeCardInfo vipInfo;
	public List<RechargeCardInfo> getVipList() {
		return vipList;
	}
	public void setVipList(List<RechargeCardInfo> vipList) {
		this.vipList = vipList;
	}
	public RechargeCardInfo getVipInfo() {
		return vipInfo;
	}
	public void setVipInfo(RechargeCardInfo vipInfo) {
		this.vipInfo = vipInfo;
	}
}
