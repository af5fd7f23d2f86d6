/*
 * Describes the request that opens ModeWheelPopup under code 10006 with an empty bundle and
 * returns the chosen mode as the string stored under the mode key.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.ModeWheelPopup;

public class ModeRequestAdapter extends RequestAdapter {

	public ModeRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10006;
	}

	@Override
	public Class<?> getTargetClass() {
		return ModeWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		return getResponseParams().getString("mode");
	}

}
