/*
 * Carries the result of the Chongqing house duty calculation in a native
 * chongqing_house_duty_output struct. It holds a status code plus two parallel sets of four
 * figures, one with the nd suffix and one with the deduct suffix. Each set holds taxable area,
 * unit price, tax rate and total tax. The object can wrap a struct produced elsewhere or be built
 * from explicit values, and every accessor reads or writes that struct without conversion.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.chongqing_house_duty_output;

public class ChongqingHouseDutyOutput extends Output {

	private chongqing_house_duty_output mChongqingHouseDutyOutput;

	public ChongqingHouseDutyOutput() {
		mChongqingHouseDutyOutput = new chongqing_house_duty_output();
	}

	/**
	 * The given struct is wrapped directly, so this object and whoever passed it share one native
	 * struct.
	 */
	public ChongqingHouseDutyOutput(
			chongqing_house_duty_output chongqing_house_duty_output) {
		mChongqingHouseDutyOutput = chongqing_house_duty_output;
	}

	/**
	 * Arguments follow this order: status code, then the four nd figures, then the four deduct
	 * figures. Since all eight figures are doubles, passing them in another order compiles but
	 * silently swaps their meanings.
	 */
	public ChongqingHouseDutyOutput(int status_code, double taxable_area_nd,
			double taxable_unit_price_nd, double taxable_tax_rate_nd,
			double total_taxes_nd, double taxable_area_deduct,
			double taxable_unit_price_deduct, double taxable_tax_rate_deduct,
			double total_taxes_deduct) {
		mChongqingHouseDutyOutput = new chongqing_house_duty_output();
		mChongqingHouseDutyOutput.setStatus_code(status_code);
		mChongqingHouseDutyOutput.setTaxable_area_nd(taxable_area_nd);
		mChongqingHouseDutyOutput.setTaxable_unit_price_nd(taxable_unit_price_nd);
		mChongqingHouseDutyOutput.setTaxable_tax_rate_nd(taxable_tax_rate_nd);
		mChongqingHouseDutyOutput.setTotal_taxes_nd(total_taxes_nd);

		mChongqingHouseDutyOutput.setTaxable_area_deduct(taxable_area_deduct);
		mChongqingHouseDutyOutput.setTaxable_unit_price_deduct(taxable_unit_price_deduct);
		mChongqingHouseDutyOutput.setTaxable_tax_rate_deduct(taxable_tax_rate_deduct);
		mChongqingHouseDutyOutput.setTotal_taxes_deduct(total_taxes_deduct);
	}

	/**
	 * 结果代码
	 * 
	 * @return
	 */
	public int getStatusCode() {
		return mChongqingHouseDutyOutput.getStatus_code();
	}

	/**
	 * Any int is accepted, and this class gives no meaning to particular status codes.
	 */
	public void setStatusCode(int status_code) {
		mChongqingHouseDutyOutput.setStatus_code(status_code);
	}

	/**
	 * 实际计税面积
	 * 
	 * @return
	 */
	public double getTaxableAreaNd() {
		return mChongqingHouseDutyOutput.getTaxable_area_nd();
	}

	/**
	 * Setters store values unchecked, so a caller can leave the nd and deduct sets inconsistent
	 * with each other.
	 */
	public void setTaxableAreaNd(double taxable_area_nd) {
		mChongqingHouseDutyOutput.setTaxable_area_nd(taxable_area_nd);
	}

	/**
	 * 计税单价(不扣除免税面积)
	 * 
	 * @return
	 */
	public double getTaxableUnitPriceNd() {
		return mChongqingHouseDutyOutput.getTaxable_unit_price_nd();
	}

	public void setTaxableUnitPriceNd(double taxable_unit_price_nd) {
		mChongqingHouseDutyOutput.setTaxable_unit_price_nd(taxable_unit_price_nd);
	}

	/**
	 * 适用税率(不扣除免税面积)
	 * 
	 * @return
	 */
	public double getTaxableTaxRateNd() {
		return mChongqingHouseDutyOutput.getTaxable_tax_rate_nd();
	}

	public void setTaxableTaxRateNd(double taxable_tax_rate_nd) {
		mChongqingHouseDutyOutput.setTaxable_tax_rate_nd(taxable_tax_rate_nd);
	}

	/**
	 * 缴纳房产税(不扣除免税面积)
	 * 
	 * @return
	 */
	public double getTotalTaxesNd() {
		return mChongqingHouseDutyOutput.getTotal_taxes_nd();
	}

	public void setTotalTaxesNd(double total_taxes_nd) {
		mChongqingHouseDutyOutput.setTotal_taxes_nd(total_taxes_nd);
	}

	/**
	 * 实际计税面积
	 * 
	 * @return
	 */
	public double getTaxableAreaDeduct() {
		// Although its description matches getTaxableAreaNd, this reads the separate deduct field,
		// not the nd one.
		return mChongqingHouseDutyOutput.getTaxable_area_deduct();
	}

	public void setTaxableAreaDeduct(double taxable_area_deduct) {
		mChongqingHouseDutyOutput.setTaxable_area_deduct(taxable_area_deduct);
	}

	/**
	 * 计税单价(扣除免税面积)
	 * 
	 * @return
	 */
	public double getTaxableUnitPriceDeduct() {
		return mChongqingHouseDutyOutput.getTaxable_unit_price_deduct();
	}

	public void setTaxableUnitPriceDeduct(double taxable_unit_price_deduct) {
		mChongqingHouseDutyOutput.setTaxable_unit_price_deduct(taxable_unit_price_deduct);
	}

	/**
	 * 适用税率(扣除免税面积)
	 * 
	 * @return
	 */
	public double getTaxableTaxRateDeduct() {
		return mChongqingHouseDutyOutput.getTaxable_tax_rate_deduct();
	}

	public void setTaxableTaxRateDeduct(double taxable_tax_rate_deduct) {
		mChongqingHouseDutyOutput.setTaxable_tax_rate_deduct(taxable_tax_rate_deduct);
	}

	/**
	 * 缴纳房产税(扣除免税面积)
	 * 
	 * @return
	 */
	public double getTotalTaxesDeduct() {
		return mChongqingHouseDutyOutput.getTotal_taxes_deduct();
	}

	public void setTotalTaxesDeduct(double total_taxes_deduct) {
		mChongqingHouseDutyOutput.setTotal_taxes_deduct(total_taxes_deduct);
	}

}
