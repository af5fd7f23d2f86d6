/*
 * Read-only view of a huoqi result in a native huoqi_output: interest and principal interest, each
 * read from the struct at call time. With no setters, the values come only from the native side or
 * from an empty struct.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.huoqi_output;

public class HuoQiOutput extends Output {

	private huoqi_output mHuoqiOutput;
	
	public huoqi_output getInnerInstance() {
		return mHuoqiOutput;
	}
	
	public HuoQiOutput() {
		mHuoqiOutput = new huoqi_output();
	}

	public HuoQiOutput(huoqi_output huoqiOutput) {
		mHuoqiOutput = huoqiOutput;
	}

	public double getInterest() {
		return mHuoqiOutput.getInterest();
	}

	public double getPrincipalInterest() {
		return mHuoqiOutput.getPrincipal_interest();
	}

	@Override
	public String toString() {
		return "==interest==" + getInterest() + "==principal interest=="
				+ getPrincipalInterest() + "==status==" 
				;
	}

}
