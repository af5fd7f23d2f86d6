/*
 * EnumsValue keyed by the paymentUrl and telphone constants.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class InsuranceSubmit extends EnumsValue<InsuranceSubmit.TInsuranceSubmit> {
	public enum TInsuranceSubmit {
		paymentUrl, telphone
	}
}
