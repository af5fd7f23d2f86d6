/*
 * Describes the request that opens DateWheelPopup under code 10013 with no parameters; getResult
 * reads the picked date as a long, logs it, and returns it boxed as a Long.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.DateWheelPopup;

import lib.self.LogMgr;

public class DepositDateRequestAdapter extends RequestAdapter {

	public DepositDateRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10013;
	}

	@Override
	public Class<?> getTargetClass() {
		return DateWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		final long date = getResponseParams().getLong("date");
		LogMgr.i("www", "date==" + date);
		return date;
	}
}
