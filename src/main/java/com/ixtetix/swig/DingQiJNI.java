/*
 * Declares the native calls for the dingqi calculation. The input holds principal, a month count
 * and a rate. The output holds a status code, principal plus interest, and interest. dingqi turns
 * an input address into an output address, and fields are reached through _set/_get pairs that
 * take the address and the proxy.
 */
package com.ixtetix.swig;

public class DingQiJNI {
  public final static native long new_dingqi_input();
  public final static native void delete_dingqi_input(long jarg1);
  public final static native void dingqi_input_principal_set(long jarg1, dingqi_input jarg1_, double jarg2);
  public final static native double dingqi_input_principal_get(long jarg1, dingqi_input jarg1_);
  /**
   * months is the only integer input; principal and rate are doubles.
   */
  public final static native void dingqi_input_months_set(long jarg1, dingqi_input jarg1_, int jarg2);
  public final static native int dingqi_input_months_get(long jarg1, dingqi_input jarg1_);
  public final static native void dingqi_input_rate_set(long jarg1, dingqi_input jarg1_, double jarg2);
  public final static native double dingqi_input_rate_get(long jarg1, dingqi_input jarg1_);
  public final static native long new_dingqi_output();
  public final static native void delete_dingqi_output(long jarg1);
  public final static native void dingqi_output_status_code_set(long jarg1, dingqi_output jarg1_, int jarg2);
  public final static native int dingqi_output_status_code_get(long jarg1, dingqi_output jarg1_);
  public final static native void dingqi_output_principal_interest_set(long jarg1, dingqi_output jarg1_, double jarg2);
  public final static native double dingqi_output_principal_interest_get(long jarg1, dingqi_output jarg1_);
  public final static native void dingqi_output_interest_set(long jarg1, dingqi_output jarg1_, double jarg2);
  public final static native double dingqi_output_interest_get(long jarg1, dingqi_output jarg1_);
  /**
   * DingQi maps a 0 return to null.
   */
  public final static native long dingqi(long jarg1, dingqi_input jarg1_);
}
