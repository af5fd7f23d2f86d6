/*
 * Declares the native entry points behind the tongzhi bindings. These are the constructors and
 * destructors that hand out and release raw native handles as longs, one setter and getter per
 * field of the tongzhi_input and tongzhi_output structs, and the tongzhi call itself. Each
 * accessor takes the handle together with the Java wrapper it came from. A handle must come from
 * new_tongzhi_input or new_tongzhi_output and stay live until the matching delete call.
 */
package com.ixtetix.swig;

public class TongZhiJNI {
  public final static native long new_tongzhi_input();
  public final static native void delete_tongzhi_input(long jarg1);
  public final static native void tongzhi_input_start_time_set(long jarg1, tongzhi_input jarg1_, int jarg2);
  public final static native int tongzhi_input_start_time_get(long jarg1, tongzhi_input jarg1_);
  public final static native void tongzhi_input_end_time_set(long jarg1, tongzhi_input jarg1_, int jarg2);
  public final static native int tongzhi_input_end_time_get(long jarg1, tongzhi_input jarg1_);
  public final static native void tongzhi_input_rate_set(long jarg1, tongzhi_input jarg1_, double jarg2);
  public final static native double tongzhi_input_rate_get(long jarg1, tongzhi_input jarg1_);
  public final static native void tongzhi_input_principal_set(long jarg1, tongzhi_input jarg1_, double jarg2);
  public final static native double tongzhi_input_principal_get(long jarg1, tongzhi_input jarg1_);
  public final static native long new_tongzhi_output();
  public final static native void delete_tongzhi_output(long jarg1);
  public final static native void tongzhi_output_status_code_set(long jarg1, tongzhi_output jarg1_, int jarg2);
  public final static native int tongzhi_output_status_code_get(long jarg1, tongzhi_output jarg1_);
  public final static native void tongzhi_output_interest_set(long jarg1, tongzhi_output jarg1_, double jarg2);
  public final static native double tongzhi_output_interest_get(long jarg1, tongzhi_output jarg1_);
  public final static native void tongzhi_output_principal_interest_set(long jarg1, tongzhi_output jarg1_, double jarg2);
  public final static native double tongzhi_output_principal_interest_get(long jarg1, tongzhi_output jarg1_);
  /**
   * Takes an input handle and gives back the result struct as another raw long handle, which the
   * caller is left to wrap.
   */
  public final static native long tongzhi(long jarg1, tongzhi_input jarg1_);
}
