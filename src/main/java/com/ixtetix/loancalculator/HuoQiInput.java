/*
 * Holds the inputs for a huoqi interest calculation, a start and end time as longs, a rate and a
 * principal, in a native huoqi_input that getInnerInstance returns; every accessor forwards to it.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.huoqi_input;

public class HuoQiInput extends Input {

	private huoqi_input mHuoqiInput;
	
	@Override
	public huoqi_input getInnerInstance() {
		return mHuoqiInput;
	}

	public HuoQiInput() {
		mHuoqiInput = new huoqi_input();
	}

	/**
	 * Stores the four values unchecked; nothing here requires endTime to come after startTime or
	 * the principal to be positive.
	 */
	public HuoQiInput(long startTime, long endTime, double rate, double principal) {
		mHuoqiInput = new huoqi_input();
		mHuoqiInput.setStart_time(startTime);
		mHuoqiInput.setEnd_time(endTime);
		mHuoqiInput.setRate(rate);
		mHuoqiInput.setPrincipal(principal);
	}

	public long getStartTime() {
		return mHuoqiInput.getStart_time();
	}

	public void setStartTime(long startTime) {
		mHuoqiInput.setStart_time(startTime);
	}

	public long getEndTime() {
		return mHuoqiInput.getEnd_time();
	}

	public void setEndTime(long endTime) {
		mHuoqiInput.setEnd_time(endTime);
	}

	public double getRate() {
		return mHuoqiInput.getRate();
	}

	public void setRate(double rate) {
		mHuoqiInput.setRate(rate);
	}

	public double getPrincipal() {
		return mHuoqiInput.getPrincipal();
	}

	public void setPrincipal(double principal) {
		mHuoqiInput.setPrincipal(principal);
	}

	/**
	 * Goes through the getters, so it shows the struct's current values.
	 */
	@Override
	public String toString() {
		return "==startTime==" + getStartTime() + "==endTime==" + getEndTime()
				+ "==rate==" + getRate() + "==principal==" + getPrincipal();
	}

}
