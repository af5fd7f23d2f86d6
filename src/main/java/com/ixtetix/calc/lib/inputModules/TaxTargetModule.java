/*
 * Two-option toggle for the tax target, with 新购房 on the left and 已购独栋住宅 on the right. The left
 * option is checked on create and reset, and every state validates.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

public class TaxTargetModule extends BaseCheckLongModule {

	public TaxTargetModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}
	
	@Override
	public void reset() {
		// Restores the default left selection, so getValue returns true after a reset.
		getRbLeft().setChecked(true);
	}

	@Override
	public BooleanValue getValue() {
		// true exactly when the left option is checked, the reverse mapping of PayMethodModule.
		return BooleanValue.valueOf(getRbLeft().isChecked());
	}

	@Override
	public boolean validate() {
		return true;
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
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
	
	@Override
	protected String getLeftName() {
		return "新购房";
	}

	@Override
	protected String getRightName() {
		return "已购独栋住宅";
	}
	
	@Override
	protected String getName() {
		return "征税对象";
	}
	
}
