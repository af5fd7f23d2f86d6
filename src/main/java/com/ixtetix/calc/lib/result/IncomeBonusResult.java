/*
 * Shows a tax result built from an IncomeBonusInput: the year-end bonus tax and its after-tax
 * amount from the nested YearEndBonusOutput, plus total income from the IncomeBonusOutput itself,
 * each in an animated money field. setInput, run first by CompositeCarResult's constructor,
 * computes the output through LoanCalculator and extracts the nested part; setViewsValue fills the
 * three fields, makes the details row open InsureFundPayDetailsActivity and styles the label.
 */
package com.ixtetix.calc.lib.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.InsureFundPayDetailsActivity;
import com.ixtetix.calc.lib.interfaces.ICalcResult;
import com.ixtetix.calc.lib.views.MoneyTextView;
import com.ixtetix.loancalculator.IncomeBonusInput;
import com.ixtetix.loancalculator.IncomeBonusOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;
import com.ixtetix.loancalculator.YearEndBonusOutput;

import lib.self.LogMgr;

/**
 * 个税的结果展示
 */
public class IncomeBonusResult extends CompositeCarResult
{
    private MoneyTextView mMtvYearBonusSumTax, mMtvYearBonusAfterTax, mMtvYearBonusSumIncome;
    private View mLayoutYearBonusInsureFundDetails;
    private IncomeBonusInput mInput;
    private IncomeBonusOutput mOutput;
    /**
     * Same value as FiveInsureOneFundResult's request code; since hanleActivityResult is empty,
     * nothing tells the two apart.
     */
    private static final int KRequestCodeInsureFund = 1000;
    private YearEndBonusOutput mYearEndBonusOutput;
    private TextView mTvResultContentLabel;

    public IncomeBonusResult(Input input, ViewGroup decorView, ICalcResult iCalcResult)
    {
        super(input, decorView, iCalcResult);
    }

    @Override
    protected void setInput(Input input)
    {
        // A non-matching input leaves mOutput and mYearEndBonusOutput null, and setViewsValue
        // dereferences both, so only an IncomeBonusInput may be passed. The fields set here keep
        // no explicit initializer because this runs inside the super constructor.
        if (input instanceof IncomeBonusInput)
        {
            mInput = (IncomeBonusInput)input;
            // The cast requires LoanCalculator to return an IncomeBonusOutput for this input,
            // otherwise it throws ClassCastException.
            mOutput = (IncomeBonusOutput)LoanCalculator.getLoanResult(mInput);
            mYearEndBonusOutput = mOutput.getYearEndBonusOutput();
            LogMgr.i("www", "==mInput==" + mInput);
            LogMgr.i("www", "==mOutput==" + mOutput);
        }

    }

    @Override
    public void hanleActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    protected void findViews()
    {
        mMtvYearBonusSumTax = (MoneyTextView)findViewById(R.id.mtv_year_bonus_sum_tax);
        mMtvYearBonusAfterTax = (MoneyTextView)findViewById(R.id.mtv_year_bonus_after_tax);
        mMtvYearBonusSumIncome = (MoneyTextView)findViewById(R.id.mtv_year_bonus_sum_income);
        // 五险一金明细
        mLayoutYearBonusInsureFundDetails = findViewById(R.id.layout_year_bonus_insure_fund_details);
        mTvResultContentLabel = (TextView)findViewById(R.id.tv_yeb_result_content_label);
    }

    @Override
    protected void setViewsValue()
    {
        setMoneyTvValue(mMtvYearBonusSumTax, limitDouble2Dcimal(mYearEndBonusOutput.getTax()));
        // getGet() fills the field found by the id mtv_year_bonus_after_tax.
        setMoneyTvValue(mMtvYearBonusAfterTax, limitDouble2Dcimal(mYearEndBonusOutput.getGet()));

        setMoneyTvValue(mMtvYearBonusSumIncome, limitDouble2Dcimal(mOutput.getTotalIncome()));

        mLayoutYearBonusInsureFundDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // The raw input is sent, not the computed output, with "year_end_bonus_result" as
                // the classify value.
                bundle.putSerializable("Input", mInput);
                bundle.putString("clac_classify", "year_end_bonus_result");
                startActivityForResult(bundle, InsureFundPayDetailsActivity.class, KRequestCodeInsureFund);
            }
        });
        addLabel(R.string.calc_result_content_label, mTvResultContentLabel);
    }

    @Override
    protected int getContentViewRsId()
    {
        return R.layout.calc_result_year_end_bonus;
    }

}
