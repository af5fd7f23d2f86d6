/*
 * Java-side handle for a native input struct of house tax parameters: price, area, average price,
 * four tiered rates, two tax-free areas and a new-house flag. Each accessor is one
 * ChongqingHouseDutyJNI call on the address in swigCPtr. delete, also called from finalize, frees
 * the struct only when swigCMemOwn is set. The class is Serializable without custom methods, so a
 * stream holds only the address and the ownership flag.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class chongqing_house_duty_input implements Serializable {
	/**
	 * Becomes 0 after delete; every accessor passes this value to the native call unchanged.
	 */
	private long swigCPtr;
	/**
	 * Tells delete whether to free the struct or only drop the address.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Wraps an existing address without allocating; reachable only from the package and
	 * subclasses.
	 */
	protected chongqing_house_duty_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Maps a null handle to address 0 instead of throwing.
	 */
	protected static long getCPtr(chongqing_house_duty_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	/**
	 * The first call frees an owned struct and zeroes the address; repeated calls do nothing. The
	 * lock keeps two threads from freeing it twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the free, so the flag never refers to freed memory.
				swigCMemOwn = false;
				ChongqingHouseDutyJNI.delete_chongqing_house_duty_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setHouse_price(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_house_price_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 房屋总价,单位:元
	/// </summary>
	public double getHouse_price() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_house_price_get(swigCPtr, this);
	}

	public void setHouse_area(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_house_area_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 房屋面积,单位:平方米
	/// </summary>
	public double getHouse_area() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_house_area_get(swigCPtr, this);
	}

	public void setAverage_price(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_average_price_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 该小区的平均房价,单位:元/平米
	/// </summary>
	public double getAverage_price() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_average_price_get(swigCPtr, this);
	}

	/**
	 * The four rate setters fill separate fields. This class neither checks their order or range
	 * nor chooses among them.
	 */
	public void setLess2_rate(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_less2_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 小于等于2套房时候的税费比例
	/// </summary>
	public double getLess2_rate() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_less2_rate_get(swigCPtr, this);
	}

	public void setLess3_rate(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_less3_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 小于等于3套房时候的税费比例
	/// </summary>
	public double getLess3_rate() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_less3_rate_get(swigCPtr, this);
	}

	public void setLess4_rate(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_less4_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 小于等于4套房时候的税费比例
	/// </summary>
	public double getLess4_rate() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_less4_rate_get(swigCPtr, this);
	}

	public void setMore4_rate(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_more4_rate_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 大于4套房时候的税费比例
	/// </summary>
	public double getMore4_rate() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_more4_rate_get(swigCPtr, this);
	}

	/**
	 * Apartment and normal housing have separate free areas; this class stores both and picks
	 * neither.
	 */
	public void setApartment_free_area(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_apartment_free_area_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 公寓的免税面积,单位:平方米
	/// </summary>
	public double getApartment_free_area() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_apartment_free_area_get(swigCPtr, this);
	}

	public void setHouse_free_area(double value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_house_free_area_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 住房正常的免税面积,单位:平方米
	/// </summary>
	public double getHouse_free_area() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_house_free_area_get(swigCPtr, this);
	}

	/**
	 * Stored as a plain flag; any effect on the result is outside this class.
	 */
	public void setIs_house_new(boolean value) {
		ChongqingHouseDutyJNI.chongqing_house_duty_input_is_house_new_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否新房
	/// </summary>
	public boolean getIs_house_new() {
		return ChongqingHouseDutyJNI.chongqing_house_duty_input_is_house_new_get(swigCPtr, this);
	}

	/**
	 * Allocates a new native struct owned by this handle, so delete or finalize will free it.
	 */
	public chongqing_house_duty_input() {
		this(ChongqingHouseDutyJNI.new_chongqing_house_duty_input(), true);
	}

}
