/*
 * Passes a huoqi_input to native code; a zero address yields null.
 */
package com.ixtetix.swig;

public class HuoQi {
  public static huoqi_output huoqi(huoqi_input input) {
    long cPtr = HuoQiJNI.huoqi(huoqi_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new huoqi_output(cPtr, false);
  }

}
