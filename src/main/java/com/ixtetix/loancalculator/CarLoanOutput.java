/*
 * Holds the results of a car loan calculation in a native car_loan_new_output struct: a nested
 * car_full_output and six whole-number amounts. The object can be built empty, around a struct
 * handed in, or from explicit values. After that, each accessor goes straight to the struct. The
 * nested full output is linked by native address, and getCarFullOutput wraps that address again on
 * each call.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.SWIGTYPE_p_car_full_output;
import com.ixtetix.swig.car_full_output;
import com.ixtetix.swig.car_loan_new_output;

public class CarLoanOutput extends Output {

	private static final long serialVersionUID = -1347638313058946427L;
	private car_loan_new_output mCarLoanOutput;

	public CarLoanOutput() {
		mCarLoanOutput = new car_loan_new_output();
	}

	/**
	 * The given struct is wrapped as it is, so this object and the caller share it and nothing is
	 * copied.
	 */
	public CarLoanOutput(car_loan_new_output car_loan_output) {
		mCarLoanOutput = car_loan_output;
	}

	public CarLoanOutput(car_full_output car_full_output, int loan_amount,
			int first_pay_amount, int monthly_payment,
			int first_month_total_payment, int total_payment, int more_payment) {
		mCarLoanOutput = new car_loan_new_output();
		// The nested output is linked by its native address instead of having its fields copied.
		mCarLoanOutput.setCar_full_output(new SWIGTYPE_p_car_full_output(
				car_full_output.getCPtr(car_full_output), true));
		// All six amounts are ints, so fractional values cannot be stored here.
		mCarLoanOutput.setLoan_amount(loan_amount);
		mCarLoanOutput.setFirst_pay_amount(first_pay_amount);
		mCarLoanOutput.setMonthly_payment(monthly_payment);
		mCarLoanOutput.setFirst_month_total_payment(first_month_total_payment);
		mCarLoanOutput.setTotal_payment(total_payment);
		mCarLoanOutput.setMore_payment(more_payment);
	}

	public CarFullOutput getCarFullOutput() {
		// Each call builds a fresh non-owning wrapper (false) over the same nested struct, so two
		// calls give distinct Java objects that view one native struct.
		return new CarFullOutput(new car_full_output(
				SWIGTYPE_p_car_full_output.getCPtr(mCarLoanOutput
						.getCar_full_output()), false));
	}

	public void setCarFullOutput(CarFullOutput carFullOutput) {
		mCarLoanOutput.setCar_full_output(new SWIGTYPE_p_car_full_output(
				car_full_output.getCPtr(carFullOutput.getInnerInstance()),
				true));
	}

	public int getLoanAmount() {
		return mCarLoanOutput.getLoan_amount();
	}

	public void setLoanAmount(int loanMount) {
		mCarLoanOutput.setLoan_amount(loanMount);
	}

	public int getFirstPayAmount() {
		return mCarLoanOutput.getFirst_pay_amount();
	}

	public void setFirstPayAmount(int firstPayAmount) {
		mCarLoanOutput.setFirst_pay_amount(firstPayAmount);
	}

	public int getMonthlyPayment() {
		return mCarLoanOutput.getMonthly_payment();
	}

	public void setMonthlyPayment(int monthlyPayment) {
		mCarLoanOutput.setMonthly_payment(monthlyPayment);
	}

	public int getFirstMonthTotalPayent() {
		return mCarLoanOutput.getFirst_month_total_payment();
	}

	public void setFirstMonthTotalPayent(int firstMonthTotalPayment) {
		mCarLoanOutput.setFirst_month_total_payment(firstMonthTotalPayment);
	}

	public int getTotalPayment() {
		return mCarLoanOutput.getTotal_payment();
	}

	public void setTotalPayment(int totalPayment) {
		mCarLoanOutput.setTotal_payment(totalPayment);
	}

	public int getMorePayment() {
		return mCarLoanOutput.getMore_payment();
	}

	public void setMorePayment(int moerPayment) {
		mCarLoanOutput.setMore_payment(moerPayment);
	}

	@Override
	public String toString() {
		// This calls getCarFullOutput, so the nested output's own toString becomes part of the
		// text.
		return "==getCarFullOutput=" + getCarFullOutput().toString()
				+ "==getLoanAmount==" + getLoanAmount()
				+ "==getFirstPayAmount()==" + getFirstPayAmount()
				+ "==getMonthlyPayment()==" + getMonthlyPayment()
				+ "==getFirstMonthTotalPayent==" + getFirstMonthTotalPayent()
				+ "==getTotalPayment==" + getTotalPayment()
				+ "==getMorePayment==" + getMorePayment();
	}
}
