/*
 * Rate-picker module for the housing-fund loan rate. It shares the KGetFundAnnualRate click
 * handler with FundAnnualRateModule. Validation passes while the view is GONE, and otherwise asks
 * the user to choose a rate when the value is invalid.
 */
package com.ixtetix.calc.lib.inputModules;

import android.content.Context;
import android.view.View;

import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;

public class FundLoanRateModule extends ChoseRateModule {

    @Override
    protected String getName() {
        return "公积金贷款利率";
    }

    /**
     * This is an empty override that does not call super.onCreate.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public boolean validate() {
        // Only View.GONE skips the check, so an INVISIBLE module is still validated.
        if(getVisibility() == View.GONE){
            return true;
        }
        if(getValue().invalid()){
            getCalc().getValidationMethodHolder().showAlertWindow(this, "请选择贷款利率！");
            return false;
        }
        
        return true;
    }
    
    @Override
    public void setListener() {
        setOnClickListener(getCalc().getOnModuleClickLsnInstance(OnModuleClickLsn.TMethodId.KGetFundAnnualRate, this.getClass()));
    }

    public FundLoanRateModule(Context context, IModuleMgr calc) {
        super(context, calc);
    }

}
