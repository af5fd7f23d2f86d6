/*
 * Percentage input for a rate change. A LimitedEditText takes up to two decimals and at most 100,
 * and getValue divides the text by 100. validate alerts on an invalid value unless the row is
 * gone. getContentRightEdgeOffsetX measures where the content ends by subtracting the arrow and
 * unit widths and margins.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.views.LimitedEditText;

public class RateChangeValueModule extends com.ixtetix.calc.lib.inputModules.base.Module<DoubleValue> {

	public RateChangeValueModule(Context context, IModuleMgr calc) {
		super(context, calc);

		mEtContent = (LimitedEditText) findViewById(R.id.content_et_module_rate_change_value);
		mEtContent.setDecimalCount(2);
		mEtContent.setChangeColor(true);
		mEtContent.setMaxValue(KMaxRate); // 注意此处设为double值
		
		mRightArrow = findViewById(R.id.right_arrow_iv_module_rate_change_value);
		mTvUnit = (TextView) findViewById(R.id.unit_tv_module_rate_change_value);
	}
	
	private LimitedEditText mEtContent;
	private TextView mTvUnit;
	private View mRightArrow;

	@Override
	public void reset() {
		// "0" makes getValue return 0.0 after a reset.
		mEtContent.setText("0");
	}

	@Override
	protected int getViewResId() {
		return R.layout.module_rate_value;
	}

	@Override
	public DoubleValue getValue() { // 各Value外部均不做multi或div
		// Empty text counts as "0". Example: "2.5" gives 2.5 / 100 = 0.025. Text that
		// Double.valueOf cannot parse throws NumberFormatException.
		if (TextUtils.isEmpty(mEtContent.getText()))
			return DoubleValue.valueOf(Double.valueOf("0") / 100);
		else
			return DoubleValue.valueOf(Double.valueOf(mEtContent.getText()
					.toString()) / 100);
	}

	@Override
	public boolean validate() {
		
		// A gone row passes without reading the field.
		if (isGone()) return true;
		
		if (getValue().invalid()) {
			getCalc().getValidationMethodHolder().showAlertWindow(this,
					"请输入浮动比率");
			return false;
		}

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
	}

	
	@Override
	public int getContentRightEdgeOffsetX() {
		// Each view must use MarginLayoutParams, or these casts throw ClassCastException.
		ViewGroup.MarginLayoutParams ivArrowLp = (ViewGroup.MarginLayoutParams)mRightArrow.getLayoutParams();
		ViewGroup.MarginLayoutParams etLp = (ViewGroup.MarginLayoutParams)mEtContent.getLayoutParams();
		ViewGroup.MarginLayoutParams tvUnitLp = (ViewGroup.MarginLayoutParams)mTvUnit.getLayoutParams();
		
		// Example: width 720, arrow 40 with margins 10+10, edit right margin 5, unit margins 4+4
		// and unit width 50 give 720-40-20-5-8-50 = 597. Before layout, the widths are 0.
		return this.getWidth() - mRightArrow.getWidth()
				- ivArrowLp.leftMargin - ivArrowLp.rightMargin
				- etLp.rightMargin - tvUnitLp.leftMargin
				- tvUnitLp.rightMargin - mTvUnit.getWidth();
	}
	
	@Override
	protected String getName() {
		return "利率浮动比率";
	}
	
	/**
	 * 100 percent becomes 1.0 after the division in getValue.
	 */
	private final double KMaxRate = 100; // 注意此处为百分数,使用时要除以100
}
