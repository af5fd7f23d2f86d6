/*
 * Holds the inputs of a car loan calculation in a native car_loan_new_input struct: a nested
 * car_full_input plus first payment rate, loan months and annual rate. Every getter and setter
 * reads or writes that struct directly, so the Java object keeps no separate copy of the values.
 * The nested car input is linked by its native address rather than copied. getInnerInstance hands
 * the struct itself to other code.
 */
package com.ixtetix.loancalculator;

import android.util.Log;

import com.ixtetix.swig.SWIGTYPE_p_car_full_input;
import com.ixtetix.swig.car_full_input;
import com.ixtetix.swig.car_loan_new_input;

import java.io.Serializable;

public class CarLoanInput extends Input implements Serializable {
	private static final long serialVersionUID = 2076955954088337490L;
	private car_loan_new_input mCarLoanInput;

	public CarLoanInput() {
		mCarLoanInput = new car_loan_new_input();
	}

	public CarLoanInput(CarFullInput carFullInput, double first_pay_rate,
			int loan_month, double annual_rate) {
		mCarLoanInput = new car_loan_new_input();
		carFullInput.getInnerInstance();
		// Only the native address of the given car input is stored, so later changes made through
		// carFullInput also show through this loan input.
		long inner = car_full_input.getCPtr(carFullInput.getInnerInstance());
		mCarLoanInput.setCar_full_input(new SWIGTYPE_p_car_full_input(inner,
				true));
		mCarLoanInput.setFirst_pay_rate(first_pay_rate);
		mCarLoanInput.setLoan_month(loan_month);
		mCarLoanInput.setAnnual_rate(annual_rate);
	}

	public CarFullInput getCarFullInput() {
		// Each call returns a new wrapper over the same nested native struct. The false flag means
		// the wrapper does not take ownership, and edits made through it change this input.
		return new CarFullInput(new car_full_input(
				SWIGTYPE_p_car_full_input.getCPtr(mCarLoanInput
						.getCar_full_input()), false));
	}

	public void setCarFullInput(CarFullInput carFullInput) {
		carFullInput.getInnerInstance();
		long iAddr = car_full_input.getCPtr(carFullInput.getInnerInstance());
		Log.i("啊啊啊啊", "" + iAddr);
		mCarLoanInput.setCar_full_input(new SWIGTYPE_p_car_full_input(iAddr,
				true));
	}

	public double getFirstPayRate() {
		return mCarLoanInput.getFirst_pay_rate();
	}

	public void setFirstPayRate(double first_pay_rate) {
		mCarLoanInput.setFirst_pay_rate(first_pay_rate);
	}

	public int getLoanMonth() {
		return mCarLoanInput.getLoan_month();
	}

	public void setLoanMonth(int loan_month) {
		mCarLoanInput.setLoan_month(loan_month);
	}

	public double getAnnualRate() {
		return mCarLoanInput.getAnnual_rate();
	}

	public void setAnnualRate(double annual_rate) {
		mCarLoanInput.setAnnual_rate(annual_rate);
	}

	@Override
	public car_loan_new_input getInnerInstance() {
		return mCarLoanInput;
	}

	@Override
	public String toString() {
		return "==getCarFullInput==" + getCarFullInput().toString()
				+ "===getFirstPayRate=" + getFirstPayRate()
				+ "==getLoanMonth==" + getLoanMonth() + "==getAnnualRate=="
				+ getAnnualRate();
	}

}
