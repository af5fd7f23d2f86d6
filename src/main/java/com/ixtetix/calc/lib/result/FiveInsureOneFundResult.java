/*
 * Shows the Gr and Dw pay amounts of a FwdInsureFundOutput in two MoneyTextView fields, with a
 * details row that opens InsureFundPayDetailsActivity. setInput, run first by CompositeCarResult's
 * constructor, computes the output through LoanCalculator; initData caches the two amounts;
 * setViewsValue formats them to two decimals, wires the click and styles the label.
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
import com.ixtetix.loancalculator.FwdInsureFundInput;
import com.ixtetix.loancalculator.FwdInsureFundOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;

import lib.self.LogMgr;

/**
 * 五险一金的结果显示
 */
public class FiveInsureOneFundResult extends CompositeCarResult
{

    /**
     * Request code for the details activity; hanleActivityResult is empty, so the returned result
     * is never checked.
     */
    private static final int KRequestCodeInsureFund = 1000;
    private MoneyTextView mMtvFiveInsureOneFundPayGr, mMtvFiveInsureOneFundPayDw;
    private View mLayoutMoneySalaryFundDetails;
    /**
     * mInput, mOutput, mPayGr and mPayDw are assigned while the super constructor runs, so they
     * must keep no explicit initializer.
     */
    private FwdInsureFundInput mInput;
    private FwdInsureFundOutput mOutput;
    private double mPayGr, mPayDw;
    private TextView mTvResultContentLabel;

    public FiveInsureOneFundResult(Input input, ViewGroup decorView, ICalcResult iCalcResult)
    {
        super(input, decorView, iCalcResult);
        LogMgr.i("====", "===FiveInsureOneFundResult=");
    }

    @Override
    protected void setInput(Input input)
    {
        // A non-matching input leaves mOutput null, and initData reads it, so callers must pass a
        // FwdInsureFundInput.
        if (input instanceof FwdInsureFundInput)
        {
            mInput = (FwdInsureFundInput)input;
            // The cast requires LoanCalculator to return a FwdInsureFundOutput for this input,
            // otherwise it throws ClassCastException.
            mOutput = (FwdInsureFundOutput)LoanCalculator.getLoanResult(mInput);
            LogMgr.i("www", "===input==" + input);
        }
    }

    @Override
    protected void initData()
    {
        // super.initData() creates the Handler that animTv needs.
        super.initData();
        mPayGr = mOutput.getInsureFundPayGr();
        mPayDw = mOutput.getInsureFundPayDw();
    }

    @Override
    protected void findViews()
    {
        mMtvFiveInsureOneFundPayGr = (MoneyTextView)findViewById(R.id.mtv_five_insure_one_fund_pay_Gr);
        mMtvFiveInsureOneFundPayDw = (MoneyTextView)findViewById(R.id.mtv_five_insure_one_fund_pay_Dw);
        mLayoutMoneySalaryFundDetails = findViewById(R.id.layout_five_insure_one_fund_details);
        mTvResultContentLabel = (TextView)findViewById(R.id.tv_fiof_result_content_label);
    }

    @Override
    protected void setViewsValue()
    {
        setMoneyTvValue(mMtvFiveInsureOneFundPayGr, limitDouble2Dcimal(mPayGr));
        setMoneyTvValue(mMtvFiveInsureOneFundPayDw, limitDouble2Dcimal(mPayDw));

        mLayoutMoneySalaryFundDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle = new Bundle();
                // Only the input is sent, under the key "Input", with "clac_classify" naming this
                // result; IncomeBonusResult uses the same keys with its own value.
                bundle.putSerializable("Input", mInput);
                bundle.putString("clac_classify", "five_insure_one_fund_result");
                startActivityForResult(bundle, InsureFundPayDetailsActivity.class, KRequestCodeInsureFund);
            }
        });
        addLabel(R.string.calc_result_content_label, mTvResultContentLabel);
    }

    @Override
    public void hanleActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    @Override
    protected int getContentViewRsId()
    {
        return R.layout.calc_result_five_insure_one_fund;
    }

}
