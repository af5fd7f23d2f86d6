/*
 * Collects the inputs of a Chongqing house property duty calculation in a native
 * chongqing_house_duty_input struct. The inputs are price, area, average unit price, four banded
 * tax rates, two tax-free areas and whether the house is new. The ten-argument constructor fills
 * every field in one go, while the no-argument one leaves them to the setters. Each accessor reads
 * or writes the struct with no checks or conversion, and getInnerInstance returns that same
 * struct.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.chongqing_house_duty_input;

public class ChongqingHouseDutyInput extends Input {

	private chongqing_house_duty_input mChongqingHouseDutyInput;

	public ChongqingHouseDutyInput() {
		mChongqingHouseDutyInput = new chongqing_house_duty_input();
	}

	/**
	 * Arguments are stored in the order given, each into the field of the same name. No ordering
	 * between the four rates or between the two free areas is checked.
	 */
	public ChongqingHouseDutyInput(double house_price, double house_area,
			double average_price, double less2_rate, double less3_rate,
			double less4_rate, double more4_rate, double apartment_free_area,
			double house_free_area, boolean is_house_new) {
		mChongqingHouseDutyInput = new chongqing_house_duty_input();
		mChongqingHouseDutyInput.setHouse_price(house_price);
		mChongqingHouseDutyInput.setHouse_area(house_area);

		mChongqingHouseDutyInput.setAverage_price(average_price);
		mChongqingHouseDutyInput.setLess2_rate(less2_rate);
		mChongqingHouseDutyInput.setLess3_rate(less3_rate);
		mChongqingHouseDutyInput.setLess4_rate(less4_rate);
		mChongqingHouseDutyInput.setMore4_rate(more4_rate);
		mChongqingHouseDutyInput.setApartment_free_area(apartment_free_area);
		mChongqingHouseDutyInput.setHouse_free_area(house_free_area);
		mChongqingHouseDutyInput.setIs_house_new(is_house_new);
	}

	/**
	 * 总金额
	 * 
	 * @return
	 */
	public double getHousePrice() {
		return mChongqingHouseDutyInput.getHouse_price();
	}

	/**
	 * 总金额
	 * 
	 * @param house_price
	 */
	public void setHousePrice(double house_price) {
		mChongqingHouseDutyInput.setHouse_price(house_price);
	}

	/**
	 * 面积
	 * 
	 * @return
	 */
	public double getHouseArea() {
		return mChongqingHouseDutyInput.getHouse_area();
	}

	/**
	 * 面积
	 * 
	 * @param house_area
	 */
	public void setHouseArea(double house_area) {
		mChongqingHouseDutyInput.setHouse_area(house_area);
	}

	/**
	 * 平均单价
	 * 
	 * @return
	 */
	public double getAveragePrice() {
		return mChongqingHouseDutyInput.getAverage_price();
	}

	/**
	 * There is no validation here, so a zero or negative average price is passed to the struct as
	 * given.
	 */
	public void setAveragePrice(double average_price) {
		mChongqingHouseDutyInput.setAverage_price(average_price);
	}

	/**
	 * 小于2档位税率
	 * 
	 * @return
	 */
	public double getLess2Rate() {
		return mChongqingHouseDutyInput.getLess2_rate();
	}

	public void setLess2Rate(double less2_rate) {
		mChongqingHouseDutyInput.setLess2_rate(less2_rate);
	}

	/**
	 * 2-3档位税率
	 * 
	 * @return
	 */
	public double getLess3Rate() {
		return mChongqingHouseDutyInput.getLess3_rate();
	}

	public void setLess3Rate(double less3_rate) {
		mChongqingHouseDutyInput.setLess3_rate(less3_rate);
	}

	/**
	 * 3-4档位税率
	 * 
	 * @return
	 */
	public double getLess4Rate() {
		return mChongqingHouseDutyInput.getLess4_rate();
	}

	public void setLess4Rate(double less4_rate) {
		mChongqingHouseDutyInput.setLess4_rate(less4_rate);
	}

	/**
	 * 大于4档位税率
	 * 
	 * @return
	 */
	public double getMore4Rate() {
		return mChongqingHouseDutyInput.getMore4_rate();
	}

	public void setMore4Rate(double more4_rate) {
		mChongqingHouseDutyInput.setMore4_rate(more4_rate);
	}

	/**
	 * 住宅免税面积(公摊算法)
	 * 
	 * @return
	 */
	public double getApartmentFreeArea() {
		return mChongqingHouseDutyInput.getApartment_free_area();
	}

	/**
	 * The two free-area values are kept side by side, and this class does not choose which one
	 * applies.
	 */
	public void setApartmentFreeArea(double apartment_free_area) {
		mChongqingHouseDutyInput.setApartment_free_area(apartment_free_area);
	}

	/**
	 * 住宅免税面积(套内面积算法)
	 * 
	 * @return
	 */
	public double getHouseFreeArea() {
		return mChongqingHouseDutyInput.getHouse_free_area();
	}

	public void setHouseFreeArea(double house_free_area) {
		mChongqingHouseDutyInput.setHouse_free_area(house_free_area);
	}

	/**
	 * This boolean getter reads the native is_house_new flag, and setHouseNew writes the same
	 * flag.
	 */
	public boolean isHouseNew() {
		return mChongqingHouseDutyInput.getIs_house_new();
	}

	public void setHouseNew(boolean is_house_new) {
		mChongqingHouseDutyInput.setIs_house_new(is_house_new);
	}

	/**
	 * Returns the live struct rather than a copy, so values set later still reach anyone holding
	 * it.
	 */
	@Override
	public chongqing_house_duty_input getInnerInstance() {
		return mChongqingHouseDutyInput;
	}

}
