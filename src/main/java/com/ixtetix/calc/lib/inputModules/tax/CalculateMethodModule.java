/*
 * A two-option radio control that chooses between computing after-tax pay (left) and
 * back-calculating pre-tax pay (right). onCreate and reset both check the left button. Each change
 * of selection posts a message carrying Paint.Align.LEFT or RIGHT to the module's handler, so
 * another part of the program can react. It then fully resets the shared LocalInsureFundInfo.
 * getValue() reports the choice as a BooleanValue that is true for the right option.
 */
package com.ixtetix.calc.lib.inputModules.tax;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.RadioGroup;

import com.ixtetix.calc.lib.bean.incomeTax.LocalInsureFundInfo;
import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.inputModules.base.BaseCheckLongModule;

/**
 * 计算方式的模块
 */
public class CalculateMethodModule extends BaseCheckLongModule {
	
	/**
	 * Message code the receiving handler uses to recognise a change of calculation method; the
	 * value must match on that side.
	 */
	private static final int KWhatChangeSalaryModuleName = 110;

	public CalculateMethodModule(Context context, IModuleMgr calc) {
		super(context, calc);
	}

	@Override
	protected String getLeftName() {
		return "计算税后";
	}

	@Override
	protected String getRightName() {
		return "反推税前";
	}

	@Override
	protected String getName() {
		return "计算方式";
	}

	@Override
	public void reset() {
		getRbLeft().setChecked(true);	// left dft selected
	}

	@Override
	public boolean validate() {
		// nothing to do
		return true;
	}

	@Override
	public void setListener() {
		getRg().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// When there is no handler the message is skipped, but the reset below still runs.
				Handler handler = getHandler();
				if (handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = KWhatChangeSalaryModuleName;
					// Any checked id other than the left button's, the right button included, maps
					// to RIGHT.
					if (checkedId == getRbLeft().getId()) {
						msg.obj = Paint.Align.LEFT;
					} else {
						msg.obj = Paint.Align.RIGHT;
					}
					handler.sendMessage(msg);
				}
				LocalInsureFundInfo.reset();
			}
		});
	}

	@Override
	public void handleResult(Object result) {
		// nothing to do
	}

	@Override
	public void onCreate() {
		getRbLeft().setChecked(true);
	}

	/**
	 * right
	 * 
	 */
	@Override
	public BooleanValue getValue() {
		// Left checked gives false; right checked gives true.
		return BooleanValue.valueOf(!getRbLeft().isChecked());
	}

	@Override
	public int getContentRightEdgeOffsetX() {
		return 0;
	}
	

}
