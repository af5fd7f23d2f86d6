/*
 * Carries the result of a forward insurance-fund calculation: a status code and fourteen amounts,
 * five with the _gr suffix and seven with _dw, plus a pay total for each suffix. Every value lives
 * in a native fwd_insure_fund_output; the accessors only forward to it, and getInnerInstance
 * exposes the struct so it can go back to native code. An instance starts empty, wraps a struct
 * returned by the native side, or is filled with every field at once. toString renders all fifteen
 * values.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.fwd_insure_fund_output;

public class FwdInsureFundOutput extends Output {

	private static final long serialVersionUID = 5825764935960259917L;
	
	/**
	 * The only state; all accessors and toString read through it, so it must not be null.
	 */
	private fwd_insure_fund_output fwdInsureFundOutput;
	
	public fwd_insure_fund_output getInnerInstance() {
		return fwdInsureFundOutput;
	}

	public FwdInsureFundOutput() {
		fwdInsureFundOutput = new fwd_insure_fund_output();
	}
	
	/**
	 * Adopts the struct as it is, sharing it with the caller, so setters on this object change
	 * that same struct.
	 */
	public FwdInsureFundOutput(fwd_insure_fund_output fwdInsureFundOutput) {
		this.fwdInsureFundOutput = fwdInsureFundOutput;
	}
	
	/**
	 * Order matters: the five plain _gr amounts come first, then the seven _dw amounts, then the
	 * two pay totals, _gr before _dw; every argument after statusCode is a double, so swapping two
	 * of them is not caught by the compiler.
	 */
	public FwdInsureFundOutput(int statusCode, double pension_gr, double medical_gr,
			double unemployment_gr, double fund_gr,
			double major_medical_gr, double pension_dw, double medical_dw,
			double unemployment_dw, double injury_dw, double fertility_dw,
			double major_medical_dw, double fund_dw,
			double insure_fund_pay_gr, double insure_fund_pay_dw) {
		fwdInsureFundOutput = new fwd_insure_fund_output();
		fwdInsureFundOutput.setStatus_code(statusCode);
		fwdInsureFundOutput.setPension_gr(pension_gr);
		fwdInsureFundOutput.setMedical_gr(medical_gr);
		fwdInsureFundOutput.setUnemployment_gr(unemployment_gr);
		fwdInsureFundOutput.setFund_gr(fund_gr);
		fwdInsureFundOutput.setMajor_medical_gr(major_medical_gr);
		fwdInsureFundOutput.setPension_dw(pension_dw);
		fwdInsureFundOutput.setMedical_dw(medical_dw);
		fwdInsureFundOutput.setUnemployment_dw(unemployment_dw);
		fwdInsureFundOutput.setInjury_dw(injury_dw);
		fwdInsureFundOutput.setFertility_dw(fertility_dw);
		fwdInsureFundOutput.setMajor_medical_dw(major_medical_dw);
		fwdInsureFundOutput.setFund_dw(fund_dw);
		fwdInsureFundOutput.setInsure_fund_pay_gr(insure_fund_pay_gr);
		fwdInsureFundOutput.setInsure_fund_pay_dw(insure_fund_pay_dw);
	}


	/**
	 * Each getter and setter below maps to one struct field, so a setter's value shows at once
	 * through the matching getter and through getInnerInstance.
	 */
	public int getStatusCode() {
		return fwdInsureFundOutput.getStatus_code();
	}

	public void setStatusCode(int status_code) {
		fwdInsureFundOutput.setStatus_code(status_code);
	}

	public double getPensionGr() {
		return fwdInsureFundOutput.getPension_gr();
	}

	public void setPensionGr(double pension_gr) {
		fwdInsureFundOutput.setPension_gr(pension_gr);
	}

	public double getMedicalGr() {
		return fwdInsureFundOutput.getMedical_gr();
	}

	public void setMedicalGr(double medical_gr) {
		fwdInsureFundOutput.setMedical_gr(medical_gr);
	}

	public double getUnemploymentGr() {
		return fwdInsureFundOutput.getUnemployment_gr();
	}

	public void setUnemploymentGr(double unemployment_gr) {
		fwdInsureFundOutput.setUnemployment_gr(unemployment_gr);
	}

	public double getFundGr() {
		return fwdInsureFundOutput.getFund_gr();
	}

	public void setFundGr(double fund_gr) {
		fwdInsureFundOutput.setFund_gr(fund_gr);
	}

	public double getMajorMedicalGr() {
		return fwdInsureFundOutput.getMajor_medical_gr();
	}

	public void setMajorMedicalGr(double major_medical_gr) {
		fwdInsureFundOutput.setMajor_medical_gr(major_medical_gr);
	}

	public double getPensionDw() {
		return fwdInsureFundOutput.getPension_dw();
	}

	public void setPensionDw(double pension_dw) {
		fwdInsureFundOutput.setPension_dw(pension_dw);
	}

	public double getMedicalDw() {
		return fwdInsureFundOutput.getMedical_dw();
	}

	public void setMedicalDw(double medical_dw) {
		fwdInsureFundOutput.setMedical_dw(medical_dw);
	}

	public double getUnemploymentDw() {
		return fwdInsureFundOutput.getUnemployment_dw();
	}

	public void setUnemploymentDw(double unemployment_dw) {
		fwdInsureFundOutput.setUnemployment_dw(unemployment_dw);
	}

	public double getInjuryDw() {
		return fwdInsureFundOutput.getInjury_dw();
	}

	public void setInjuryDw(double injury_dw) {
		fwdInsureFundOutput.setInjury_dw(injury_dw);
	}

	public double getFertilityDw() {
		return fwdInsureFundOutput.getFertility_dw();
	}

	public void setFertilityDw(double fertility_dw) {
		fwdInsureFundOutput.setFertility_dw(fertility_dw);
	}

	public double getMajorMedicalDw() {
		return fwdInsureFundOutput.getMajor_medical_dw();
	}

	public void setMajorMedicalDw(double major_medical_dw) {
		fwdInsureFundOutput.setMajor_medical_dw(major_medical_dw);
	}

	public double getFundDw() {
		return fwdInsureFundOutput.getFund_dw();
	}

	public void setFundDw(double fund_dw) {
		fwdInsureFundOutput.setFund_dw(fund_dw);
	}

	public double getInsureFundPayGr() {
		return fwdInsureFundOutput.getInsure_fund_pay_gr();
	}

	public void setInsureFundPayGr(double insure_fund_pay_gr) {
		fwdInsureFundOutput.setInsure_fund_pay_gr(insure_fund_pay_gr);
	}

	public double getInsureFundPayDw() {
		return fwdInsureFundOutput.getInsure_fund_pay_dw();
	}

	public void setInsureFundPayDw(double insure_fund_pay_dw) {
		fwdInsureFundOutput.setInsure_fund_pay_dw(insure_fund_pay_dw);
	}

	/**
	 * Reads each field from the struct at call time, so the text reflects the latest setter calls,
	 * and prints the names in camel case rather than the struct's own names.
	 */
	@Override
	public String toString() {
		return "FwdInsureFundOutput [statusCode=" + fwdInsureFundOutput.getStatus_code() + ", pensionGr="
				+ fwdInsureFundOutput.getPension_gr() + ", medicalGr=" + fwdInsureFundOutput.getMedical_gr() + ", unemploymentGr="
				+ fwdInsureFundOutput.getUnemployment_gr() + ", fundGr=" + fwdInsureFundOutput.getFund_gr() + ", majorMedicalGr="
				+ fwdInsureFundOutput.getMajor_medical_gr() + ", pensionDw=" + fwdInsureFundOutput.getPension_dw() + ", medicalDw="
				+ fwdInsureFundOutput.getMedical_dw() + ", unemploymentDw=" + fwdInsureFundOutput.getUnemployment_dw() + ", injuryDw="
				+ fwdInsureFundOutput.getInjury_dw() + ", fertilityDw=" + fwdInsureFundOutput.getFertility_dw() + ", majorMedicalDw="
				+ fwdInsureFundOutput.getMajor_medical_dw() + ", fundDw=" + fwdInsureFundOutput.getFund_dw() + ", insureFundPayGr="
				+ fwdInsureFundOutput.getInsure_fund_pay_gr() + ", insureFundPayDw=" + fwdInsureFundOutput.getInsure_fund_pay_dw() + "]";
	}

}
