/*
 * EnumsValue keyed by nine constants, from title through is_show.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class ChildInsurance extends EnumsValue<ChildInsurance.TChildInsurance> {
	public enum TChildInsurance {
		title, en, mianpei, type, text, en_f, bjmp, data, is_show
	}
}
