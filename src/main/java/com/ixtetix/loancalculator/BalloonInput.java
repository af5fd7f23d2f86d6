/*
 * Carries the inputs of a balloon loan calculation, namely amount, term in months, instalment
 * month, a Boolean method flag, annual rate, rate change and a month count, and stores each one
 * only in a wrapped swig-package input object. getInnerInstance returns that object itself, which
 * is how the Input abstraction exposes it.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.balloon_input;

public class BalloonInput extends Input {

    private balloon_input mBalloonInput;

    public BalloonInput() {
        mBalloonInput = new balloon_input();
    }

    /**
     * Fills a fresh native object from the seven arguments in order, with no check on ranges or on
     * how calc_months relates to loan_months.
     */
    public BalloonInput(double loan_amount, int loan_months, int
            instalment_month, Boolean method, double annual_rate,
                        double rate_change, int calc_months) {
        mBalloonInput = new balloon_input();
        mBalloonInput.setLoan_amount(loan_amount);
        mBalloonInput.setLoan_months(loan_months);
        mBalloonInput.setInstalment_month(instalment_month);
        mBalloonInput.setMethod(method);
        mBalloonInput.setAnnual_rate(annual_rate);
        mBalloonInput.setRate_change(rate_change);
        mBalloonInput.setCalc_months(calc_months);
    }

    public double getLoanAmount() { return mBalloonInput.getLoan_amount(); }

    public void setLoanAmount(double loan_amount) { mBalloonInput.setLoan_amount(loan_amount); }

    public int getLoanMonths() { return mBalloonInput.getLoan_months(); }

    public void setLoanMonths(int loan_months) { mBalloonInput.setLoan_months(loan_months); }

    public int getInstalmentMonth() { return mBalloonInput.getInstalment_month(); }

    public void setInstalmentMonth(int instalment_month) { mBalloonInput.setInstalment_month(instalment_month); }

    public Boolean getMethod() { return mBalloonInput.getMethod(); }

    /**
     * Stores the flag in the native method field; this wrapper gives no meaning of its own to true
     * or false.
     */
    public void setMethod(Boolean isEqual) { mBalloonInput.setMethod(isEqual); }

    public double getAnnualRate() { return mBalloonInput.getAnnual_rate(); }

    public void setAnnualRate(double annual_rate) { mBalloonInput.setAnnual_rate(annual_rate); }

    public double getRateChange() { return mBalloonInput.getRate_change(); }

    public void setRateChange(double rate_change) { mBalloonInput.setRate_change(rate_change); }

    public double getCalcMonths() { return mBalloonInput.getCalc_months(); }

    public void setCalcMonths(int calc_months) { mBalloonInput.setCalc_months(calc_months); }

    /**
     * Hands out the live native object, which this wrapper's accessors also read and write.
     */
    @Override
    public balloon_input getInnerInstance() {
        return mBalloonInput;
    }
}
