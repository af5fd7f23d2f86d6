/*
 * EnumsValue keyed by seven constants, from pic through type.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class InsuranceData extends EnumsValue<InsuranceData.TInsuranceData> {
	public enum TInsuranceData {
		pic, title, company, area, vehicle, commission, type
	}
}
