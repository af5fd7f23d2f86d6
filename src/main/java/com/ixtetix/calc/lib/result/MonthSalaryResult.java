/*
 * Shows a monthly salary and income-tax result screen, and opens a page with details on the
 * insurance fund. setInput computes an IncomeTaxOutput from the IncomeTaxInput through
 * LoanCalculator. findViews binds the views from the calc_result_month_salary layout.
 * setViewsValue then fills the views from both objects, so it relies on mInput and mOutput having
 * been set first. Tapping the fund-details area starts InsureFundPayDetailsActivity with the same
 * input, and the result of that activity is ignored.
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
import com.ixtetix.loancalculator.FwdInsureFundOutput;
import com.ixtetix.loancalculator.IncomeTaxInput;
import com.ixtetix.loancalculator.IncomeTaxOutput;
import com.ixtetix.loancalculator.Input;
import com.ixtetix.loancalculator.LoanCalculator;

public class MonthSalaryResult extends CompositeCarResult {

    /**
     * Request code passed when opening the fund-details activity; hanleActivityResult does nothing
     * with it.
     */
    private static final int KRequestCodeInsureFund = 1000;
    private IncomeTaxInput mInput;
    private IncomeTaxOutput mOutput;
    private MoneyTextView mMtvMonthSalary;
    private MoneyTextView mMtvMonthSalarySumTax;
    private View mLayoutMoneySalaryFundDetails;
    private MoneyTextView mMtvMoneySalaryIndivPay;
    private MoneyTextView mMtvMoneySalaryPayTax;
    private MoneyTextView mMtvMoneySalaryUnitExpense;
    private MoneyTextView mMtvMoneySalaryEnterpPay;
    private TextView mTvResultContentLabel;

    public MonthSalaryResult(Input input, ViewGroup decorView,
                             ICalcResult iCalcResult) {
        super(input, decorView, iCalcResult);
    }

    @Override
    protected void setInput(Input input) {
        // Any other Input type leaves mInput and mOutput unset, but setViewsValue reads both.
        if (input instanceof IncomeTaxInput) {
            this.mInput = (IncomeTaxInput) input;
            // The output is computed once here, so later changes to mInput are not reflected
            // unless setInput runs again.
            this.mOutput = (IncomeTaxOutput) LoanCalculator.getLoanResult(mInput);
        }
    }

    @Override
    protected void findViews() {
        mMtvMonthSalary = (MoneyTextView) findViewById(R.id.mtv_month_salary);
        mMtvMonthSalarySumTax = (MoneyTextView) findViewById(R.id.mtv_month_salary_sum_tax);
        mLayoutMoneySalaryFundDetails = findViewById(R.id.layout_money_salary_fund_details);
        mMtvMoneySalaryIndivPay = (MoneyTextView) findViewById(R.id.mtv_money_salary_indiv_pay);
        mMtvMoneySalaryEnterpPay = (MoneyTextView) findViewById(R.id.mtv_money_salary_enterp_pay);
        mMtvMoneySalaryPayTax = (MoneyTextView) findViewById(R.id.mtv_money_salary_pay_tax);
        mMtvMoneySalaryUnitExpense = (MoneyTextView) findViewById(R.id.mtv_money_salary_unit_expense);

        mTvResultContentLabel = (TextView) findViewById(R.id.result_content_label_tv);
        // The field is declared below this method; Java allows that, because fields are
        // initialised independently of where they appear in the class.
        mTvMonthSalaryName = (TextView) findViewById(R.id.tv_month_salary_name);
    }

    private TextView mTvMonthSalaryName;

    @Override
    protected void setViewsValue() {

        mLayoutMoneySalaryFundDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The details screen gets the whole input plus the tag "month_salary_result" under
                // the key "clac_classify", which it can use to tell which calculator sent it.
                bundle.putSerializable("Input", mInput);
                bundle.putString("clac_classify", "month_salary_result");
                startActivityForResult(bundle, InsureFundPayDetailsActivity.class, KRequestCodeInsureFund);

            }
        });
        // getReverse() true selects the include-tax name for the salary row; false selects the
        // deduct-tax name.
        mTvMonthSalaryName.setText(mInput.getReverse() ? R.string.month_salary_include_tax : R.string.month_salary_deduct_tax);
        setMoneyTvValue(mMtvMonthSalary, limitDouble2Dcimal(mOutput.getGet()));
        setMoneyTvValue(mMtvMonthSalarySumTax, limitDouble2Dcimal(mOutput.getTax()));

        // The fund figures come wrapped in a new FwdInsureFundOutput built from the value that
        // getFwdInsureFundOutput() returns.
        FwdInsureFundOutput fwdInsureFundOutput = new FwdInsureFundOutput(
                mOutput.getFwdInsureFundOutput());
        double insureFundPayGr = fwdInsureFundOutput.getInsureFundPayGr();
        double insureFundPayDw = fwdInsureFundOutput.getInsureFundPayDw();

        // The Gr amount fills the individual-pay view and the Dw amount fills the enterprise-pay
        // view.
        setMoneyTvValue(mMtvMoneySalaryIndivPay, limitDouble2Dcimal(insureFundPayGr));
        setMoneyTvValue(mMtvMoneySalaryEnterpPay, limitDouble2Dcimal(insureFundPayDw));

        setMoneyTvValue(mMtvMoneySalaryPayTax, limitDouble2Dcimal(mOutput.getPayTaxIncome()));
        setMoneyTvValue(mMtvMoneySalaryUnitExpense, limitDouble2Dcimal(mOutput.getTotalPayDw()));
        addLabel(R.string.calc_result_content_label, mTvResultContentLabel);
    }

    @Override
    protected int getContentViewRsId() {
        return R.layout.calc_result_month_salary;
    }

    /**
     * Left empty, so returning from the fund-details activity leaves this result unchanged.
     */
    @Override
    public void hanleActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
