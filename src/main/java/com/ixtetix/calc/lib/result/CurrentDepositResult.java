/*
 * Shows a current-deposit result from a HuoQiOutput: interest and principal plus interest as the
 * two titles, then the note label, logging input and output under the tag "www".
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.loancalculator.HuoQiOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

import lib.self.LogMgr;
import lib.self.util.res.ResLoader;

/**
 * 活期的结果显示
 */
public class CurrentDepositResult extends Result
{
    HuoQiOutput mOutput;

    public CurrentDepositResult(Input input, ViewGroup decorView)
    {
        super(input, decorView);
        LogMgr.i("www", input.toString());
    }

    @Override
    protected void setOutput(Output output)
    {
        // Other Output types leave mOutput null, which setViewsValue dereferences, so only a
        // HuoQiOutput may reach this class.
        if (output instanceof HuoQiOutput)
        {
            mOutput = (HuoQiOutput)output;
            LogMgr.i("www", mOutput.toString());
        }
    }

    @Override
    protected void setViewsValue()
    {
        addFirstTitleValues(ResLoader.getString(R.string.huoqi_interest), limitDouble2Dcimal(mOutput.getInterest()));
        addSecondTitleValues(ResLoader.getString(R.string.huoqi_interest_plus_principal),
            limitDouble2Dcimal(mOutput.getPrincipalInterest()));
        addLabelNote();
    }

}
