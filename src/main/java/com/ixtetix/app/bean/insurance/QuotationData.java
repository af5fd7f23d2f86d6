/*
 * EnumResponseEx keyed by ten constants, from type and id through title and bimp.
 */
package com.ixtetix.app.bean.insurance;

import lib.self.ex.response.EnumResponseEx;

public class QuotationData extends EnumResponseEx<QuotationData.TQuotationData> {
	public enum TQuotationData {
		type, id, val, n_seq_no, c_kind_cde, n_amt, n_prm, n_ben_prm, title, bimp
	}
}
