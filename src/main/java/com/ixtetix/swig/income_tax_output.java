/*
 * Wraps a native income-tax result struct. Each getter and setter forwards to an IncomeTaxJNI call
 * with the stored pointer, so the values live in native memory rather than in Java fields. Java
 * serialization writes the struct's fields by hand, including the nested if_output struct, and
 * reading them back builds a fresh struct that this object owns.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class income_tax_output implements Serializable {
	
	private static final long serialVersionUID = -3104545585196262958L;
	
  /**
   * Native address of the struct; 0 means none or already deleted. It is transient, which is why
   * writeObject and readObject carry the field values themselves.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the struct. It is cleared before the native delete, so a
   * second delete() cannot free the struct twice.
   */
  protected transient boolean swigCMemOwn;

  public income_tax_output(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null so an absent wrapper can be passed straight to native code.
   */
  protected static long getCPtr(income_tax_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  @SuppressWarnings("deprecation")
  @Override
protected void finalize() {
  }

  /**
   * Synchronized so two threads cannot both see a nonzero owned pointer. Afterwards swigCPtr is 0
   * and every accessor passes 0 to native code, so the object must not be used again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IncomeTaxJNI.delete_income_tax_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The order here is status code, four doubles, then the nested object. It must match readObject
   * exactly, because the stream holds these values without names.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    out.writeInt(getStatus_code());
    out.writeDouble(getPay_tax_income());
    out.writeDouble(getTotal_pay_dw());
    out.writeDouble(getTax());
    out.writeDouble(getGet());
    // A zero pointer is written as null; otherwise the nested struct is wrapped without ownership,
    // so serializing it never frees it.
    long ifPtr = SWIGTYPE_p_fwd_insure_fund_output.getCPtr(getIf_output());
    out.writeObject(ifPtr == 0 ? null : new fwd_insure_fund_output(ifPtr, false));
  }

  /**
   * A deserialized copy allocates its own native struct, and its own copy of the nested
   * if_output, filled from the stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // A new owned struct is needed before any setter runs, because the transient pointer is 0
    // after defaultReadObject.
    swigCPtr = IncomeTaxJNI.new_income_tax_output();
    swigCMemOwn = true;
    setStatus_code(in.readInt());
    setPay_tax_income(in.readDouble());
    setTotal_pay_dw(in.readDouble());
    setTax(in.readDouble());
    setGet(in.readDouble());
    fwd_insure_fund_output ifOutput = (fwd_insure_fund_output) in.readObject();
    if (ifOutput != null) {
      setIf_output(new SWIGTYPE_p_fwd_insure_fund_output(
          fwd_insure_fund_output.getCPtr(ifOutput), false));
    }
  }

  public void setStatus_code(int value) {
    IncomeTaxJNI.income_tax_output_status_code_set(swigCPtr, this, value);
  }

  public int getStatus_code() {
    return IncomeTaxJNI.income_tax_output_status_code_get(swigCPtr, this);
  }

  public void setIf_output(SWIGTYPE_p_fwd_insure_fund_output value) {
    IncomeTaxJNI.income_tax_output_if_output_set(swigCPtr, this, SWIGTYPE_p_fwd_insure_fund_output.getCPtr(value));
  }

  /**
   * Returns null for a 0 pointer; otherwise it returns a non-owning view that must not outlive
   * this object.
   */
  public SWIGTYPE_p_fwd_insure_fund_output getIf_output() {
    long cPtr = IncomeTaxJNI.income_tax_output_if_output_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_fwd_insure_fund_output(cPtr, false);
  }

  public void setPay_tax_income(double value) {
    IncomeTaxJNI.income_tax_output_pay_tax_income_set(swigCPtr, this, value);
  }

  public double getPay_tax_income() {
    return IncomeTaxJNI.income_tax_output_pay_tax_income_get(swigCPtr, this);
  }

  public void setTotal_pay_dw(double value) {
    IncomeTaxJNI.income_tax_output_total_pay_dw_set(swigCPtr, this, value);
  }

  public double getTotal_pay_dw() {
    return IncomeTaxJNI.income_tax_output_total_pay_dw_get(swigCPtr, this);
  }

  public void setTax(double value) {
    IncomeTaxJNI.income_tax_output_tax_set(swigCPtr, this, value);
  }

  public double getTax() {
    return IncomeTaxJNI.income_tax_output_tax_get(swigCPtr, this);
  }

  public void setGet(double value) {
    IncomeTaxJNI.income_tax_output_get_set(swigCPtr, this, value);
  }

  public double getGet() {
    return IncomeTaxJNI.income_tax_output_get_get(swigCPtr, this);
  }

  public income_tax_output() {
    this(IncomeTaxJNI.new_income_tax_output(), true);
  }

}
