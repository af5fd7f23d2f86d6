/*
 * Java proxy for a native ahead_input struct whose fields are read and written through AheadJNI,
 * one call per accessor. The object holds a raw native handle and an ownership flag; delete, also
 * reached from finalize, frees the struct only when this wrapper owns it. Both fields are
 * transient, so serialization writes the eight field values in a fixed order. readObject then
 * allocates a fresh native struct and replays those values into it.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ahead_input implements Serializable {
	/**
	 * When true, delete frees the native struct; the public constructor and readObject set it, and
	 * wrappers built with false never free their handle.
	 */
	protected transient boolean swigCMemOwn;
	private transient long swigCPtr;

	protected ahead_input(long cPtr,
			boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ahead_input obj)
	{
		// A null wrapper maps to handle zero.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	/**
	 * Clears the flag before the native free and zeroes the handle after, so a second call,
	 * including the one from finalize, does nothing; afterwards every accessor passes handle 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AheadJNI.delete_ahead_input(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setPay_method(boolean value) {
		AheadJNI.ahead_input_pay_method_set(swigCPtr, this, value);
	}

	public boolean getPay_method() {
		return AheadJNI.ahead_input_pay_method_get(swigCPtr, this);
	}

	public void setLoan_amount(double value) {
		AheadJNI.ahead_input_loan_amount_set(swigCPtr, this, value);
	}

	public double getLoan_amount() {
		return AheadJNI.ahead_input_loan_amount_get(swigCPtr, this);
	}

	public void setLoan_months(int value) {
		AheadJNI.ahead_input_loan_months_set(swigCPtr, this, value);
	}

	public int getLoan_months() {
		return AheadJNI.ahead_input_loan_months_get(swigCPtr, this);
	}

	public void setAnnual_rate(double value) {
		AheadJNI.ahead_input_annual_rate_set(swigCPtr, this, value);
	}

	public double getAnnual_rate() {
		return AheadJNI.ahead_input_annual_rate_get(swigCPtr, this);
	}

	public void setFirst_time(int value) {
		AheadJNI.ahead_input_first_time_set(swigCPtr, this, value);
	}

	public int getFirst_time() {
		return AheadJNI.ahead_input_first_time_get(swigCPtr, this);
	}

	public void setAhead_time(int value) {
		AheadJNI.ahead_input_ahead_time_set(swigCPtr, this, value);
	}

	public int getAhead_time() {
		return AheadJNI.ahead_input_ahead_time_get(swigCPtr, this);
	}

	public void setIs_pay_off(boolean value) {
		AheadJNI.ahead_input_is_pay_off_set(swigCPtr, this, value);
	}

	public boolean getIs_pay_off() {
		return AheadJNI.ahead_input_is_pay_off_get(swigCPtr, this);
	}

	public void setAhead_pay_amount(double value) {
		AheadJNI.ahead_input_ahead_pay_amount_set(swigCPtr, this, value);
	}

	public double getAhead_pay_amount() {
		return AheadJNI.ahead_input_ahead_pay_amount_get(swigCPtr, this);
	}

	public ahead_input() {
		this(AheadJNI.new_ahead_input(), true);
	}

	/**
	 * Write order must match readObject exactly: boolean, double, int, double, int, int, boolean,
	 * double.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeBoolean(getPay_method());
		out.writeDouble(getLoan_amount());
		out.writeInt(getLoan_months());
		out.writeDouble(getAnnual_rate());
		out.writeInt(getFirst_time());
		out.writeInt(getAhead_time());
		out.writeBoolean(getIs_pay_off());
		out.writeDouble(getAhead_pay_amount());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		swigCPtr = AheadJNI.new_ahead_input();
		swigCMemOwn = true;
		setPay_method(in.readBoolean());
		setLoan_amount(in.readDouble());
		setLoan_months(in.readInt());
		setAnnual_rate(in.readDouble());
		setFirst_time(in.readInt());
		setAhead_time(in.readInt());
		setIs_pay_off(in.readBoolean());
		setAhead_pay_amount(in.readDouble());
	}

}
