/*
 * Shows a dynamic-rate loan result: total payment and total interest as titles, the original and
 * first-changed monthly payments as rows, the second and third changed payments only when
 * non-zero, then the note label.
 */
package com.ixtetix.calc.lib.result;

import android.view.ViewGroup;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.result.base.Result;
import com.ixtetix.loancalculator.DynamicRateOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.Output;

/**
 * 计算的一些显示
 */
public class DynamicRateResult extends Result
{
    private DynamicRateOutput mOutput;

    public DynamicRateResult(Input input, ViewGroup viewGroup)
    {
        super(input, viewGroup);
    }

    @Override
    protected void setOutput(Output output)
    {
        if (output instanceof DynamicRateOutput)
        {
            mOutput = (DynamicRateOutput)output;
        }
    }

    @Override
    protected void setViewsValue()
    {
        addFirstTitleValues(getString(R.string.dynamic_rate_total_payment),
            limitDouble2Dcimal(mOutput.getTotalPayment()));
        addSecondTitleValues(getString(R.string.dynamic_rate_total_interest),
            limitDouble2Dcimal(mOutput.getTotalInterest()));
        addContentValuesNumber(getString(R.string.dynamic_rate_origal_month_pay),
            limitDouble2Dcimal(mOutput.getOrigalMonthPay()), "元");
        addContentValuesNumber(getString(R.string.dynamic_rate_first_change_month_pay),
            limitDouble2Dcimal(mOutput.getFirstChangeMonthPay()), "元");
        // The zero test uses an int cast, which truncates toward zero: 0.4 becomes 0 and the row
        // is hidden, while 1523.67 becomes 1523 and the row shows with its full two-decimal value.
        int second = (int)mOutput.getSecondChangeMonthPay();
        // 如果为0.列表中不展示
        if (second != 0)
        {
            addContentValuesNumber(getString(R.string.dynamic_rate_second_change_month_pay),
                limitDouble2Dcimal(mOutput.getSecondChangeMonthPay()), "元");
        }
        // Same truncating test as for the second change.
        int third = (int)mOutput.getThirdChangeMonthPay();
        if (third != 0)
        {
            addContentValuesNumber(getString(R.string.dynamic_rate_third_change_month_pay),
                limitDouble2Dcimal(mOutput.getThirdChangeMonthPay()), "元");
        }
        addLabelNote();
    }

}
