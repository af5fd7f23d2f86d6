/*
 * Shows a combined-loan result from the average-capital-plus-interest part of its CombinedOutput:
 * principal plus interest and total interest as the two title values, then total loan, instalment
 * count and instalment payment as content rows, followed by the note label.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.CombinedOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

/**
 * 组合型plus的结果显示
 */
public class CombinedLoanResultPlus extends Result
{
    private CombinedOutput mCombinedOutput;

    public CombinedLoanResultPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

    @Override
    protected void setOutput(Output output)
    {
        // Any other Output type is ignored and leaves mCombinedOutput null, which setViewsValue
        // dereferences, so only a CombinedOutput may reach this class.
        if (output instanceof CombinedOutput)
        {
            mCombinedOutput = (CombinedOutput)output;
        }
    }

    @Override
    protected void setViewsValue()
    {
        addFirstTitleValues(getString(R.string.average_capital_plus_interest_principal_interest),
            limitDouble2Dcimal(mCombinedOutput.getAverageCapitalPlusInterestLoanOutput().getPrincipalInterest()));
        addSecondTitleValues(getString(R.string.average_capital_plus_interest_total_interest),
            limitDouble2Dcimal(mCombinedOutput.getAverageCapitalPlusInterestLoanOutput().getTotalInterest()));
        addContentValuesNumber(getString(R.string.average_capital_plus_interest_total_loan),
            limitDouble2Dcimal(mCombinedOutput.getAverageCapitalPlusInterestLoanOutput().getTotalLoan()), "元");
        // The instalment count goes through StringUtil.toString instead of the two-decimal
        // formatter, and its unit is "月" rather than "元".
        addContentValuesNumber(getString(R.string.average_capital_plus_interest_amount_of_instalment),
            StringUtil.toString(mCombinedOutput.getAverageCapitalPlusInterestLoanOutput().getAmountOfInstalment()), "月");
        addContentValuesNumber(getString(R.string.average_capital_plus_interest_instalment_payment),
            limitDouble2Dcimal(mCombinedOutput.getAverageCapitalPlusInterestLoanOutput().getInstalmentPayment()), "元");

        addLabelNote();
    }

}
