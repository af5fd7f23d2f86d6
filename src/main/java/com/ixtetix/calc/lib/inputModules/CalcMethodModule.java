/*
 * Two-option choice of how a loan is sized: by loan amount on the left or by house area on the
 * right. Each button is wired to its own check-listener id, and getValue reports whether the left
 * option is unchecked.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class CalcMethodModule extends BaseCheckLongModule {

	public CalcMethodModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}
	
	@Override
	public void reset() {
		//do nothing
	}
	
	@Override
	protected String getName() {
		return "计算方式";
	}

	@Override
	protected String getLeftName() {
		return "按贷款额度算";
	}

	@Override
	protected String getRightName() {
		return "按面积算";
	}


	@Override
	public BooleanValue getValue() {
		// Negated, so true means the left option is unchecked, which is the by-area choice when
		// the buttons are exclusive. After onCreate the value is false.
		return BooleanValue.valueOf(!getRbLeft().isChecked());
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void setListener() {
		// Both buttons get listeners with different ids, KShowUseMoneyMethodView and
		// KShowUseHouseMethodView, so each option triggers its own handler.
		getRbLeft().setOnCheckedChangeListener(
				getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowUseMoneyMethodView, getClass()));
		getRbRight().setOnCheckedChangeListener(
				getCalc().getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowUseHouseMethodView, getClass()));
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
