/*
 * Base class for a loan result screen. The constructor runs the calculation once through
 * LoanCalculator on the given Input and hands the Output to the subclass through setOutput. It
 * then calls setViewsValue, where the subclass builds rows with the add helpers. Each helper
 * creates a fresh module, fills its texts and appends its root view to the decor container, so
 * rows appear in the order the helpers are called.
 */
package com.ixtetix.calc.lib.result.base;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.resultModules.ContentResultModule;
import com.ixtetix.calc.lib.resultModules.FirstHeadResultModule;
import com.ixtetix.calc.lib.resultModules.LabelResultModule;
import com.ixtetix.calc.lib.resultModules.NoteResultModule;
import com.ixtetix.calc.lib.resultModules.NumberResultModule;
import com.ixtetix.calc.lib.resultModules.SecondHeadResultModule;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;
import com.ixtetix.loancalculator.Output;

import lib.self.util.res.ResLoader;
import lib.self.utils.NumberUtil;

public abstract class Result {

    protected static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    protected static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Container that receives every row. Nothing here removes views, so each Result built on the
     * same container adds its rows after any rows already there.
     */
    private ViewGroup mDecorView;

    /**
     * setOutput must come before setViewsValue so the views can read the stored output. Both run
     * inside this constructor, before the subclass constructor body and its field initializers, so
     * subclass fields that have initializers are not yet set when they run.
     */
    public Result(final Input input, final ViewGroup decorView) {
        mDecorView = decorView;
        Output output = LoanCalculator.getLoanResult(input);
        setOutput(output);
        setViewsValue();
    }

    protected String limitDouble2Dcimal(final double value) {
        return NumberUtil.limitDoubleDecimal(value, 2);
    }

    protected abstract void setOutput(final Output output);

    protected abstract void setViewsValue();

    protected String getString(final int resId) {
        return ResLoader.getString(resId);
    }

    protected ViewGroup getDecorView() {
        return mDecorView;
    }

    protected void addContentValues(final String name, final String value) {
        ContentResultModule module = new ContentResultModule();
        module.setName(name);
        module.setValue(value);
        mDecorView.addView(module.getView());
    }

    /**
     * uint is the unit text shown beside the animated number.
     */
    protected void addContentValuesNumber(final String name,
            final String value, final String uint) {
        NumberResultModule module = new NumberResultModule();
        module.setName(name);
        module.setValue(value);
        module.setUnit(uint);
        mDecorView.addView(module.getView());
    }

    protected void addFirstTitleValues(final String name, final String value) {
        FirstHeadResultModule module = new FirstHeadResultModule();
        module.setName(name);
        module.setValue(value);
        mDecorView.addView(module.getView());
    }

    protected void addSecondTitleValues(final String name, final String value) {
        SecondHeadResultModule module = new SecondHeadResultModule();
        module.setName(name);
        module.setValue(value);
        mDecorView.addView(module.getView());
    }

    protected void addLabelContent(final String label) {
        LabelResultModule module = new LabelResultModule();
        module.setLabel(label);
        mDecorView.addView(module.getView());
    }

    protected void addLabelNote() {
        NoteResultModule module = new NoteResultModule();
        mDecorView.addView(module.getView());
    }
}
