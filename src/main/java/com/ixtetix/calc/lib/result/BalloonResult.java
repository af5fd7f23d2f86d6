/*
 * Fills a result view from a BalloonOutput: two title values, a percent-styled new rate, five
 * money rows in 元, and a closing note label.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.PercentUtil;
import com.ixtetix.loancalculator.BalloonOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

public class BalloonResult extends Result {
    private BalloonOutput mOutput;
    public BalloonResult(Input input, ViewGroup fillViewRoot) {
        super(input, fillViewRoot);
    }
    @Override
    protected void setOutput(Output output) {
        // Other Output types are ignored, leaving mOutput null for setViewsValue.
        if (output instanceof BalloonOutput) {
            this.mOutput = (BalloonOutput)output;
        }
    }
    @Override
    protected void setViewsValue() {
        addFirstTitleValues(getString(R.string.balloon_totalPayment), limitDouble2Dcimal(mOutput.getTotalPayment()));
        addSecondTitleValues(getString(R.string.balloon_totalInterest), limitDouble2Dcimal(mOutput.getTotalInterest()));
        // getNewRate is narrowed to float before PercentUtil.toPercentStyle with 2 as its second
        // argument, so precision beyond float's roughly seven significant digits is lost. Unlike
        // the money rows, this row has no unit suffix.
        addContentValues(getString(R.string.balloon_newRate), PercentUtil.toPercentStyle((float)mOutput.getNewRate(), 2));
        addContentValuesNumber(getString(R.string.balloon_firstPrincipal), limitDouble2Dcimal(mOutput.getFirstPrincipal()), "元");
        addContentValuesNumber(getString(R.string.balloon_firstInterest), limitDouble2Dcimal(mOutput.getFirstInterest()), "元");
        addContentValuesNumber(getString(R.string.balloon_firstRemain), limitDouble2Dcimal(mOutput.getFirstRemain()), "元");
        addContentValuesNumber(getString(R.string.balloon_lastPrincipal), limitDouble2Dcimal(mOutput.getLastPrincipal()), "元");
        addContentValuesNumber(getString(R.string.balloon_lastInterest), limitDouble2Dcimal(mOutput.getLastInterest()), "元");
        // Only the note is added here; unlike the loan results, there is no calc-method label.
        addLabelNote();
    }
}
