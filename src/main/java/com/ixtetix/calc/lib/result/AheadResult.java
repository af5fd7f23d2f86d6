/*
 * Fills a result view from an AheadOutput. setOutput keeps the output, and setViewsValue writes
 * two title values and six content rows from it; amounts pass through limitDouble2Dcimal and the
 * two last-time values through TimeUtil.getTime.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.TimeUtil;
import com.ixtetix.loancalculator.AheadOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

import lib.self.LogMgr;

public class AheadResult extends Result {
    private AheadOutput mOutput;
    public AheadResult(Input input, ViewGroup fillViewRoot) {
        super(input, fillViewRoot);
        // Logs each construction at info level.
        LogMgr.i("=====", "============AheadResult==");
    }
    @Override
    protected void setOutput(Output output) {
        // Any other Output type is ignored and mOutput stays null, so setViewsValue depends on an
        // AheadOutput having been passed first.
        if (output instanceof AheadOutput) {
            this.mOutput = (AheadOutput)output;
        }
    }
    @Override
    protected void setViewsValue() {
        // Calls run in a fixed order: first title, second title, then the content rows.
        addFirstTitleValues(getString(R.string.ahead_paidAmount), limitDouble2Dcimal(mOutput.getPaidAmount()));
        addSecondTitleValues(getString(R.string.ahead_paidInterest), limitDouble2Dcimal(mOutput.getPaidInterest()));
        // Time rows use addContentValues with no unit; money rows use addContentValuesNumber with
        // the 元 suffix.
        addContentValues(getString(R.string.ahead_originalLastTime), TimeUtil.getTime(mOutput.getOriginalLastTime()));
        addContentValuesNumber(getString(R.string.ahead_originalMonthPay), limitDouble2Dcimal(mOutput.getOriginalMonthPay()), "元");
        addContentValues(getString(R.string.ahead_newLastTime), TimeUtil.getTime(mOutput.getNewLastTime()));
        addContentValuesNumber(getString(R.string.ahead_nextMonthAmount), limitDouble2Dcimal(mOutput.getNextMonthAmount()), "元");
        addContentValuesNumber(getString(R.string.ahead_payOnceAmount), limitDouble2Dcimal(mOutput.getPayOnceAmount()), "元");
        addContentValuesNumber(getString(R.string.ahead_saveInterest), limitDouble2Dcimal(mOutput.getSaveInterest()), "元");
    }
 
}
