/*
 * Selector row for how repayments change. The calculator's KGetMode click handler delivers a mode
 * string to handleResult, which stores it, shows its first clause and hides the tip. getValue maps
 * the stored string to a Boolean, or to null when nothing matches. validate alerts on null.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

public class ProcessModeModule extends
		BaseSelectShowTextModule<BooleanValue> {

	public ProcessModeModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	public BooleanValue getValue() {
		
		// A gone row reports true, so it never fails validation.
		if (isGone()) return BooleanValue.valueOf(true);
		
		if (mMode.equals("减少月还款额，还款期不变"))
			return BooleanValue.valueOf(true);
		if (mMode.equals("缩短还款年限，月还款额基本不变"))
			return BooleanValue.valueOf(false);

		// Reached for the empty string after reset or for any unknown text; validate treats this
		// null as no selection.
		return null;
	}

	@Override
	public boolean validate() {
		if (getValue() == null) {
			getCalc().getValidationMethodHolder().showAlertWindow(this,
					"请选择处理方式");
			return false;
		} else {
			return true;
		}

	}

	@Override
	public void setListener() {
		setOnClickListener(getCalc().getOnModuleClickLsnInstance(
				OnModuleClickLsn.TMethodId.KGetMode, this.getClass()));
	}

	private String mMode = "";

	/**
	 * Example: "减少月还款额，还款期不变" is stored whole but displays "减少月还款额". A string without the
	 * full-width comma displays unchanged.
	 */
	private void setModeText(String mode) {
		mMode = mode;
		String [] arr = mode.split("，");
		setLastText(arr[0]);
	}

	@Override
	public void handleResult(Object result) {
		// A result that is not a String throws ClassCastException here.
		String mode = (String) result;
		setModeText(mode);
		showTip(false); // 同时需要隐藏
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void reset() {
		super.reset();
		
		// Cleared after super.reset(), so getValue returns null until a new mode arrives.
		mMode = "";
	}

	@Override
	protected String getName() {
		return "处理方式";
	}

}
