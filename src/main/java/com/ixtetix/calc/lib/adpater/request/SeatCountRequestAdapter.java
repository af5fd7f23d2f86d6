/*
 * Declares request code 10007 with an empty parameter bundle but no target class, and its
 * getResult always returns null.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

public class SeatCountRequestAdapter extends RequestAdapter {

	public SeatCountRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10007;
	}

	@Override
	public Class<?> getTargetClass() {
		return null;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		return null;
	}

}
