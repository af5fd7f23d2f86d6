/*
 * Java proxy for a native ahead_output struct, built like ahead_input. It keeps a raw handle and
 * an ownership flag, has a delete that frees owned memory once, and has accessors that forward to
 * AheadJNI. Because the handle is transient, custom serialization writes the nine field values
 * instead. Deserializing builds a new owned native struct and fills it.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ahead_output implements Serializable {
	protected transient boolean swigCMemOwn;
	/**
	 * Zero means there is no native struct, either because delete ran or because the wrapper was
	 * built around a zero handle.
	 */
	private transient long swigCPtr;

	protected ahead_output(long cPtr,
			boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ahead_output obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize()
	{
		delete();
	}

	/**
	 * Sets the flag to false before the native free and zeroes the handle afterwards, so repeated
	 * calls and the later finalize are no-ops; an unowned wrapper only forgets its handle.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AheadJNI.delete_ahead_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The field order here is the stream format: int, double, int, five doubles, int. readObject
	 * reads the same sequence, so a change to one needs the same change to the other.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeInt(getStatus_code());
		out.writeDouble(getOriginal_month_pay());
		out.writeInt(getOriginal_last_time());
		out.writeDouble(getPaid_amount());
		out.writeDouble(getPaid_interest());
		out.writeDouble(getPay_once_amount());
		out.writeDouble(getNext_month_amount());
		out.writeDouble(getSave_interest());
		out.writeInt(getNew_last_time());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores no state because both fields are transient. A new native
		// struct is therefore allocated and marked owned before any setter runs; setters called
		// before that would write through handle 0.
		in.defaultReadObject();
		swigCPtr = AheadJNI.new_ahead_output();
		swigCMemOwn = true;
		setStatus_code(in.readInt());
		setOriginal_month_pay(in.readDouble());
		setOriginal_last_time(in.readInt());
		setPaid_amount(in.readDouble());
		setPaid_interest(in.readDouble());
		setPay_once_amount(in.readDouble());
		setNext_month_amount(in.readDouble());
		setSave_interest(in.readDouble());
		setNew_last_time(in.readInt());
	}

	public void setStatus_code(int value) {
		AheadJNI.ahead_output_status_code_set(swigCPtr, this, value);
	}

	public int getStatus_code() {
		return AheadJNI.ahead_output_status_code_get(swigCPtr, this);
	}

	public void setOriginal_month_pay(double value) {
		AheadJNI.ahead_output_original_month_pay_set(swigCPtr, this, value);
	}

	public double getOriginal_month_pay() {
		return AheadJNI.ahead_output_original_month_pay_get(swigCPtr, this);
	}

	public void setOriginal_last_time(int value) {
		AheadJNI.ahead_output_original_last_time_set(swigCPtr, this, value);
	}

	public int getOriginal_last_time() {
		return AheadJNI.ahead_output_original_last_time_get(swigCPtr, this);
	}

	public void setPaid_amount(double value) {
		AheadJNI.ahead_output_paid_amount_set(swigCPtr, this, value);
	}

	public double getPaid_amount() {
		return AheadJNI.ahead_output_paid_amount_get(swigCPtr, this);
	}

	public void setPaid_interest(double value) {
		AheadJNI.ahead_output_paid_interest_set(swigCPtr, this, value);
	}

	public double getPaid_interest() {
		return AheadJNI.ahead_output_paid_interest_get(swigCPtr, this);
	}

	public void setPay_once_amount(double value) {
		AheadJNI.ahead_output_pay_once_amount_set(swigCPtr, this, value);
	}

	public double getPay_once_amount() {
		return AheadJNI.ahead_output_pay_once_amount_get(swigCPtr, this);
	}

	public void setNext_month_amount(double value) {
		AheadJNI.ahead_output_next_month_amount_set(swigCPtr, this, value);
	}

	public double getNext_month_amount() {
		return AheadJNI.ahead_output_next_month_amount_get(swigCPtr, this);
	}

	public void setSave_interest(double value) {
		AheadJNI.ahead_output_save_interest_set(swigCPtr, this, value);
	}

	public double getSave_interest() {
		return AheadJNI.ahead_output_save_interest_get(swigCPtr, this);
	}

	public void setNew_last_time(int value) {
		AheadJNI.ahead_output_new_last_time_set(swigCPtr, this, value);
	}

	public int getNew_last_time() {
		return AheadJNI.ahead_output_new_last_time_get(swigCPtr, this);
	}

	/**
	 * Allocates a native struct and owns it, so delete or finalize frees it.
	 */
	public ahead_output() {
		this(AheadJNI.new_ahead_output(), true);
	}

}
