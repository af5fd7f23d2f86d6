/*
 * Three-way radio row built from the module_select_three layout, labelled 无, 上浮 and 下浮 from left
 * to right. getValue maps the checked button to 0, 1 or -1. Each button's check change goes to the
 * calculator's KShowChangeRate listener. onCreate and reset select the left button, and validate
 * accepts every state.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.widget.RadioButton;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.IntegerValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnCheckLsn;

public class RateChangeModule extends com.ixtetix.calc.lib.inputModules.base.Module<IntegerValue> {

	public RateChangeModule(Context context, IModuleMgr calc) {
		super(context, calc);

		// The order left, mid, right puts KUp in the middle and KDown on the right, matching the
		// values 1 and -1 in getValue.
		setRbNames(KNone, KUp, KDown);
	}

	public static final String KNone = "无";
	public static final String KUp = "上浮";
	public static final String KDown = "下浮";

	/**
	 * These initialisers run after super(...) returns but before setRbNames, so the layout must
	 * already be inflated at that point.
	 */
	private RadioButton mRbLeft = (RadioButton) findViewById(R.id.left_rb_select_three);
	private RadioButton mRbRight = (RadioButton) findViewById(R.id.right_rb_select_three);
	private RadioButton mRbMiddle = (RadioButton) findViewById(R.id.middle_rb_select_three);

	protected void setRbNames(String left, String mid, String right) {
		mRbLeft.setText(left);
		mRbMiddle.setText(mid);
		mRbRight.setText(right);
	}

	@Override
	public void reset() {
		mRbLeft.setChecked(true);
	}

	@Override
	protected int getViewResId() {
		return R.layout.module_select_three;
	}

	@Override
	public IntegerValue getValue() {
		if (mRbLeft.isChecked())
			return IntegerValue.valueOf(0);
		if (mRbMiddle.isChecked())
			return IntegerValue.valueOf(1);
		if (mRbRight.isChecked())
			return IntegerValue.valueOf(-1);

		// null is returned only when no button is checked.
		return null;
	}

	@Override
	public boolean validate() { // validate()和用户是否可见是两回事，无论用户可不可见都得校验
		return true;
	}

	@Override
	public void setListener() {
		// Each button gets its own KShowChangeRate listener, so a change on any of the three
		// reaches that handler.
		mRbLeft.setOnCheckedChangeListener(getCalc()
				.getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowChangeRate,
						this.getClass()));
		mRbMiddle.setOnCheckedChangeListener(getCalc()
				.getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowChangeRate,
						this.getClass()));
		mRbRight.setOnCheckedChangeListener(getCalc()
				.getOnCheckListenerInstance(OnCheckLsn.TMethodId.KShowChangeRate,
						this.getClass()));
	}

	@Override
	public void handleResult(Object result) {
	}

	@Override
	public void onCreate() {
		mRbLeft.setChecked(true);
	}
	
	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}

	@Override
	protected String getName() {
		return "利率浮动方式";
	}

}
