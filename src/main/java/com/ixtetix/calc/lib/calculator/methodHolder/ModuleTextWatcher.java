/*
 * Text watcher that, after the loan-month text changes, passes the new month count to each
 * rate-choosing module present in the current calculator. The IOpeningFunction given at
 * construction looks up modules by class. Four rate module classes are tried and absent ones are
 * skipped. The loan-month module supplies the integer handed to each rate module. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.ixtetix.calc.lib.calculator.methodHolder;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtetix.calc.lib.calculator.interfaces.IOpeningFunction;
import com.ixtetix.calc.lib.inputModules.CommercialAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.CommercialLoanRateModule;
import com.ixtetix.calc.lib.inputModules.FundAnnualRateModule;
import com.ixtetix.calc.lib.inputModules.FundLoanRateModule;
import com.ixtetix.calc.lib.inputModules.LoanMonthsModule;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;

import java.util.ArrayList;
import java.util.List;

public class ModuleTextWatcher extends MethodHolder implements TextWatcher {

    private TMethodId mMethodId;

    /**
     * Selects which behaviour afterTextChanged runs; the enum has a single constant.
     */
    public enum TMethodId {
        KLoanMonthChangeAnnualRate,

    }

    public ModuleTextWatcher(TMethodId id, Class<?> moduleKey, IOpeningFunction calc) {
        super(moduleKey, calc);
        mMethodId = id;
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        switch (mMethodId) {
            case KLoanMonthChangeAnnualRate:
                List<ChoseRateModule> rateModules = new ArrayList<ChoseRateModule>();
                // Each lookup is null-checked, so a calculator that carries only some of the four
                // rate modules still updates the ones it has.
                ChoseRateModule module = (ChoseRateModule) getCalc().getModule(CommercialAnnualRateModule.class);
                if (module != null) {
                    rateModules.add(module);
                }
                module = (ChoseRateModule) getCalc().getModule(FundAnnualRateModule.class);
                if (module != null) {
                    rateModules.add(module);
                }
                module = (ChoseRateModule) getCalc().getModule(FundLoanRateModule.class);
                if (module != null) {
                    rateModules.add(module);
                }
                module = (ChoseRateModule) getCalc().getModule(CommercialLoanRateModule.class);
                if (module != null) {
                    rateModules.add(module);
                }
                // The loan-month module is not null-checked, so this watcher needs a calculator
                // that contains it. Its value is read again for each rate module in the loop.
                LoanMonthsModule loanMonthModule = (LoanMonthsModule) getCalc()
                        .getModule(LoanMonthsModule.class);
                for (ChoseRateModule rateModule : rateModules) {
                    rateModule.changeLoanMonth(loanMonthModule.getValue().getInteger());
                }
                break;
        }

    }

}
