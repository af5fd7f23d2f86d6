/*
 * Wraps a SWIG year_end_bonus_output struct holding a status code, a tax amount and a get amount,
 * all read and written directly. toString joins the three values into one string.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.year_end_bonus_output;

/**
 * 年终奖输出
 * 
 */
public class YearEndBonusOutput extends Output {

	private static final long serialVersionUID = 9095733666907714419L;

	private year_end_bonus_output yearEndBonusOutput;

	public YearEndBonusOutput() {
		yearEndBonusOutput = new year_end_bonus_output();
    }

    /**
     * Wraps the given struct without copying it, so changes made through either side are shared.
     */
    public YearEndBonusOutput(year_end_bonus_output reference) {
        yearEndBonusOutput = reference;
    }

    /**
     * Creates a fresh struct and fills all three fields.
     */
    public YearEndBonusOutput(int statusCode, double tax, double get) {
		yearEndBonusOutput = new year_end_bonus_output();
		yearEndBonusOutput.setStatus_code(statusCode);
		yearEndBonusOutput.setTax(tax);
	    yearEndBonusOutput.setGet(get);
    }

    public int getStatusCode() {
        return yearEndBonusOutput.getStatus_code();
    }

    public void setStatusCode(int statusCode) {
    	yearEndBonusOutput.setStatus_code(statusCode);
    }

    public double getTax() {
        return yearEndBonusOutput.getTax();
    }

    public void setTax(double tax) {
    	yearEndBonusOutput.setTax(tax);
    }

    public double getGet() {
        return yearEndBonusOutput.getGet();
    }

    public void setGet(double get) {
    	yearEndBonusOutput.setGet(get);
    }
    
    @Override
	public String toString() {
    	StringBuilder sb = new StringBuilder();
    	sb.append("==statusCode==");
    	sb.append(getStatusCode());
    	sb.append("==tax==");
    	sb.append(getTax());
    	sb.append("==get==");
    	sb.append(getGet());
    	return sb.toString();
	}
}
