/*
 * EnumResponseEx keyed by nine constants, from type, title and msg through img_url and pic.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.ex.response.EnumResponseEx;

public class QuotationArrayData extends EnumResponseEx<QuotationArrayData.TQuotationArrayData> {
	public enum TQuotationArrayData {
		type, title, msg, data, c_price, u_price_title, u_price, img_url, pic
	}
}
