package com.ixtetix.loancalculator;

import com.ixtetix.swig.second_hand_house_trade_tax_input;

/**
 * 二手房交易税Input
 */
public class SecondHandHouseTradeTaxInput extends Input{
	/**
	 * Created with the field, so an object from the no-argument constructor plus setters is a
	 * usable input for getLoanResult.
	 */
	private second_hand_house_trade_tax_input mSecondHandHouseTradeTaxInput = 
			new second_hand_house_trade_tax_input();
	
	public SecondHandHouseTradeTaxInput(){}
	
	/**
	 * @param houseArea 房屋面积
	 * @param housePrice 房屋总价
	 * @param isNormal 是否普通房
	 * @param isFiveYear 是否满5年
	 * @param deedTaxAreaBound 划分契税费率面积
	 * @param underRate 契税低费率
	 * @param aboveRate 契税高费率
	 * @param specialRate 印花税费率
	 * @param businessTaxRate 营业税费率
	 * @param constructionTaxRate 城建税费率
	 * @param educationFeeRate 教育费附加费率
	 * @param incomeTaxRate 个人所得税费率
	 */
	public SecondHandHouseTradeTaxInput(double houseArea, 
			double housePrice,
			boolean isNormal, 
			boolean isFiveYear,
			double deedTaxAreaBound, 
			double underRate,
			double aboveRate,
			double specialRate, 
			double businessTaxRate, 
			double constructionTaxRate,
			double educationFeeRate, 
			double incomeTaxRate) {
		// Values go to the inner object unchecked and unscaled. deedTaxAreaBound is the area that
		// decides whether underRate or aboveRate applies to the deed tax.
		mSecondHandHouseTradeTaxInput.setHouse_area(houseArea);
		mSecondHandHouseTradeTaxInput.setHouse_price(housePrice);
		mSecondHandHouseTradeTaxInput.setIs_normal(isNormal);
		// The isFiveYear parameter is written to the field spelled is_five_yeah, the same one that
		// setFiveYeah and isFiveYeah use.
		mSecondHandHouseTradeTaxInput.setIs_five_yeah(isFiveYear);
		mSecondHandHouseTradeTaxInput.setDeed_tax_area_bound(deedTaxAreaBound);
		mSecondHandHouseTradeTaxInput.setUnder_rate(underRate);
		mSecondHandHouseTradeTaxInput.setAbove_rate(aboveRate);
		mSecondHandHouseTradeTaxInput.setSpecial_rate(specialRate);
		mSecondHandHouseTradeTaxInput.setBusiness_tax_rate(businessTaxRate);
		mSecondHandHouseTradeTaxInput.setConstruction_tax_rate(constructionTaxRate);
		mSecondHandHouseTradeTaxInput.setEducation_fee_rate(educationFeeRate);
		mSecondHandHouseTradeTaxInput.setIncome_tax_rate(incomeTaxRate);
	}

	/**
	 * @return 房屋面积
	 */
	public double getHouseArea() {
		return mSecondHandHouseTradeTaxInput.getHouse_area();
	}

	/**
	 * 设置 房屋面积
	 * @param houseArea
	 */
	public void setHouseArea(double houseArea) {
		mSecondHandHouseTradeTaxInput.setHouse_area(houseArea);
	}

	/**
	 * @return 房屋总价
	 */
	public double getHousePrice() {
		return mSecondHandHouseTradeTaxInput.getHouse_price();
	}

	/**
	 * 设置 房屋总价
	 * @param housePrice
	 */
	public void setHousePrice(double housePrice) {
		mSecondHandHouseTradeTaxInput.setHouse_price(housePrice);
	}

	/**
	 * @return 是否普通房
	 */
	public boolean isNormal() {
		// isNormal and setNormal follow the JavaBeans boolean pattern, so bean tools see a
		// property named normal, not isNormal.
		return mSecondHandHouseTradeTaxInput.getIs_normal();
	}

	/**
	 * 设置 是否普通房
	 * @param isNormal
	 */
	public void setNormal(boolean isNormal) {
		mSecondHandHouseTradeTaxInput.setIs_normal(isNormal);
	}

