/*
 * Calls the native zhengcunlingqu routine on an input's handle and wraps the returned handle with
 * ownership false, or gives null for zero.
 */
package com.ixtetix.swig;

public class ZhengCunLingQu {
  public static zhengcunlingqu_output zhengcunlingqu(zhengcunlingqu_input calcParam) {
    long cPtr = ZhengCunLingQuJNI.zhengcunlingqu(zhengcunlingqu_input.getCPtr(calcParam), calcParam);
    return (cPtr == 0) ? null : new zhengcunlingqu_output(cPtr, false);
  }

}
