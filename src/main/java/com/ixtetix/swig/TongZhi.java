/*
 * Calls native tongzhi with the input's handle and returns null for a 0 result, otherwise an
 * output wrapper.
 */
package com.ixtetix.swig;

public class TongZhi {
  public static tongzhi_output tongzhi(tongzhi_input jarg1_) {
    long cPtr = TongZhiJNI.tongzhi(tongzhi_input.getCPtr(jarg1_), jarg1_);
    return (cPtr == 0) ? null : new tongzhi_output(cPtr, false);
  }
}
