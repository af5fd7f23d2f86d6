/*
 * Carries one region's social-insurance and housing-fund settings: an id, a name, a letter key, a
 * lower and an upper contribution base for each of seven schemes, and the personal and company
 * rates. It is a plain holder with one getter and one setter per field. Nothing here checks that a
 * minimum stays below its maximum, or that a rate falls in any range. PersonalIncomeTax keeps
 * these items in its list and sorts them by the letter key, so that field has to be filled on
 * every loaded item.
 */
package com.ixtetix.calc.lib.bean.persntax;

import com.ixtetix.calc.lib.bean.value.BaseValue;

import java.io.Serializable;

public class CityIFItem extends BaseValue implements Serializable {

	/**
	 * Keeping this value fixed lets serialized instances still load after compatible field
	 * changes; altering it makes existing streams fail to deserialize as this class.
	 */
	private static final long serialVersionUID = 4625428840022081600L;
	/**
	 * 地域ID
	 */
	private double zone_id;
	/**
	 * 地域名称
	 */
	private String zone_name;
	/**
	 * 拼音首字母
	 */
	private String zone_letter;
	/**
	 * 养老保险基数下限(单位:元)
	 */
	private double pension_base_min;
	/**
	 * 养老保险基数上限(单位:元)
	 */
	private double pension_base_max;
	/**
	 * 医疗保险基数下限(单位:元)
	 */
	private double medical_base_min;
	/**
	 * 医疗保险基数上限(单位:元)
	 */
	private double medical_base_max;
	/**
	 * 失业保险基数下限(单位:元)
	 */
	private double unemployment_base_min;
	/**
	 * 失业保险基数上限(单位:元)
	 */
	private double unemployment_base_max;
	/**
	 * 工伤保险基数下限(单位:元)
	 */
	private double injury_base_min;
	/**
	 * 工伤保险基数上限(单位:元)
	 */
	private double injury_base_max;
	/**
	 * 生育保险基数下限(单位:元)
	 */
	private double fertility_base_min;
	/**
	 * 生育保险基数上限(单位:元)
	 */
	private double fertility_base_max;
	/**
	 * 大病医疗保险基数下限(单位:元)
	 */
	private double major_medical_base_min;
	/**
	 * 大病医疗保险基数上限(单位:元)
	 */
	private double major_medical_base_max;
	/**
	 * 公积金基数下限(单位:元)
	 */
	private double fund_base_min;
	/**
	 * 公积金基数上限(单位:元)
	 */
	private double fund_base_max;

	/**
	 * 养老保险个人费率(%)
	 */
	private double pension_p;
	/**
	 * 养老保险公司费率(%)
	 */
	private double pension_c;
	/**
	 * 医疗保险个人费率(%)
	 */
	private double medical_p;
	/**
	 * 医疗保险公司费率(%)
	 */
	private double medical_c;
	/**
	 * 失业保险个人费率(%)
	 */
	private double unemployment_p;
	/**
	 * 失业保险公司费率(%)
	 */
	private double unemployment_c;
	/**
	 * 工伤保险公司费率(%)
	 */
	private double injury_c;
	/**
	 * 生育保险公司费率(%)
	 */
	private double fertility_c;
	/**
	 * 大病医疗保险个人费率(%)
	 */
	private double major_medical_p;
	/**
	 * 大病医疗保险公司费率(%)
	 */
	private double major_medical_c;
	/**
	 * 公积金个人费率(%)
	 */
	private double fund_p;
	/**
	 * 公积金公司费率(%)
	 */
	private double fund_c;

	/**
	 * The no-argument form leaves every number at 0.0 and both strings null, so the fields must
	 * then be filled through the setters. An item left with a null letter cannot go through the
	 * sort in PersonalIncomeTax.getInstance, which calls compareTo on that letter.
	 */
	public CityIFItem() {
		super();
	}

