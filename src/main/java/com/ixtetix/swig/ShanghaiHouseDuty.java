/*
 * Passes the input's handle to the native duty calculation and returns null when the result handle
 * is 0, otherwise an output wrapper.
 */
package com.ixtetix.swig;

public class ShanghaiHouseDuty {
  public static shanghai_house_duty_output shanghai_house_duty(shanghai_house_duty_input jarg1_) {
    long cPtr = ShanghaiHouseDutyJNI.shanghai_house_duty(shanghai_house_duty_input.getCPtr(jarg1_), jarg1_);
    return (cPtr == 0) ? null : new shanghai_house_duty_output(cPtr, false);
  }
}
