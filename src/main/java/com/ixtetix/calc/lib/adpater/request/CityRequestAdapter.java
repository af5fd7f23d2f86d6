/*
 * Describes the request that opens CityListActivity under code 10009, passing the current city
 * item as a serializable extra and reading the picked city back as a serializable object.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.CityListActivity;
import com.ixtetix.calc.lib.bean.persntax.CityIFItem;

public class CityRequestAdapter extends RequestAdapter {

	private CityIFItem citiInfo;

	public CityRequestAdapter(Class<?> moduleClass, CityIFItem cityInfo) {
		super(moduleClass);
		citiInfo = cityInfo;
	}

	@Override
	public int getRequestCode() {
		return 10009;
	}

	@Override
	public Class<?> getTargetClass() {
		return CityListActivity.class;
	}

	@Override
	public Bundle getRequestParams() {
		final Bundle bundle = new Bundle();
		bundle.putSerializable("CityInfo", citiInfo);
		return bundle;
	}

	@Override
	public Object getResult() {
		final Bundle bundle = getResponseParams();
		// With no response bundle set, the result is null rather than a bundle lookup.
		if (null == bundle)
			return null;
		return bundle.getSerializable("city");
	}

}
