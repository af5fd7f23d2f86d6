/*
 * Keeps no Java copy of its values: every accessor reads or writes one native insure_fund_info
 * struct straight through. The values fall into five groups: a base, a minimum base and a maximum
 * base for each of seven items (pension, medical, unemployment, injury, fertility, major medical,
 * fund), then five Gr values and seven Dw values. IncomeTaxInput reaches the struct through
 * getInnnerInstance and passes on its native pointer.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.insure_fund_info;

import java.io.Serializable;

/**
 * 公积金、社保数据
 *
 */
public class InsureFundInfo implements Serializable{
	
	private static final long serialVersionUID = 5425155081518866100L;
	
	/**
	 * All state lives here, so toString and every getter show what the native struct holds at that
	 * moment.
	 */
	private insure_fund_info insureFundInfo;
	
	/**
	 * Creates a fresh native struct and sets no field, so values before any setter are whatever
	 * the native default construction gives.
	 */
	public InsureFundInfo() {
		insureFundInfo = new insure_fund_info();
	}
	
	/**
	 * Wraps an existing struct by reference without copying, so later setters change that same
	 * struct.
	 */
	public InsureFundInfo(insure_fund_info insure_fund_info) {
		this.insureFundInfo=insure_fund_info;
	}
	/**
	 * All 33 arguments are positional doubles, in the order bases, minimum bases, maximum bases,
	 * Gr, Dw. In the first three groups items run pension, medical, unemployment, injury,
	 * fertility, major medical, fund; Gr has no injury or fertility entry, and Dw puts major
	 * medical before injury. A caller who follows the base order for Dw would put the injury value
	 * into major_medical_dw, fertility into injury_dw and major medical into fertility_dw, while
	 * fund still lands correctly.
	 */
	public InsureFundInfo(
			double pensionBase,
			double medicalBase,
			double unemploymentBase,
			double injuryBase,
			double fertilityBase,
			double majorMedicalBase,
			double fundBase,
			double pensionMinBase,
			double medicalMinBase,
			double unemploymentMinBase,
			double injuryMinBase,
			double fertilityMinBase,		
			double majorMedicalMinBase,
			double fundMinBase,		
			double pensionMaxBase,
			double medicalMaxBase,
			double unemploymentMaxBase,
			double injuryMaxBase,
			double fertilityMaxBase,		
			double majorMedicalMaxBase,
			double fundMaxBase,	
			
			double pensionGr,
			double medicalGr,
			double unemploymentGr,
			double majorMedicalGr,
			double fundGr,		
			
			double pensionDw,
			double medicalDw,
			double unemploymentDw,
			double majorMedicalDw,
			double injuryDw,
			double fertilityDw,
			double fundDw
			) {
		// Each argument is written by one setter call with no checks, so a minimum above its
		// maximum or a negative base is stored as given.
		insureFundInfo = new insure_fund_info();
		insureFundInfo.setPension_base(pensionBase);
		insureFundInfo.setMedical_base(medicalBase);
		insureFundInfo.setUnemployment_base(unemploymentBase);
		insureFundInfo.setInjury_base(injuryBase);
		insureFundInfo.setFertility_base(fertilityBase);
		insureFundInfo.setMajor_medical_base(majorMedicalBase);
		insureFundInfo.setFund_base(fundBase) ;
		insureFundInfo.setPension_min_base(pensionMinBase);
		insureFundInfo.setMedical_min_base(medicalMinBase);
		insureFundInfo.setUnemployment_min_base(unemploymentMinBase);
		insureFundInfo.setInjury_min_base(injuryMinBase);
		insureFundInfo.setFertility_min_base(fertilityMinBase);
		insureFundInfo.setMajor_medical_min_base(majorMedicalMinBase);
		insureFundInfo.setFund_min_base(fundMinBase);
		insureFundInfo.setPension_max_base(pensionMaxBase) ;
		insureFundInfo.setMedical_max_base(medicalMaxBase);
		insureFundInfo.setUnemployment_max_base(unemploymentMaxBase);
		insureFundInfo.setInjury_max_base(injuryMaxBase);
		insureFundInfo.setFertility_max_base(fertilityMaxBase);
		insureFundInfo.setMajor_medical_max_base(majorMedicalMaxBase);
		insureFundInfo.setFund_max_base(fundMaxBase);
		insureFundInfo.setPension_gr(pensionGr);
		insureFundInfo.setMedical_gr(medicalGr);
		insureFundInfo.setUnemployment_gr(unemploymentGr);
		insureFundInfo.setMajor_medical_gr(majorMedicalGr);
		insureFundInfo.setFund_gr(fundGr);
		insureFundInfo.setPension_dw(pensionDw);
		insureFundInfo.setMedical_dw(medicalDw);
		insureFundInfo.setUnemployment_dw(unemploymentDw);
		insureFundInfo.setMajor_medical_dw(majorMedicalDw);
		insureFundInfo.setInjury_dw(injuryDw);
		insureFundInfo.setFertility_dw(fertilityDw);
		insureFundInfo.setFund_dw(fundDw);
	}

