/*
 * Shows a house-loan result from the average-capital part of a HouseLoanOutput: principal plus
 * interest and total interest as titles, then total loan, instalment count, first instalment
 * payment and instalment decline as rows, the note label, and an extra house_loan_label line when
 * getCalcMethod() is true. CompareResultNoPlus and FundResultNoPlus inherit this display
 * unchanged.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.HouseLoanOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

public class HouseLoanResultNoPlus extends Result
{
    private HouseLoanOutput mHouseLoanOutput = null;

    public HouseLoanResultNoPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

    @Override
    protected void setOutput(Output output)
    {
        // Any other Output type leaves the field null, which setViewsValue dereferences.
        if (output instanceof HouseLoanOutput)
        {
            mHouseLoanOutput = (HouseLoanOutput)output;
        }
    }

    @Override
    protected void setViewsValue()
    {
        // 这里才需要添加要展示的东西, 也是需要动态变化的
        addFirstTitleValues(getString(R.string.average_capital_principal_interest),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalLoanOutput().getPrincipalInterest()));
        addSecondTitleValues(getString(R.string.average_capital_total_interest),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalLoanOutput().getTotalInterest()));
        addContentValuesNumber(getString(R.string.average_capital_total_loan),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalLoanOutput().getTotalLoan()), "元");
        // The count is converted by StringUtil.toString, not the two-decimal formatter, and
        // carries the "月" unit.
        addContentValuesNumber(getString(R.string.average_capital_amount_of_instalment),
            StringUtil.toString(mHouseLoanOutput.getAverageCapitalLoanOutput().getAmountOfInstalment()), "月");
        addContentValuesNumber(getString(R.string.average_capital_first_instalment_payment),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalLoanOutput().getFirstInstalmentPayment()), "元");
        addContentValuesNumber(getString(R.string.average_capital_first_instalment_decline),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalLoanOutput().getInstalmentDecline()), "元");
        addLabelNote();
        // Checked after addLabelNote, so the extra label is added last.
        if (mHouseLoanOutput.getAverageCapitalLoanOutput().getCalcMethod())
        {
            addLabelContent(getString(R.string.house_loan_label));
        }
    }

}
