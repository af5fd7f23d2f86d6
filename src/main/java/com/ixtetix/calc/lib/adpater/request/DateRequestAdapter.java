/*
 * Describes the request that opens TimeWheelPopup under code 10002 with an empty bundle, returning
 * the picked value as an int read from the date key, or 0 if that key is absent.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.TimeWheelPopup;

public class DateRequestAdapter extends RequestAdapter {

	public DateRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10002;
	}

	@Override
	public Class<?> getTargetClass() {
		return TimeWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		return getResponseParams().getInt("date");
	}
}
