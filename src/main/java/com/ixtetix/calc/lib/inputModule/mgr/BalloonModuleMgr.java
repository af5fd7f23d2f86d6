/*
 * Prepares the inputs for the balloon loan. initModules registers the modules, and calcMethod
 * copies their values into a reused BalloonInput. The rate change is not read directly; it is
 * derived from a change count and a per-change value.
 */
package com.ixtetix.calc.lib.inputModule.mgr;

import com.ixtetix.calc.lib.inputModule.mgr.base.BaseModuleMgr;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.LoanAmoutModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.PayMethodModule;
import com.ixtetix.calc.lib.inputModules.RateChangeModule;
import com.ixtetix.calc.lib.inputModules.RateChangeValueModule;
import com.ixtetix.calc.lib.inputModules.SetPayMonthModule;
import com.ixtetix.calc.lib.interfaces.ICalculatorActivityOpeningMethod;
import com.ixtetix.loancalculator.BalloonInput;
import com.ixtetix.loancalculator.Input;

public class BalloonModuleMgr extends BaseModuleMgr {
    
    /**
     * Shared by all calls to calcMethod, which changes it and returns it.
     */
    BalloonInput input = new BalloonInput();
    
    public BalloonModuleMgr(ICalculatorActivityOpeningMethod cactivity) {
        super(cactivity);
    }
    
    @Override
    protected void initModules() {
        addModule(LoanAmoutModule.class);
        addModule(LoanMonthsModule.class);
        addModule(PayMethodModule.class);
        addModule(CommercialAnnualRateModule.class);
        addModule(RateChangeModule.class);
        addModule(RateChangeValueModule.class);
        addModule(SetPayMonthModule.class);
    }
    
    @Override
    protected Input calcMethod() {
        input.setAnnualRate(getDouble(CommercialAnnualRateModule.class));
        input.setCalcMonths(getInteger(SetPayMonthModule.class));
        // Fixed at 1, because no registered module supplies it.
        input.setInstalmentMonth(1);
        input.setLoanAmount(getDouble(LoanAmoutModule.class));
        input.setLoanMonths(getInteger(LoanMonthsModule.class));
        input.setMethod(getBoolean(PayMethodModule.class));
        
        // The total rate change is the count times the per-change value. For example, 2 changes of
        // 0.25 give 0.5, and a count of 0 gives 0 whatever the value module holds.
        int rateChangeTimes = getInteger(RateChangeModule.class);
        input.setRateChange(rateChangeTimes * getDouble(RateChangeValueModule.class));
        
        return input;
    }
    
    @Override
    public String getCalcTitleName() {
        return "气球贷";
    }
    
}
