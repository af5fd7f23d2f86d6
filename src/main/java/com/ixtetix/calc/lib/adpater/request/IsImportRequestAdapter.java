/*
 * Declares request code 10004 but supplies no target class, no parameters and no result, returning
 * null for each.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

public class IsImportRequestAdapter extends RequestAdapter {

	public IsImportRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10004;
	}

	@Override
	public Class<?> getTargetClass() {
		return null;
	}

	@Override
	public Bundle getRequestParams() {
		return null;
	}

	@Override
	public Object getResult() {
		return null;
	}

}
