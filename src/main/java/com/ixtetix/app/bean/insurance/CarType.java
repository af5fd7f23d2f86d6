/*
 * EnumResponseEx keyed by the title, code and money constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.ex.response.EnumResponseEx;

public class CarType extends EnumResponseEx<CarType.TCarType> {
	public enum TCarType {
		title, code, money
	}
}
