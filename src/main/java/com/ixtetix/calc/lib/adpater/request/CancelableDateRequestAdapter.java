/*
 * Describes a request that opens CancelableTimeWheelPopup with an empty bundle and reads the pick
 * back as an int under "date"; it shares code 10002 and that result shape with DateRequestAdapter.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.CancelableTimeWheelPopup;

public class CancelableDateRequestAdapter extends RequestAdapter {

	public CancelableDateRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10002;
	}

	@Override
	public Class<?> getTargetClass() {
		return CancelableTimeWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		// Bundle.getInt gives 0 when the date key is absent.
		return getResponseParams().getInt("date");
	}
}
