/*
 * Holds one instalment row of a schedule (principal, interest, their combined amount and remaining
 * principal) inside an average_capital_loan_detail swig object, and makes the row
 * Java-serializable. The wrapped object is transient, so custom writeObject and readObject carry
 * the four doubles through the stream and rebuild the object on read.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.average_capital_loan_detail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AverageCapitalLoanDetail implements Serializable{

	/**
	 * Transient, so default serialization skips it. Its values travel in the stream as the four
	 * doubles written by writeObject.
	 */
	private transient average_capital_loan_detail mAverageCapitalLoanDetail;

	public AverageCapitalLoanDetail() {
		mAverageCapitalLoanDetail = new average_capital_loan_detail();
	}

	/**
	 * Wraps the given object without copying it. AverageCapitalLoanOutput uses this constructor
	 * for each row it reads.
	 */
	public AverageCapitalLoanDetail(
			average_capital_loan_detail average_capital_loan_detail) {
		mAverageCapitalLoanDetail = average_capital_loan_detail;
	}

	public AverageCapitalLoanDetail(double instalment_principal,
			double instalment_interest, double instalment_principal_interest,
			double residual_principal) {
		mAverageCapitalLoanDetail = new average_capital_loan_detail();
		mAverageCapitalLoanDetail.setInstalment_principal(instalment_principal);
		mAverageCapitalLoanDetail.setInstalment_interest(instalment_interest);
		mAverageCapitalLoanDetail
				.setInstalment_principal_interest(instalment_principal_interest);
		mAverageCapitalLoanDetail.setResidual_principal(residual_principal);
	}

	public double getInstalmentPrincipal() {
		return mAverageCapitalLoanDetail.getInstalment_principal();
	}

	public void setInstalmentPrincipal(double instalment_principal) {
		mAverageCapitalLoanDetail.setInstalment_principal(instalment_principal);
	}

	public double getInstalmentInterest() {
		return mAverageCapitalLoanDetail.getInstalment_interest();
	}

	public void setInstalmentInterest(double instalment_interest) {
		mAverageCapitalLoanDetail.setInstalment_interest(instalment_interest);
	}

	public double getInstalmentPrincipalInterest() {
		return mAverageCapitalLoanDetail.getInstalment_principal_interest();
	}

	public void setInstalmentPrincipalInterest(
			double instalment_principal_interest) {
		mAverageCapitalLoanDetail
				.setInstalment_principal_interest(instalment_principal_interest);
	}

	public double getResidualPrincipal() {
		return mAverageCapitalLoanDetail.getResidual_principal();
	}

	public void setResidualPrincipal(double residual_principal) {
		mAverageCapitalLoanDetail.setResidual_principal(residual_principal);
	}

	/**
	 * Writes the four values after the default fields in a fixed order: principal, interest,
	 * principal plus interest, then residual principal. readObject must read them back in the same
	 * order, and adding a value means changing both methods together.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeDouble(getInstalmentPrincipal());
		out.writeDouble(getInstalmentInterest());
		out.writeDouble(getInstalmentPrincipalInterest());
		out.writeDouble(getResidualPrincipal());
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		// Must be recreated before the setters run. After default deserialization the transient
		// field is null, and each setter would throw.
		mAverageCapitalLoanDetail = new average_capital_loan_detail();
		setInstalmentPrincipal(in.readDouble());
		setInstalmentInterest(in.readDouble());
		setInstalmentPrincipalInterest(in.readDouble());
		setResidualPrincipal(in.readDouble());
	}

	/**
	 * Labels and values are joined with no separator between pairs, for example
	 * "instalmentPrincipal===100.0instalmentInterest====...".
	 */
	@Override
	public String toString() {
		return "instalmentPrincipal===" + getInstalmentPrincipal()
				+ "instalmentInterest====" + getInstalmentInterest()
				+ "instalmentPrincipalInterest==="
				+ getInstalmentPrincipalInterest()
				+ "residualPrincipal========" + getResidualPrincipal();
	}

}
