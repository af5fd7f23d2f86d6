/*
 * Two-option choice of early repayment method, with the left option for paying off in full and the
 * right option for paying off partly. getValue is true while the left option is checked. Changes
 * to the left button go to the calculator's KShowPartPay check listener. onCreate checks the left
 * option, so the value starts as true.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class AheadPayMethodModule extends BaseCheckLongModule {

	public AheadPayMethodModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	protected String getName() {
		return "提前还款方式";
	}

	@Override
	protected String getLeftName() {
		return "一次性还清";
	}

	@Override
	protected String getRightName() {
		return "部分还清";
	}
	
	@Override
	public void reset() {
		//do nothing
	}

	@Override
	public BooleanValue getValue() {
		return BooleanValue.valueOf(getRbLeft().isChecked());
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {
		// Only the left button gets a listener; choosing the right option still fires it, because
		// the left button is unchecked then, assuming the two buttons are exclusive.
		getRbLeft().setOnCheckedChangeListener
		(getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowPartPay, getClass()));
	}

	@Override
	public void handleResult(Object result) {
		//do nothing
	}

	@Override
	public void onCreate() {
		getRbLeft().setChecked(true);
	}
	
	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
}
