/*
 * Market entry keyed by TSetUpMarket, holding a title and its data.
 */
package com.ixtetix.app.bean;

import lib.self.bean.EnumsValue;

public class SetUpMarket extends EnumsValue<SetUpMarket.TSetUpMarket> {
	
	public enum TSetUpMarket {
		title,
		data;//应用宝,豌豆荚,360
	}
}
