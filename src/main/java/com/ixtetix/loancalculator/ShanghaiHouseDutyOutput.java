/*
 * Gives Java accessors over a SWIG shanghai_house_duty_output struct holding a status code,
 * taxable area, taxable unit price, taxable tax rate and total taxes. Each accessor reads or
 * writes the native struct directly. An instance can wrap a struct obtained elsewhere, or build a
 * fresh one that is either empty or filled from five values.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.shanghai_house_duty_output;

public class ShanghaiHouseDutyOutput extends Output {

    /**
     * May be shared with whoever supplied it through the wrapping constructor.
     */
    private shanghai_house_duty_output mShanghaiHouseDutyOutput;

    public ShanghaiHouseDutyOutput() {
        mShanghaiHouseDutyOutput=new shanghai_house_duty_output();
    }

    /**
     * Stores the given struct itself rather than a copy, so this wrapper and the supplier see the
     * same fields. A null argument is accepted here and only fails later, with a
     * NullPointerException, on the first accessor call.
     */
    public ShanghaiHouseDutyOutput(shanghai_house_duty_output shanghai_house_duty_output){
        mShanghaiHouseDutyOutput=shanghai_house_duty_output;
    }

    /**
     * Builds a new struct and sets all five fields from the arguments, without checking any value.
     */
    public ShanghaiHouseDutyOutput(int statusCode, double taxableArea, double taxableUnitPrice,
                                   double taxableTaxRate, double totaltaxes) {
        mShanghaiHouseDutyOutput=new shanghai_house_duty_output();
        mShanghaiHouseDutyOutput.setStatus_code(statusCode);
        mShanghaiHouseDutyOutput.setTaxable_area(taxableArea);
        mShanghaiHouseDutyOutput.setTaxable_unit_price(taxableUnitPrice);
        mShanghaiHouseDutyOutput.setTaxable_tax_rate(taxableTaxRate);
        mShanghaiHouseDutyOutput.setTotal_taxes(totaltaxes);
    }

    public int getStatusCode() {
        return mShanghaiHouseDutyOutput.getStatus_code();
    }

    public void setStatusCode(int statusCode) {
        mShanghaiHouseDutyOutput.setStatus_code(statusCode);
    }

    public double getTaxableArea() {
        return mShanghaiHouseDutyOutput.getTaxable_area();
    }

    public void setTaxableArea(double taxableArea) {
        mShanghaiHouseDutyOutput.setTaxable_area(taxableArea);
    }

    public double getTaxableUnitPrice() {
        return mShanghaiHouseDutyOutput.getTaxable_unit_price();
    }

    public void setTaxableUnitPrice(double taxableUnitPrice) {
        mShanghaiHouseDutyOutput.setTaxable_unit_price(taxableUnitPrice);
    }

    public double getTaxableTaxRate() {
        return mShanghaiHouseDutyOutput.getTaxable_tax_rate();
    }

    public void setTaxableTaxRate(double taxableTaxRate) {
        mShanghaiHouseDutyOutput.setTaxable_tax_rate(taxableTaxRate);
    }

    public double getTotalTaxes() {
        return mShanghaiHouseDutyOutput.getTotal_taxes();
    }

    public void setTotalTaxes(double totalTaxes) {
        mShanghaiHouseDutyOutput.setTotal_taxes(totalTaxes);
    }
}