	/**
	 * Each getter and setter pair maps one Java property to the native field of the same name in
	 * snake case; getters re-read the struct on every call and setters write through at once.
	 */
	public double getPensionBase() {
		return insureFundInfo.getPension_base();
	}

	public void setPensionBase(double pensionBase) {
		insureFundInfo.setPension_base(pensionBase);
	}

	public double getMedicalBase() {
		return insureFundInfo.getMedical_base();
	}

	public void setMedicalBase(double medicalBase) {
		insureFundInfo.setMedical_base(medicalBase);
	}

	public double getUnemploymentBase() {
		return insureFundInfo.getUnemployment_base();
	}

	public void setUnemploymentBase(double unemploymentBase) {
		insureFundInfo.setUnemployment_base(unemploymentBase);
	}

	public double getInjuryBase() {
		return insureFundInfo.getInjury_base();
	}

	public void setInjuryBase(double injuryBase) {
		insureFundInfo.setInjury_base(injuryBase);
	}

	public double getFertilityBase() {
		return insureFundInfo.getFertility_base();
	}

	public void setFertilityBase(double fertilityBase) {
		insureFundInfo.setFertility_base(fertilityBase);
	}

	public double getMajorMedicalBase() {
		return insureFundInfo.getMajor_medical_base();
	}

	public void setMajorMedicalBase(double majorMedicalBase) {
		insureFundInfo.setMajor_medical_base(majorMedicalBase);
	}

	public double getFundBase() {
		return insureFundInfo.getFund_base();
	}

	public void setFundBase(double fundBase) {
		insureFundInfo.setFund_base(fundBase);
	}

	/**
	 * Minimum-base pairs, which like every accessor here store the value without comparing it to
	 * the matching base or maximum.
	 */
	public double getPensionMinBase() {
		return insureFundInfo.getPension_min_base();
	}

	public void setPensionMinBase(double pensionMinBase) {
		insureFundInfo.setPension_min_base(pensionMinBase);
	}

	public double getMedicalMinBase() {
		return insureFundInfo.getMedical_min_base();
	}

	public void setMedicalMinBase(double medicalMinBase) {
		insureFundInfo.setMedical_min_base(medicalMinBase);
	}

	public double getUnemploymentMinBase() {
		return insureFundInfo.getUnemployment_min_base();
	}

	public void setUnemploymentMinBase(double unemploymentMinBase) {
		insureFundInfo.setUnemployment_min_base(unemploymentMinBase);
	}

	/**
	 * This pair, named with MiBase, maps to injury_min_base like the other minimum-base pairs;
	 * toString labels the value injuryMiBase as well.
	 */
	public double getInjuryMiBase() {
		return insureFundInfo.getInjury_min_base();
	}

	public void setInjuryMiBase(double injuryMiBase) {
		insureFundInfo.setInjury_min_base(injuryMiBase);
	}

	public double getFertilityMinBase() {
		return insureFundInfo.getFertility_min_base();
	}

	public void setFertilityMinBase(double fertilityMinBase) {
		insureFundInfo.setFertility_min_base(fertilityMinBase);
	}

