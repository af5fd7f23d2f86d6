package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.BooleanValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;

/**
 * Two-choice module: a radio group with a left and a right button, named by getLeftName and
 * getRightName. The layout comes from the Long/Short subclasses.
 */
public abstract class BaseCheckModule extends Module<BooleanValue> {

    private RadioGroup mRg;
    private RadioButton mRbLeft;
    private RadioButton mRbRight;

    public BaseCheckModule(Context context, IModuleMgr calc) {
        super(context, calc);

        mRg = (RadioGroup) findViewById(R.id.rg_select);
        mRbLeft = (RadioButton) findViewById(R.id.left_rb_select);
        mRbRight = (RadioButton) findViewById(R.id.right_rb_select);
        mRbLeft.setText(getLeftName());
        mRbRight.setText(getRightName());
    }

    protected abstract String getLeftName();

    protected abstract String getRightName();

    public RadioGroup getRg() {
        return mRg;
    }

    public RadioButton getRbLeft() {
        return mRbLeft;
    }

    public RadioButton getRbRight() {
        return mRbRight;
    }
}
