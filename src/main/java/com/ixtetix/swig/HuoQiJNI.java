/*
 * Declares the native calls for the huoqi calculation. The input holds principal, rate, start time
 * and end time. The output holds a status code, principal plus interest, and interest. huoqi turns
 * an input address into an output address, and fields use _set/_get pairs that take the address
 * and the proxy.
 */
package com.ixtetix.swig;

public class HuoQiJNI {
  public final static native long new_huoqi_input();
  public final static native void delete_huoqi_input(long jarg1);
  public final static native void huoqi_input_principal_set(long jarg1, huoqi_input jarg1_, double jarg2);
  public final static native double huoqi_input_principal_get(long jarg1, huoqi_input jarg1_);
  public final static native void huoqi_input_rate_set(long jarg1, huoqi_input jarg1_, double jarg2);
  public final static native double huoqi_input_rate_get(long jarg1, huoqi_input jarg1_);
  /**
   * start_time and end_time are Java longs, wider than the int month counts used elsewhere in this
   * package.
   */
  public final static native void huoqi_input_start_time_set(long jarg1, huoqi_input jarg1_, long jarg2);
  public final static native long huoqi_input_start_time_get(long jarg1, huoqi_input jarg1_);
  public final static native void huoqi_input_end_time_set(long jarg1, huoqi_input jarg1_, long jarg2);
  public final static native long huoqi_input_end_time_get(long jarg1, huoqi_input jarg1_);
  public final static native long new_huoqi_output();
  public final static native void delete_huoqi_output(long jarg1);
  public final static native void huoqi_output_status_code_set(long jarg1, huoqi_output jarg1_, int jarg2);
  public final static native int huoqi_output_status_code_get(long jarg1, huoqi_output jarg1_);
  public final static native void huoqi_output_principal_interest_set(long jarg1, huoqi_output jarg1_, double jarg2);
  public final static native double huoqi_output_principal_interest_get(long jarg1, huoqi_output jarg1_);
  public final static native void huoqi_output_interest_set(long jarg1, huoqi_output jarg1_, double jarg2);
  public final static native double huoqi_output_interest_get(long jarg1, huoqi_output jarg1_);
  /**
   * HuoQi maps a 0 return to null.
   */
  public final static native long huoqi(long jarg1, huoqi_input jarg1_);
}