	public double getMajorMedicalMinBase() {
		return insureFundInfo.getMajor_medical_min_base();
	}

	public void setMajorMedicalMinBase(double majorMedicalMinBase) {
		insureFundInfo.setMajor_medical_min_base(majorMedicalMinBase);
	}

	public double getFundMinBase() {
		return insureFundInfo.getFund_min_base();
	}

	public void setFundMinBase(double fundMinBase) {
		insureFundInfo.setFund_min_base(fundMinBase);
	}

	/**
	 * Maximum-base pairs follow the same seven-item order as the bases and minimums.
	 */
	public double getPensionMaxBase() {
		return insureFundInfo.getPension_max_base();
	}

	public void setPensionMaxBase(double pensionMaxBase) {
		insureFundInfo.setPension_max_base(pensionMaxBase);
	}

	public double getMedicalMaxBase() {
		return insureFundInfo.getMedical_max_base();
	}

	public void setMedicalMaxBase(double medicalMaxBase) {
		insureFundInfo.setMedical_max_base(medicalMaxBase);
	}

	public double getUnemploymentMaxBase() {
		return insureFundInfo.getUnemployment_max_base();
	}

	public void setUnemploymentMaxBase(double unemploymentMaxBase) {
		insureFundInfo.setUnemployment_max_base(unemploymentMaxBase);
	}

	public double getInjuryMaxBase() {
		return insureFundInfo.getInjury_max_base();
	}

	public void setInjuryMaxBase(double injuryMaxBase) {
		insureFundInfo.setInjury_max_base(injuryMaxBase);
	}

	public double getFertilityMaxBase() {
		return insureFundInfo.getFertility_max_base();
	}

	public void setFertilityMaxBase(double fertilityMaxBase) {
		insureFundInfo.setFertility_max_base(fertilityMaxBase);
	}

	public double getMajorMedicalMaxBase() {
		return insureFundInfo.getMajor_medical_max_base();
	}

	public void setMajorMedicalMaxBase(double majorMedicalMaxBase) {
		insureFundInfo.setMajor_medical_max_base(majorMedicalMaxBase);
	}

	public double getFundMaxBase() {
		return insureFundInfo.getFund_max_base();
	}

	public void setFundMaxBase(double fundMaxBase) {
		insureFundInfo.setFund_max_base(fundMaxBase);
	}

	/**
	 * Gr pairs exist for pension, medical, unemployment, major medical and fund only, matching the
	 * constructor's five Gr arguments.
	 */
	public double getPensionGr() {
		return insureFundInfo.getPension_gr();
	}

	public void setPensionGr(double pensionGr) {
		insureFundInfo.setPension_gr(pensionGr);
	}

	public double getMedicalGr() {
		return insureFundInfo.getMedical_gr();
	}

	public void setMedicalGr(double medicalGr) {
		insureFundInfo.setMedical_gr(medicalGr);
	}

	public double getUnemploymentGr() {
		return insureFundInfo.getUnemployment_gr();
	}

	public void setUnemploymentGr(double unemploymentGr) {
		insureFundInfo.setUnemployment_gr(unemploymentGr);
	}

	public double getMajorMedicalGr() {
		return insureFundInfo.getMajor_medical_gr();
	}

	public void setMajorMedicalGr(double majorMedicalGr) {
		insureFundInfo.setMajor_medical_gr(majorMedicalGr);
	}

	public double getFundGr() {
		return insureFundInfo.getFund_gr();
	}

	public void setFundGr(double fundGr) {
		insureFundInfo.setFund_gr(fundGr);
	}

	/**
	 * Dw pairs cover all seven items and follow the constructor's Dw order, with major medical
	 * before injury.
	 */
	public double getPensionDw() {
		return insureFundInfo.getPension_dw();
	}

	public void setPensionDw(double pensionDw) {
		insureFundInfo.setPension_dw(pensionDw);
	}

	public double getMedicalDw() {
		return insureFundInfo.getMedical_dw();
	}

	public void setMedicalDw(double medicalDw) {
		insureFundInfo.setMedical_dw(medicalDw);
	}

