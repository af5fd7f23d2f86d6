/*
 * Holds a native residual_output struct by address and exposes its seven double fields through
 * get/set pairs that forward to ResidualJNI along with this proxy. The public constructor
 * allocates the struct and marks this proxy as its owner. delete, which finalize also reaches,
 * releases the struct at most once and leaves the pointer at 0; after that, every accessor hands 0
 * to the native layer.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class residual_output implements Serializable {
	private static final long serialVersionUID = 5983258493320841516L;
	protected boolean swigCMemOwn;
  private long swigCPtr;
  
  /**
   * Wraps an existing address. cMemoryOwn decides whether delete will release it, so pass false
   * for a struct that another object frees.
   */
  protected residual_output(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(residual_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native free and the pointer is zeroed after it, so
   * repeated calls and the later finalizer run do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ResidualJNI.delete_residual_output(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPaid_principal(double value) {
    ResidualJNI.residual_output_paid_principal_set(swigCPtr, this, value);
  }

  public double getPaid_principal() {
    return ResidualJNI.residual_output_paid_principal_get(swigCPtr, this);
  }

  public void setPaid_interest(double value) {
    ResidualJNI.residual_output_paid_interest_set(swigCPtr, this, value);
  }

  public double getPaid_interest() {
    return ResidualJNI.residual_output_paid_interest_get(swigCPtr, this);
  }

  public void setPaid_amount(double value) {
    ResidualJNI.residual_output_paid_amount_set(swigCPtr, this, value);
  }

  public double getPaid_amount() {
    return ResidualJNI.residual_output_paid_amount_get(swigCPtr, this);
  }

  public void setInstalment_pay(double value) {
    ResidualJNI.residual_output_instalment_pay_set(swigCPtr, this, value);
  }

  public double getInstalment_pay() {
    return ResidualJNI.residual_output_instalment_pay_get(swigCPtr, this);
  }

  public void setInterest_left(double value) {
    ResidualJNI.residual_output_interest_left_set(swigCPtr, this, value);
  }

  public double getInterest_left() {
    return ResidualJNI.residual_output_interest_left_get(swigCPtr, this);
  }

  public void setPrincipal_left(double value) {
    ResidualJNI.residual_output_principal_left_set(swigCPtr, this, value);
  }

  public double getPrincipal_left() {
    return ResidualJNI.residual_output_principal_left_get(swigCPtr, this);
  }

  public void setPayment_left(double value) {
    ResidualJNI.residual_output_payment_left_set(swigCPtr, this, value);
  }

  public double getPayment_left() {
    return ResidualJNI.residual_output_payment_left_get(swigCPtr, this);
  }

  public residual_output() {
    this(ResidualJNI.new_residual_output(), true);
  }

}
