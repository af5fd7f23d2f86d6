/*
 * EnumsValue keyed by the order_no and telphone constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class InsuranceID extends EnumsValue<InsuranceID.TInsuranceID> {
	public enum TInsuranceID {
		order_no, telphone
	}
}