	public double getUnemploymentDw() {
		return insureFundInfo.getUnemployment_dw();
	}

	public void setUnemploymentDw(double unemploymentDw) {
		insureFundInfo.setUnemployment_dw(unemploymentDw);
	}

	public double getMajorMedicalDw() {
		return insureFundInfo.getMajor_medical_dw();
	}

	public void setMajorMedicalDw(double majorMedicalDw) {
		insureFundInfo.setMajor_medical_dw(majorMedicalDw);
	}

	public double getInjuryDw() {
		return insureFundInfo.getInjury_dw();
	}

	public void setInjuryDw(double injuryDw) {
		insureFundInfo.setInjury_dw(injuryDw);
	}

	public double getFertilityDw() {
		return insureFundInfo.getFertility_dw();
	}

	public void setFertilityDw(double fertilityDw) {
		insureFundInfo.setFertility_dw(fertilityDw);
	}

	public double getFundDw() {
		return insureFundInfo.getFund_dw();
	}

	public void setFundDw(double fundDw) {
		insureFundInfo.setFund_dw(fundDw);
	}

	@Override
	public String toString() {
		// Reads each field from the struct directly rather than through this class's getters,
		// listing all 33 values in constructor order under labels matching the getter names.
		return "InsureFundInfo [pensionBase=" + insureFundInfo.getPension_base()
				+ ", medicalBase=" + insureFundInfo.getMedical_base() + ", unemploymentBase="
				+ insureFundInfo.getUnemployment_base() + ", injuryBase=" + insureFundInfo.getInjury_base()
				+ ", fertilityBase=" + insureFundInfo.getFertility_base() + ", majorMedicalBase="
				+ insureFundInfo.getMajor_medical_base() + ", fundBase=" + insureFundInfo.getFund_base()
				+ ", pensionMinBase=" + insureFundInfo.getPension_min_base() + ", medicalMinBase="
				+ insureFundInfo.getMedical_min_base() + ", unemploymentMinBase="
				+ insureFundInfo.getUnemployment_min_base() + ", injuryMiBase=" + insureFundInfo.getInjury_min_base()
				+ ", fertilityMinBase=" + insureFundInfo.getFertility_min_base() + ", majorMedicalMinBase="
				+ insureFundInfo.getMajor_medical_min_base() + ", fundMinBase=" + insureFundInfo.getFund_min_base()
				+ ", pensionMaxBase=" + insureFundInfo.getPension_max_base() + ", medicalMaxBase="
				+ insureFundInfo.getMedical_max_base() + ", unemploymentMaxBase="
				+ insureFundInfo.getUnemployment_max_base() + ", injuryMaxBase=" + insureFundInfo.getInjury_max_base()
				+ ", fertilityMaxBase=" + insureFundInfo.getFertility_max_base() + ", majorMedicalMaxBase="
				+ insureFundInfo.getMajor_medical_max_base() + ", fundMaxBase=" + insureFundInfo.getFund_max_base()
				+ ", pensionGr=" + insureFundInfo.getPension_gr() + ", medicalGr=" + insureFundInfo.getMedical_gr()
				+ ", unemploymentGr=" + insureFundInfo.getUnemployment_gr() + ", majorMedicalGr="
				+ insureFundInfo.getMajor_medical_gr() + ", fundGr=" + insureFundInfo.getFund_gr() + ", pensionDw="
				+ insureFundInfo.getPension_dw() + ", medicalDw=" + insureFundInfo.getMedical_dw() + ", unemploymentDw="
				+ insureFundInfo.getUnemployment_dw() + ", majorMedicalDw=" + insureFundInfo.getMajor_medical_dw()
				+ ", injuryDw=" + insureFundInfo.getInjury_dw() + ", fertilityDw=" + insureFundInfo.getFertility_dw()
				+ ", fundDw=" + insureFundInfo.getFund_dw() + "]";
	}

	/**
	 * Exposes the wrapped struct itself, not a copy, so setters called after IncomeTaxInput takes
	 * its pointer still modify that same struct.
	 */
	public insure_fund_info getInnnerInstance() {
		return insureFundInfo;
	}
	
	
}
