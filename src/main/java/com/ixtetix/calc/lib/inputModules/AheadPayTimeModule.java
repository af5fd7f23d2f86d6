/*
 * Date field for the early repayment time. A click goes to the calculator's KGetAheadDate handler,
 * and validate rejects a missing date and then defers the range check to the validation holder.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseDateModule;

public class AheadPayTimeModule extends ChoseDateModule {

	public AheadPayTimeModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	public boolean validate() {
		
		// A date that is not set shows the choose-a-time alert and fails before any range check
		// runs.
		if(    getValue().invalid()){
			getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择时间");
			return false;
		}
		
		// The holder's result is returned directly; its two messages cover a date before the first
		// repayment and a date after the loan term.
		return getCalc().getValidationMethodHolder()
		.showAlertWindowForSetAheadTime(this, "该时间不能先于首次还款时间", "该时间不能后于贷款期限");
	}

	@Override
	protected String getName() {
		return "提前还款时间";
	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance
		(OnModuleClickLsn.TMethodId.KGetAheadDate, AheadPayTimeModule.class));
	}

	@Override
	public void onCreate() {
		
	}
	
}