	/**
	 * Arguments are positional and all but two strings are doubles, so the compiler cannot catch a
	 * swapped pair. The order is id, name, letter, then the min and max bases for pension,
	 * medical, unemployment, injury, fertility, major medical and fund. The rates follow in the
	 * same scheme order, with the personal rate before the company rate.
	 */
	public CityIFItem(double zoneId, String zoneName, String zoneLetter, double pensionBaseMin, double pensionBaseMax, double medicalBaseMin, double medicalBaseMax, double unemploymentBaseMin, double unemploymentBaseMax, double injuryBaseMin, double injuryBaseMax,
			double fertilityBaseMin, double fertilityBaseMax, double majorMedicalBaseMin, double majorMedicalBaseMax, double fundBaseMin, double fundBaseMax,double pensionP, double pensionC, double medicalP, double medicalC, double unemploymentP,
			double unemploymentC, double injuryC, double fertilityC, double majorMedicalP, double majorMedicalC, double fundP, double fundC) {
		super();
		this.zone_id = zoneId;
		this.zone_name = zoneName;
		this.zone_letter = zoneLetter;
		this.pension_base_min = pensionBaseMin;
		this.pension_base_max = pensionBaseMax;
		this.medical_base_min = medicalBaseMin;
		this.medical_base_max = medicalBaseMax;
		this.unemployment_base_min = unemploymentBaseMin;
		this.unemployment_base_max = unemploymentBaseMax;
		this.injury_base_min = injuryBaseMin;
		this.injury_base_max = injuryBaseMax;
		this.fertility_base_min = fertilityBaseMin;
		this.fertility_base_max = fertilityBaseMax;
		this.major_medical_base_min = majorMedicalBaseMin;
		this.major_medical_base_max = majorMedicalBaseMax;
		this.fund_base_min = fundBaseMin;
		this.fund_base_max = fundBaseMax;
		// Twelve rate values are assigned here, not fourteen: injury and fertility have only a
		// company rate, so there is no personal rate to pass or read for those two schemes.
		this.pension_p = pensionP;
		this.pension_c = pensionC;
		this.medical_p = medicalP;
		this.medical_c = medicalC;
		this.unemployment_p = unemploymentP;
		this.unemployment_c = unemploymentC;
		this.injury_c = injuryC;
		this.fertility_c = fertilityC;
		this.major_medical_p = majorMedicalP;
		this.major_medical_c = majorMedicalC;
		this.fund_p = fundP;
		this.fund_c = fundC;
	}

	/**
	 * The id comes back as a double; a caller that needs an integer key must convert it itself.
	 */
	public double getZoneId() {
		return zone_id;
	}

	public void setZoneId(double zoneId) {
		this.zone_id = zoneId;
	}

	public String getZoneName() {
		return zone_name;
	}

	public void setZoneName(String zoneName) {
		this.zone_name = zoneName;
	}

	/**
	 * This string is the sort key that PersonalIncomeTax.getInstance compares with
	 * String.compareTo, which orders by character code. For example, "BJ" comes before "SH", and
	 * any uppercase letter sorts ahead of any lowercase one.
	 */
	public String getZoneLetter() {
		return zone_letter;
	}

	public void setZoneLetter(String zoneLetter) {
		this.zone_letter = zoneLetter;
	}

	/**
	 * Base accessors come in min and max pairs per scheme and store values exactly as given, with
	 * no clamping and no check between the two bounds.
	 */
	public double getPensionBaseMin() {
		return pension_base_min;
	}

	public void setPensionBaseMin(double pensionBaseMin) {
		this.pension_base_min = pensionBaseMin;
	}

	public double getPensionBaseMax() {
		return pension_base_max;
	}

	public void setPensionBaseMax(double pensionBaseMax) {
		this.pension_base_max = pensionBaseMax;
	}

	public double getMedicalBaseMin() {
		return medical_base_min;
	}

	public void setMedicalBaseMin(double medicalBaseMin) {
		this.medical_base_min = medicalBaseMin;
	}

	public double getMedicalBaseMax() {
		return medical_base_max;
	}

	public void setMedicalBaseMax(double medicalBaseMax) {
		this.medical_base_max = medicalBaseMax;
	}

	public double getUnemploymentBaseMin() {
		return unemployment_base_min;
	}

	public void setUnemploymentBaseMin(double unemploymentBaseMin) {
		this.unemployment_base_min = unemploymentBaseMin;
	}

	public double getUnemploymentBaseMax() {
		return unemployment_base_max;
	}

	public void setUnemploymentBaseMax(double unemploymentBaseMax) {
		this.unemployment_base_max = unemploymentBaseMax;
	}

	public double getInjuryBaseMin() {
		return injury_base_min;
	}

	public void setInjuryBaseMin(double injuryBaseMin) {
		this.injury_base_min = injuryBaseMin;
	}

	public double getInjuryBaseMax() {
		return injury_base_max;
	}

	public void setInjuryBaseMax(double injuryBaseMax) {
		this.injury_base_max = injuryBaseMax;
	}

	public double getFertilityBaseMin() {
		return fertility_base_min;
	}

	public void setFertilityBaseMin(double fertilityBaseMin) {
		this.fertility_base_min = fertilityBaseMin;
	}

	public double getFertilityBaseMax() {
		return fertility_base_max;
	}

	public void setFertilityBaseMax(double fertilityBaseMax) {
		this.fertility_base_max = fertilityBaseMax;
	}

	public double getMajorMedicalBaseMin() {
		return major_medical_base_min;
	}

