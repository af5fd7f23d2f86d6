/*
 * Bank selector row. It shows the chosen bank name and, on each new choice, posts that name
 * through the handler from setHandler under the message code KWhatBankRate. onCreate and reset
 * both restore the first bank in BankRateKeeper's list.
 */
package com.ixtetix.calc.lib.inputModules.deposit;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixtetix.calc.lib.bean.deposit.BankRateKeeper;
import com.ixtetix.calc.lib.bean.value.DoubleValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.calculator.methodHolder.OnModuleClickLsn;
import com.ixtetix.calc.lib.inputModules.base.BaseSelectShowTextModule;

public class BankModule extends BaseSelectShowTextModule<DoubleValue> {

    /**
     * Read once at class load from the first entry of BankRateKeeper's bank list, so that list
     * must be non-empty by then.
     */
    private static String KDefaultBank = BankRateKeeper.getInstance().getBanks().get(0);
    private String mBank;
    private static final int KWhatBankRate = 111;

    public BankModule(Context context, IModuleMgr calc) {
        super(context, calc);
        showTip(false);
    }

    @Override
    protected String getName() {
        return "银行";
    }

    @Override
    public DoubleValue getValue() {
        return null;
    }

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void setListener() {
        // A click runs the KGetBank method; the chosen name comes back through handleResult.
        setOnClickListener(getCalc().<BankModule>getOnModuleClickLsnInstance(
                OnModuleClickLsn.TMethodId.KGetBank, this.getClass()));
    }

    @Override
    public void handleResult(Object obj) {
        // Results that are not Strings are ignored, and the shown bank stays as it was.
        if (obj instanceof String) {
            mBank = (String) obj;
            setLastText(mBank);

            Handler h = getHandler();
            // Without a handler only the text changes, and nothing else is notified.
            if (h != null) {
                Message msg = h.obtainMessage();
                msg.what = KWhatBankRate;
                msg.obj = mBank;
                h.sendMessage(msg);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Hides the tip again after the base reset, matching the constructor.
        showTip(false);
        mBank = KDefaultBank;
        setLastText(mBank);
    }

    @Override
    public void onCreate() {
        mBank = KDefaultBank;
        setLastText(mBank);
    }
}