	/**
	 * @return 是否满5年
	 */
	public boolean isFiveYeah() {
		// Seen by bean tools as the property fiveYeah.
		return mSecondHandHouseTradeTaxInput.getIs_five_yeah();
	}

	/**
	 * 设置 是否满5年
	 * @param isFiveYeah
	 */
	public void setFiveYeah(boolean isFiveYeah) {
		mSecondHandHouseTradeTaxInput.setIs_five_yeah(isFiveYeah);
	}

	/**
	 * @return 划分契税费率面积
	 */
	public double getDeedTaxAreaBound() {
		return mSecondHandHouseTradeTaxInput.getDeed_tax_area_bound();
	}

	/**
	 * 设置 划分契税费率面积
	 * @param deedTaxAreaBound
	 */
	public void setDeedTaxAreaBound(double deedTaxAreaBound) {
		mSecondHandHouseTradeTaxInput.setDeed_tax_area_bound(deedTaxAreaBound);
	}

	/**
	 * @return 契税低费率
	 */
	public double getUnderRate() {
		return mSecondHandHouseTradeTaxInput.getUnder_rate();
	}

	/**
	 * 设置 契税低费率
	 * @param underRate
	 */
	public void setUnderRate(double underRate) {
		mSecondHandHouseTradeTaxInput.setUnder_rate(underRate);
	}

	/**
	 * @return 契税高费率
	 */
	public double getAboveRate() {
		return mSecondHandHouseTradeTaxInput.getAbove_rate();
	}

	/**
	 * 设置 契税高费率
	 * @param aboveRate
	 */
	public void setAboveRate(double aboveRate) {
		mSecondHandHouseTradeTaxInput.setAbove_rate(aboveRate);
	}

	/**
	 * @return 印花税费率
	 */
	public double getSpecialRate() {
		// Stamp tax rate despite the name. The matching result is getStampTax on
		// SecondHandHouseTradeTaxOutput.
		return mSecondHandHouseTradeTaxInput.getSpecial_rate();
	}

	/**
	 * 设置 印花税费率
	 * @param specialRate
	 */
	public void setSpecialRate(double specialRate) {
		mSecondHandHouseTradeTaxInput.setSpecial_rate(specialRate);
	}

	/**
	 * @return 营业税费率
	 */
	public double getBusinessTaxRate() {
		return mSecondHandHouseTradeTaxInput.getBusiness_tax_rate();
	}

	/**
	 * 设置 营业税费率
	 * @param businessTaxRate
	 */
	public void setBusinessTaxRate(double businessTaxRate) {
		mSecondHandHouseTradeTaxInput.setBusiness_tax_rate(businessTaxRate);
	}

	/**
	 * @return 城建税费率
	 */
	public double getConstructionTaxRate() {
		return mSecondHandHouseTradeTaxInput.getConstruction_tax_rate();
	}

	/**
	 * 设置 城建税费率
	 * @param constructionTaxRate
	 */
	public void setConstructionTaxRate(double constructionTaxRate) {
		mSecondHandHouseTradeTaxInput.setConstruction_tax_rate(constructionTaxRate);
	}

	/**
	 * @return 教育费附加费率
	 */
	public double getEducationFeeRate() {
		return mSecondHandHouseTradeTaxInput.getEducation_fee_rate();
	}

	/**
	 * 设置 教育费附加费率
	 * @param educationFeeRate
	 */
	public void setEducationFeeRate(double educationFeeRate) {
		mSecondHandHouseTradeTaxInput.setEducation_fee_rate(educationFeeRate);
	}

	/**
	 * @return 个人所得税费率
	 */
	public double getIncomeTaxRate() {
		return mSecondHandHouseTradeTaxInput.getIncome_tax_rate();
	}

	/**
	 * 设置 个人所得税费率
	 * @param incomeTaxRate
	 */
	public void setIncomeTaxRate(double incomeTaxRate) {
		mSecondHandHouseTradeTaxInput.setIncome_tax_rate(incomeTaxRate);
	}
	
	/**
	 * The same object is returned each time, so setters called after one getLoanResult change what
	 * the next call computes.
	 */
	@Override
	public second_hand_house_trade_tax_input getInnerInstance() {
		return mSecondHandHouseTradeTaxInput;
	}
	
}
