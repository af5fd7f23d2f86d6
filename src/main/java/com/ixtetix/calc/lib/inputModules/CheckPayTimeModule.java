/*
 * Date field for looking up the repayment state at a chosen time. It uses the same KGetAheadDate
 * click handler and the same two-step validation as the early repayment date: first a missing date
 * is rejected, then the holder's range check applies.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseDateModule;

public class CheckPayTimeModule extends ChoseDateModule {

	public CheckPayTimeModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	public boolean validate() {
		// An unset date shows the choose-a-time alert and returns false before the range check.
		if(    getValue().invalid()){
			getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择时间");
			return false;
		}
		
		// Reuses the early repayment range check, so the date must fall between the first
		// repayment and the end of the loan term.
		return getCalc().getValidationMethodHolder()
		.showAlertWindowForSetAheadTime(this, "该时间不能先于首次还款时间", "该时间不能后于贷款期限");
	}

	@Override
	protected String getName() {
		return "查询还款时间";
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetAheadDate, getClass()));
	}

	@Override
	public void onCreate() {
		
	}


}
