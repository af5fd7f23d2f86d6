/*
 * Passes a dingqi_input to native code; a zero address yields null.
 */
package com.ixtetix.swig;

public class DingQi {
  public static dingqi_output dingqi(dingqi_input input) {
    long cPtr = DingQiJNI.dingqi(dingqi_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new dingqi_output(cPtr, false);
  }

}
