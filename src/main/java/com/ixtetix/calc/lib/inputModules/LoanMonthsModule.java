/*
 * Loan term shown in years and reported in months, set by picking rather than typing. The click
 * handler depends on the mode, and the picked text comes back through handleResult, which also
 * switches to the value colour. onCreate attaches a KLoanMonthChangeAnnualRate text watcher, and
 * reset returns the text to the grey colour.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.IntegerValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.ModuleTextWatcher;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BasePlainTextModule;

public class LoanMonthsModule extends BasePlainTextModule<IntegerValue> {

    /**
     * These mode values are what setListener switches on, KCarMode for KGetCarLoanMonth and
     * KNormalMode for KGetLoanMonth.
     */
    public static final int KCarMode = 1;
    public static final int KNormalMode = 2;
    
    /**
     * The mode is set to KNormalMode by the constructor and read only when setListener runs, so
     * setMode must be called before setListener to change which handler is bound.
     */
    private int mMode;
    
    public LoanMonthsModule(Context context,IModuleMgr calc){
        super(context,calc);
        setContentEditable(false);
        setRightArrowVisibility(View.VISIBLE);
        mMode = KNormalMode;
    }
    
    public void setMode(int mode){
        mMode = mode;
    }

    @Override
    public IntegerValue getValue() {
        // Years times 12 gives months, for example "20" gives 240 and "2.5" gives 30. The int cast
        // truncates, so "0.1" becomes 1.2 and then 1. The text must parse, because Double.valueOf
        // throws NumberFormatException on empty or non-numeric text.
        final double mouth = (Double.valueOf(getText())) * 12;

        return IntegerValue.valueOf((int) mouth);
    }

    @Override
    public void setListener() {
        switch (mMode) {
        case KCarMode:
            setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetCarLoanMonth, this.getClass()));
            break;
        case KNormalMode:
            setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetLoanMonth, this.getClass()));
            break;
        // Any other mode leaves the click listener unset.
        default:

            break;
        }

    }

    @Override
    public void handleResult(Object result) {
        // The result must be a String holding the year text, otherwise the cast throws
        // ClassCastException.
        setText((String) result);
        // The value colour marks a picked term, and reset swaps it back to R.color.text_ccc.
        setTextColor(R.color.calc_text_color_value);
    }

    @Override
    public void onCreate() {
        // The base onCreate runs before the watcher is attached.
        super.onCreate();
        // The watcher is keyed to KLoanMonthChangeAnnualRate, so each change to the term text
        // reaches the calculator's handler for that id.
        setTextChangeWatcher(getCalc().getModuleTextWatcherInstance(ModuleTextWatcher.TMethodId.KLoanMonthChangeAnnualRate, this.getClass()));
    }

    @Override
    public void reset() {
        super.reset();
        // After the base reset, the text goes back to the grey colour, the counterpart of the
        // colour set in handleResult.
        setTextColor(R.color.text_ccc);
    }

    @Override
    public boolean validate() {
        // There is no visibility short-circuit here, so an invalid term fails validation even if
        // the module is hidden.
        if (getValue().invalid()) {
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择期限！");

            return false;
        }

        return true;
    }

    @Override
    protected String getName() {
        return "贷款期限";
    }

    @Override
    protected String getUnit() {
        return "年";
    }

}
