/*
 * Wraps a RechargeCardInfo list and takes RechargeCardInfo's key enum rather than the empty nested
 * enum of the same name.
 */
package com.ixtetix.app.bean.vip;

import java.util.List;

import lib.self.bean.EnumsValue;

public class RechargeCardList extends EnumsValue<RechargeCardInfo.TRechargeCardInfo>{

	private List<RechargeCardInfo> list;
	public List<RechargeCardInfo> getList() {
		return list;
	}
	public void setList(List<RechargeCardInfo> list) {
		this.list = list;
	}

	public static enum TRechargeCardInfo {
	}
}
