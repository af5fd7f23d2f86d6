/*
 * Base for requests that open a target class under a request code, send getRequestParams as input
 * and later parse the stored response bundle in getResult; setResponseParams must run before
 * getResult, since subclasses read the bundle it keeps.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

public abstract class RequestAdapter {

	private Class<?> mModuleClass;
	private Bundle mResponse;

	public RequestAdapter(Class<?> moduleClass) {
		mModuleClass = moduleClass;
	}

	public Class<?> getModuleKey() {
		return mModuleClass;
	}

	public void setResponseParams(final Bundle p) {
		mResponse = p;
	}

	public Bundle getResponseParams() {
		return mResponse;
	}

	public abstract int getRequestCode();

	public abstract Class<?> getTargetClass();

	public abstract Bundle getRequestParams();

	public abstract Object getResult();
}