	public void setMajorMedicalBaseMin(double majorMedicalBaseMin) {
		this.major_medical_base_min = majorMedicalBaseMin;
	}

	public double getMajorMedicalBaseMax() {
		return major_medical_base_max;
	}

	public void setMajorMedicalBaseMax(double majorMedicalBaseMax) {
		this.major_medical_base_max = majorMedicalBaseMax;
	}

	public double getFundBaseMin() {
		return fund_base_min;
	}

	public void setFundBaseMin(double fundBaseMin) {
		this.fund_base_min = fundBaseMin;
	}

	public double getFundBaseMax() {
		return fund_base_max;
	}

	public void setFundBaseMax(double fundBaseMax) {
		this.fund_base_max = fundBaseMax;
	}

	/**
	 * Rate accessors return the stored number unchanged; no scaling between percent and fraction
	 * happens here, so each caller decides how to apply it.
	 */
	public double getPensionP() {
		return pension_p;
	}

	public void setPensionP(double pensionP) {
		this.pension_p = pensionP;
	}

	public double getPensionC() {
		return pension_c;
	}

	public void setPensionC(double pensionC) {
		this.pension_c = pensionC;
	}

	public double getMedicalP() {
		return medical_p;
	}

	public void setMedicalP(double medicalP) {
		this.medical_p = medicalP;
	}

	public double getMedicalC() {
		return medical_c;
	}

	public void setMedicalC(double medicalC) {
		this.medical_c = medicalC;
	}

	public double getUnemploymentP() {
		return unemployment_p;
	}

	public void setUnemploymentP(double unemploymentP) {
		this.unemployment_p = unemploymentP;
	}

	public double getUnemploymentC() {
		return unemployment_c;
	}

	public void setUnemploymentC(double unemploymentC) {
		this.unemployment_c = unemploymentC;
	}

	/**
	 * Only a company-side accessor exists for injury, and the same holds for fertility below.
	 */
	public double getInjuryC() {
		return injury_c;
	}

	public void setInjuryC(double injuryC) {
		this.injury_c = injuryC;
	}

	public double getFertilityC() {
		return fertility_c;
	}

	public void setFertilityC(double fertilityC) {
		this.fertility_c = fertilityC;
	}

	public double getMajorMedicalP() {
		return major_medical_p;
	}

	public void setMajorMedicalP(double majorMedicalP) {
		this.major_medical_p = majorMedicalP;
	}

	public double getMajorMedicalC() {
		return major_medical_c;
	}

	public void setMajorMedicalC(double majorMedicalC) {
		this.major_medical_c = majorMedicalC;
	}

	public double getFundP() {
		return fund_p;
	}

	public void setFundP(double fundP) {
		this.fund_p = fundP;
	}

	public double getFundC() {
		return fund_c;
	}

	public void setFundC(double fundC) {
		this.fund_c = fundC;
	}

	/**
	 * Lists every field in declaration order under its camelCase name, so log output can be
	 * matched to the getters.
	 */
	@Override
	public String toString() {
		return "CityIFItem [zoneId=" + zone_id + ", zoneName=" + zone_name + ", zoneLetter=" + zone_letter + ", pensionBaseMin="
				+ pension_base_min + ", pensionBaseMax=" + pension_base_max + ", medicalBaseMin=" + medical_base_min + ", medicalBaseMax="
				+ medical_base_max + ", unemploymentBaseMin=" + unemployment_base_min + ", unemploymentBaseMax=" + unemployment_base_max
				+ ", injuryBaseMin=" + injury_base_min + ", injuryBaseMax=" + injury_base_max + ", fertilityBaseMin=" + fertility_base_min
				+ ", fertilityBaseMax=" + fertility_base_max + ", majorMedicalBaseMin=" + major_medical_base_min + ", majorMedicalBaseMax="
				+ major_medical_base_max + ", fundBaseMin=" + fund_base_min + ", fundBaseMax=" + fund_base_max + ", pensionP=" + pension_p
				+ ", pensionC=" + pension_c + ", medicalP=" + medical_p + ", medicalC=" + medical_c + ", unemploymentP="
				+ unemployment_p + ", unemploymentC=" + unemployment_c + ", injuryC=" + injury_c + ", fertilityC=" + fertility_c
				+ ", majorMedicalP=" + major_medical_p + ", majorMedicalC=" + major_medical_c + ", fundP=" + fund_p + ", fundC=" + fund_c
				+ "]";
	}

	/**
	 * Answers the BaseValue invalid() hook with a constant false, so no field combination, even
	 * all zeros or null names, ever marks an item invalid.
	 */
	@Override
	public boolean invalid() {
		return false;
	}
}
