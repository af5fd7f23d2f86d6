/*
 * Shows a house-loan result from the average-capital-plus-interest part of a HouseLoanOutput:
 * principal plus interest and total interest as titles, then total loan, instalment count and a
 * single instalment payment as rows, the note label, and house_loan_label when getCalcMethod() is
 * true. CompareResultPlus and FundResultPlus inherit it unchanged.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.calc.lib.util.StringUtil;
import com.ixtetix.loancalculator.HouseLoanOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

import lib.self.util.res.ResLoader;

/**
 * very plus
 */
public class HouseLoanResultPlus extends Result
{
    private HouseLoanOutput mHouseLoanOutput = null;

    public HouseLoanResultPlus(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

    @Override
    protected void setOutput(Output output)
    {
        // Other Output types leave mHouseLoanOutput null, which setViewsValue dereferences.
        if (output instanceof HouseLoanOutput)
        {
            mHouseLoanOutput = (HouseLoanOutput)output;
        }
    }

    @Override
    protected void setViewsValue()
    {
        addFirstTitleValues(ResLoader.getString(R.string.average_capital_plus_interest_principal_interest),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getPrincipalInterest()));
        addSecondTitleValues(ResLoader.getString(R.string.average_capital_plus_interest_total_interest),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getTotalInterest()));
        addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_total_loan),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getTotalLoan()), "元");
        // The instalment count uses StringUtil.toString and the "月" unit, while the money rows use
        // two decimals and "元".
        addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_amount_of_instalment),
            StringUtil.toString(mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getAmountOfInstalment()),
            "月");
        addContentValuesNumber(ResLoader.getString(R.string.average_capital_plus_interest_instalment_payment),
            limitDouble2Dcimal(mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getInstalmentPayment()), "元");
        addLabelNote();
        // Checked after addLabelNote, so the extra label comes after the note.
        if (mHouseLoanOutput.getAverageCapitalPlusInterestLoanOutput().getCalcMethod())
        {
            addLabelContent(ResLoader.getString(R.string.house_loan_label));
        }
    }
}
