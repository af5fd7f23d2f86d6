/*
 * Describes the request that opens InputRatioActivity under code 10013, the code
 * DepositDateRequestAdapter also uses, to edit one percentage: it sends a NameValueItem set up as
 * a percent field from 0 to 100 starting at 35.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.InputRatioActivity;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem;

public class DepositRateRequestAdapter extends RequestAdapter {

	public DepositRateRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10013;
	}

	@Override
	public Class<?> getTargetClass() {
		return InputRatioActivity.class;
	}

	@Override
	public Bundle getRequestParams() {
		final NameValueItem nVI = new NameValueItem();
		nVI.save(NameValueItem.TNameValueItem.EIsPercent, true);
		nVI.save(NameValueItem.TNameValueItem.EMin, 0);
		nVI.save(NameValueItem.TNameValueItem.EMax, 100);
		nVI.save(NameValueItem.TNameValueItem.EName, "存款利率");
		nVI.save(NameValueItem.TNameValueItem.EValue, 35);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("name_value_item", nVI);
		return bundle;
	}

	@Override
	public Object getResult() {
		final NameValueItem nVI = (NameValueItem) getResponseParams()
				.getSerializable("name_value_item");
		// Turns the percent entry into a fraction: an entered 35 gives 35 / 100 = 0.35.
		return nVI.getDouble(NameValueItem.TNameValueItem.EValue) / 100;
	}
}
