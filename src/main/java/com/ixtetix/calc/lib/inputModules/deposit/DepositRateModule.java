/*
 * Deposit-rate row built on ChoseRateModule but driven by plain Double rates rather than
 * RateWheelResult. onCreate loads BankRateKeeper's bank-to-rate map and shows the first bank's
 * rate, and handleResult shows a picked Double. The text that setRate(double) writes is what the
 * inherited getValue parses back into a fraction.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;

import com.ixtetix.calc.lib.bean.deposit.BankRateKeeper;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.ChoseRateModule;
import com.ixtetix.calc.lib.util.PercentUtil;

import java.util.HashMap;

public class DepositRateModule extends ChoseRateModule {

    /**
     * Separate from the base class's private RateWheelResult field of the same name.
     */
    private Double mRate;
    /**
     * Read once at class load; this bank must be a key in the rate map for onCreate and reset to
     * find a rate to unbox.
     */
    private static final String KDefaultBank = BankRateKeeper.getInstance().getBanks().get(0);
    private HashMap<String, Double> mBankRates;

    public DepositRateModule(Context context, IModuleMgr calc) {
        super(context, calc);
        showTip(false);
    }

    @Override
    protected String getName() {
        return "存款利率";
    }

    @Override
    public void setListener() {
        setOnClickListener(getCalc().<DepositRateModule>getOnModuleClickLsnInstance(
                OnModuleClickLsn.TMethodId.KDepositRate, this.getClass()));
    }

    @Override
    public void onCreate() {
        BankRateKeeper bankRateKeeper = BankRateKeeper.getInstance();
        // mBankRates is filled only here, so reset needs onCreate to have run first.
        mBankRates = bankRateKeeper.getBankRate();
        mRate = mBankRates.get(KDefaultBank);
        // The Double unboxes to double, so this calls the overload below and not the base
        // setRate(RateWheelResult).
        setRate(mRate);
    }

    @Override
    public void reset() {
        // super.reset passes null, which resolves to the base setRate(RateWheelResult) and clears
        // that field; the default bank's rate is then shown again.
        super.reset();
        mRate = mBankRates.get(KDefaultBank);
        setRate(mRate);
    }

    @Override
    public void handleResult(Object obj) {
        // Non-Double results are ignored and the shown rate is kept.
        if (obj instanceof Double) {
            mRate = (Double) obj;
            setRate(mRate);
        }
    }

    public void setRate(double mrate) {
        // This overloads rather than overrides the base setRate: it writes only the last text and
        // stores no RateWheelResult. Nothing in this class stores one, so the inherited
        // changeLoanMonth finds no held result to update.
        super.setLastText(PercentUtil.toPercentStyle(mrate, 2));
    }
}
