/*
 * Describes the request that opens BankWheelPopup under code 10012 with an empty bundle; getResult
 * reads the chosen bank name as a string, logs it and returns it, null if the key is absent.
 */
package com.ixtetix.calc.lib.adpater.request;

import android.os.Bundle;

import com.ixtetix.calc.lib.activity.popup.BankWheelPopup;

import lib.self.LogMgr;

public class GetBankRequestAdapter extends RequestAdapter {

	public GetBankRequestAdapter(Class<?> moduleClass) {
		super(moduleClass);
	}

	@Override
	public int getRequestCode() {
		return 10012;
	}

	@Override
	public Class<?> getTargetClass() {
		return BankWheelPopup.class;
	}

	@Override
	public Bundle getRequestParams() {
		return new Bundle();
	}

	@Override
	public Object getResult() {
		final String bank = getResponseParams().getString("bank_name");
		LogMgr.i("www", "bank name==" + bank);
		return bank;
	}
}
