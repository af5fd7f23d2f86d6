/*
 * Collects the parameters for an average-capital-plus-interest loan calculation: loan amount and
 * term, annual rate, unit price and area, two boolean flags, an instalment month and two
 * down-payment rates. Each property is stored only in a wrapped swig-package input object, and the
 * getters and setters read and write that object directly. getInnerInstance, the override of
 * Input, hands out that same object rather than a copy.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_plus_interest_loan_input;

public class AverageCapitalPlusInterestLoanInput extends Input {

    /**
     * Sole store for every property; both constructors create it, so it is not null for instances
     * built by this class.
     */
    private average_capital_plus_interest_loan_input mAverageCapitalPlusInterestLoanInput;

    /**
     * Each field keeps the native object's initial value until it is set through a setter.
     */
    public AverageCapitalPlusInterestLoanInput() {
        mAverageCapitalPlusInterestLoanInput = new average_capital_plus_interest_loan_input();
    }

    /**
     * Writes all ten arguments into a new native object in parameter order; nothing is validated,
     * so a zero loan_months or a negative rate is passed through unchanged.
     */
    public AverageCapitalPlusInterestLoanInput(double loan_amount,
                                               int loan_months,
                                               double annual_rate,
                                               double unit_price,
                                               double house_area,
                                               boolean calc_method,
                                               boolean is_first_house,
                                               int instalment_month,
                                               double first_down_payment_rate,
                                               double second_down_payment_rate) {
        mAverageCapitalPlusInterestLoanInput = new average_capital_plus_interest_loan_input();
        // Each call copies one primitive into its native field, and no field depends on another
        // here, so the order of these calls does not matter.
        mAverageCapitalPlusInterestLoanInput.setLoan_amount(loan_amount);
        mAverageCapitalPlusInterestLoanInput.setLoan_months(loan_months);
        mAverageCapitalPlusInterestLoanInput.setAnnual_rate(annual_rate);
        mAverageCapitalPlusInterestLoanInput.setUnit_price(unit_price);
        mAverageCapitalPlusInterestLoanInput.setHouse_area(house_area);
        mAverageCapitalPlusInterestLoanInput.setCalc_method(calc_method);
        mAverageCapitalPlusInterestLoanInput.setIs_first_house(is_first_house);
        mAverageCapitalPlusInterestLoanInput.setInstalment_month(instalment_month);
        mAverageCapitalPlusInterestLoanInput.setFirst_down_payment_rate(first_down_payment_rate);
        mAverageCapitalPlusInterestLoanInput.setSecond_down_payment_rate(second_down_payment_rate);
    }

    public double getLoanAmount() {
        return mAverageCapitalPlusInterestLoanInput.getLoan_amount();
    }

    public void setLoanAmount(double loan_amount) {
        mAverageCapitalPlusInterestLoanInput.setLoan_amount(loan_amount);
    }

    public int getLoanMonths() {
        return mAverageCapitalPlusInterestLoanInput.getLoan_months();
    }

    public void setLoanMonths(int loan_months) {
        mAverageCapitalPlusInterestLoanInput.setLoan_months(loan_months);
    }

    public double getAnnualRate() {
        return mAverageCapitalPlusInterestLoanInput.getAnnual_rate();
    }

    public void setAnnualRate(double annual_rate) {
        mAverageCapitalPlusInterestLoanInput.setAnnual_rate(annual_rate);
    }

    public double getUnitPrice() {
        return mAverageCapitalPlusInterestLoanInput.getUnit_price();
    }

    public void setUnitPrice(double unit_price) {
        mAverageCapitalPlusInterestLoanInput.setUnit_price(unit_price);
    }

    public double getHouseArea() {
        return mAverageCapitalPlusInterestLoanInput.getHouse_area();
    }

    public void setHouseArea(double house_area) {
        mAverageCapitalPlusInterestLoanInput.setHouse_area(house_area);
    }

    public boolean isCalcMethod() {
        return mAverageCapitalPlusInterestLoanInput.getCalc_method();
    }

    public void setCalcMethod(boolean calc_method) {
        mAverageCapitalPlusInterestLoanInput.setCalc_method(calc_method);
    }

    public boolean isFirstHouse() {
        return mAverageCapitalPlusInterestLoanInput.getIs_first_house();
    }

    public void setFirstHouse(boolean is_first_house) {
        mAverageCapitalPlusInterestLoanInput.setIs_first_house(is_first_house);
    }

    /**
     * Month values such as this one and loan_months are plain ints, and the wrapper applies no
     * bounds to them.
     */
    public int getInstalmentMonth() { return mAverageCapitalPlusInterestLoanInput.getInstalment_month(); }

    public void setInstalmentMonth(int instalment_month) { mAverageCapitalPlusInterestLoanInput.setInstalment_month(instalment_month); }

    public double getFirstDownPaymentRate() { return mAverageCapitalPlusInterestLoanInput.getFirst_down_payment_rate(); }

    public void setFirstDownPaymentRate(double first_down_payment_rate) { mAverageCapitalPlusInterestLoanInput.setFirst_down_payment_rate(first_down_payment_rate); }

    public double getSecondDownPaymentRate() { return mAverageCapitalPlusInterestLoanInput.getSecond_down_payment_rate(); }

    public void setSecondDownPaymentRate(double second_down_payment_rate) { mAverageCapitalPlusInterestLoanInput.setSecond_down_payment_rate(second_down_payment_rate); }

    /**
     * Returns the live native object, not a copy, so a change made through it shows in this
     * wrapper's getters and a change made through the setters shows in it.
     */
    @Override
    public average_capital_plus_interest_loan_input getInnerInstance() {
        return mAverageCapitalPlusInterestLoanInput;
    }

}
