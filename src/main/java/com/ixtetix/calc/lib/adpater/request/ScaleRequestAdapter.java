/*
 * Describes the request that opens InsureFundActivity under code 10010, passing the constructor's
 * boolean as CalcMode and returning the serializable scale entry of the response unchanged.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.InsureFundActivity;

public class ScaleRequestAdapter extends RequestAdapter {

	/**
	 * Fixed at construction and sent as CalcMode on every request.
	 */
	private boolean mMode;

	public ScaleRequestAdapter(Class<?> moduleClass, boolean mode) {
		super(moduleClass);
		mMode = mode;
	}

	@Override
	public int getRequestCode() {
		return 10010;
	}

	@Override
	public Class<?> getTargetClass() {
		return InsureFundActivity.class;
	}

	@Override
	public Bundle getRequestParams() {
		final Bundle bundle = new Bundle();
		bundle.putBoolean("CalcMode", mMode);
		return bundle;
	}

	@Override
	public Object getResult() {
		return getResponseParams().getSerializable("scale");
	}

}
