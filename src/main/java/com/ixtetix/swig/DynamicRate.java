/*
 * Runs the native dynamic rate calculation, returning null when the address is zero.
 */
package com.ixtetix.swig;

public class DynamicRate {
  public static dynamic_rate_output dynamic_rate(dynamic_rate_input input) {
    long cPtr = DynamicRateJNI.dynamic_rate(dynamic_rate_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new dynamic_rate_output(cPtr, false);
  }

}
