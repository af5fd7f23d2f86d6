/*
 * EnumsValue keyed by nine constants, from order_no and status through pay_url and
 * commission_title.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.bean.EnumsValue;

public class MyInsuranceData extends EnumsValue<MyInsuranceData.TMyInsuranceData> {
    public enum TMyInsuranceData {
        order_no, status, insurance_company, name, commission, c_time, price, pay_url, commission_title
    }
}
