/*
 * Runs the native house duty calculation on an input and wraps the result, returning null for
 * address zero.
 */
package com.ixtetix.swig;

public class ChongqingHouseDuty {
  public static chongqing_house_duty_output chongqing_house_duty(chongqing_house_duty_input input){
    long cPtr = ChongqingHouseDutyJNI.chongqing_house_duty(chongqing_house_duty_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new chongqing_house_duty_output(cPtr, false);
  }

}
