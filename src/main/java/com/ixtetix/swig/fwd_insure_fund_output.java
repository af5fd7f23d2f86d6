/*
 * Wraps a native struct that holds a status code and fourteen doubles, reached through the raw
 * address in swigCPtr; every getter and setter passes that address and this object to a static
 * InsureFundJNI accessor. swigCMemOwn records ownership: the no-argument constructor allocates a
 * struct and owns it, while the two-argument constructor adopts a given address with the given
 * flag. Serialization copies values rather than memory: writeObject reads them through the
 * getters, and readObject allocates a fresh owned struct and refills it in the same order.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class fwd_insure_fund_output implements Serializable{
	/**
	 * Fixed id, so streams written by writeObject stay readable as long as the field order is
	 * unchanged.
	 */
	private static final long serialVersionUID = -5349779572630637167L;
	/**
	 * True when delete() must free the native struct; false for an address this wrapper only
	 * borrows.
	 */
	protected boolean swigCMemOwn;
  /**
   * Address of the native struct; 0 means there is no struct, or it has been released by delete().
   */
  private long swigCPtr;

  /**
   * Adopts the address without copying; pass cMemoryOwn true only when no other holder will free
   * the same struct.
   */
  public fwd_insure_fund_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0, so an absent object reaches native code as address 0.
   */
  public static long getCPtr(fwd_insure_fund_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Empty, so collecting this wrapper frees nothing; an owned struct is released only by an
   * explicit delete().
   */
  @Override
  protected void finalize() {
  }

  /**
   * The default fields, including the old address and flag, are written first; the status code and
   * then the doubles follow in a fixed order that readObject mirrors. Adding or reordering a value
   * means changing both methods together.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    out.writeInt(getStatus_code());
    out.writeDouble(getPension_gr());
    out.writeDouble(getMedical_gr());
    out.writeDouble(getUnemployment_gr());
    out.writeDouble(getFund_gr());
    out.writeDouble(getMajor_medical_gr());
    out.writeDouble(getPension_dw());
    out.writeDouble(getMedical_dw());
    out.writeDouble(getUnemployment_dw());
    out.writeDouble(getInjury_dw());
    out.writeDouble(getFertility_dw());
    out.writeDouble(getMajor_medical_dw());
    out.writeDouble(getFund_dw());
    out.writeDouble(getInsure_fund_pay_gr());
    out.writeDouble(getInsure_fund_pay_dw());
  }

  /**
   * A deserialized copy allocates and owns its own native struct, filled from the stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Restores the stale address and flag from the stream, which the next two lines replace before
    // any setter runs.
    in.defaultReadObject();
    swigCPtr = InsureFundJNI.new_fwd_insure_fund_output();
    swigCMemOwn = true;
    // Reads in exactly the order writeObject wrote; one read out of place would shift every later
    // value.
    setStatus_code(in.readInt());
    setPension_gr(in.readDouble());
    setMedical_gr(in.readDouble());
    setUnemployment_gr(in.readDouble());
    setFund_gr(in.readDouble());
    setMajor_medical_gr(in.readDouble());
    setPension_dw(in.readDouble());
    setMedical_dw(in.readDouble());
    setUnemployment_dw(in.readDouble());
    setInjury_dw(in.readDouble());
    setFertility_dw(in.readDouble());
    setMajor_medical_dw(in.readDouble());
    setFund_dw(in.readDouble());
    setInsure_fund_pay_gr(in.readDouble());
    setInsure_fund_pay_dw(in.readDouble());
  }

  /**
   * The ownership flag is cleared before the native free, and the address is zeroed afterwards, so
   * a second call finds 0 and does nothing; synchronized keeps two threads from both passing the
   * checks.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        InsureFundJNI.delete_fwd_insure_fund_output(swigCPtr);
      }
      // Zeroed for borrowed addresses too, so this wrapper stops using a struct it never owned.
      swigCPtr = 0;
    }
  }

  /**
   * Writes straight into native memory; after delete() this passes address 0.
   */
  public void setStatus_code(int value) {
    InsureFundJNI.fwd_insure_fund_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return InsureFundJNI.fwd_insure_fund_output_status_code_get(swigCPtr, this);
  }

  public void setPension_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_pension_gr_set(swigCPtr, this, value);
  }

  public double getPension_gr() {
    return InsureFundJNI.fwd_insure_fund_output_pension_gr_get(swigCPtr, this);
  }

  public void setMedical_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_medical_gr_set(swigCPtr, this, value);
  }

  public double getMedical_gr() {
    return InsureFundJNI.fwd_insure_fund_output_medical_gr_get(swigCPtr, this);
  }

  public void setUnemployment_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_unemployment_gr_set(swigCPtr, this, value);
  }

  public double getUnemployment_gr() {
    return InsureFundJNI.fwd_insure_fund_output_unemployment_gr_get(swigCPtr, this);
  }

  public void setFund_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_fund_gr_set(swigCPtr, this, value);
  }

  public double getFund_gr() {
    return InsureFundJNI.fwd_insure_fund_output_fund_gr_get(swigCPtr, this);
  }

  public void setMajor_medical_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_major_medical_gr_set(swigCPtr, this, value);
  }

  public double getMajor_medical_gr() {
    return InsureFundJNI.fwd_insure_fund_output_major_medical_gr_get(swigCPtr, this);
  }

  public void setPension_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_pension_dw_set(swigCPtr, this, value);
  }

  public double getPension_dw() {
    return InsureFundJNI.fwd_insure_fund_output_pension_dw_get(swigCPtr, this);
  }

  public void setMedical_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_medical_dw_set(swigCPtr, this, value);
  }

  public double getMedical_dw() {
    return InsureFundJNI.fwd_insure_fund_output_medical_dw_get(swigCPtr, this);
  }

  public void setUnemployment_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_unemployment_dw_set(swigCPtr, this, value);
  }

  public double getUnemployment_dw() {
    return InsureFundJNI.fwd_insure_fund_output_unemployment_dw_get(swigCPtr, this);
  }

  public void setInjury_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_injury_dw_set(swigCPtr, this, value);
  }

  public double getInjury_dw() {
    return InsureFundJNI.fwd_insure_fund_output_injury_dw_get(swigCPtr, this);
  }

  public void setFertility_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_fertility_dw_set(swigCPtr, this, value);
  }

  public double getFertility_dw() {
    return InsureFundJNI.fwd_insure_fund_output_fertility_dw_get(swigCPtr, this);
  }

  public void setMajor_medical_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_major_medical_dw_set(swigCPtr, this, value);
  }

  public double getMajor_medical_dw() {
    return InsureFundJNI.fwd_insure_fund_output_major_medical_dw_get(swigCPtr, this);
  }

  public void setFund_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_fund_dw_set(swigCPtr, this, value);
  }

  public double getFund_dw() {
    return InsureFundJNI.fwd_insure_fund_output_fund_dw_get(swigCPtr, this);
  }

  public void setInsure_fund_pay_gr(double value) {
    InsureFundJNI.fwd_insure_fund_output_insure_fund_pay_gr_set(swigCPtr, this, value);
  }

  public double getInsure_fund_pay_gr() {
    return InsureFundJNI.fwd_insure_fund_output_insure_fund_pay_gr_get(swigCPtr, this);
  }

  public void setInsure_fund_pay_dw(double value) {
    InsureFundJNI.fwd_insure_fund_output_insure_fund_pay_dw_set(swigCPtr, this, value);
  }

  public double getInsure_fund_pay_dw() {
    return InsureFundJNI.fwd_insure_fund_output_insure_fund_pay_dw_get(swigCPtr, this);
  }

  /**
   * Allocates a new struct and owns it, so delete() will free it.
   */
  public fwd_insure_fund_output() {
    this(InsureFundJNI.new_fwd_insure_fund_output(), true);
  }

}
