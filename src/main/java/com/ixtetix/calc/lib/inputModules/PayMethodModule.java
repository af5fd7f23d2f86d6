/*
 * Two-option toggle for the repayment method, with 等额本息 on the left and 等额本金 on the right.
 * onCreate and reset both check the left option.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class PayMethodModule extends BaseCheckLongModule {

	public PayMethodModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	public BooleanValue getValue() { // 各Value外部均不做multi或div
		// true means the left option is not checked. With the default left selection after
		// onCreate or reset, the value is false.
		return BooleanValue.valueOf(!(getRbLeft().isChecked()));
	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void handleResult(Object result) {

	}

	@Override
	public void onCreate() {
		getRbLeft().setChecked(true);
	}

	@Override
	public void reset() {
		getRbLeft().setChecked(true);
	}

	@Override
	public boolean validate() {
		// The toggle needs no typed input, so there is nothing to reject.
		return true;
	}

	@Override
	protected String getLeftName() {
		return "等额本息";
	}

	@Override
	protected String getRightName() {
		return "等额本金";
	}

	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
	
	@Override
	protected String getName() {
		return "还款方式";
	}
}
