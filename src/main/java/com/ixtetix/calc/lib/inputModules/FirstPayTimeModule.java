/*
 * Date-picker module for the first repayment date. Clicks go to the calculator's KGetFirstDate
 * handler, and validate asks the user to pick a time when the chosen date reports itself invalid.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseDateModule;

public class FirstPayTimeModule extends ChoseDateModule{

    public FirstPayTimeModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

    @Override
    public boolean validate() {
        // There is no isGone() short-circuit here, so an invalid date fails validation whatever
        // the module's visibility.
        if(getValue().invalid()){
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择时间");
            return false;
        }
        return true;
    }

    @Override
    protected String getName() {
        return "首次还款时间";
    }

    /**
     * This is an empty override that does not call super.onCreate.
     */
    @Override
    public void onCreate() {
        
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetFirstDate, this.getClass()));
    }

}
