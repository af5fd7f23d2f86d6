/*
 * Runs the native car cost calculation on an input and wraps the output address, returning null
 * for a zero address.
 */
package com.ixtetix.swig;

public class CarFull {
  public static car_full_output car(car_full_input calc_input) {
    long cPtr = CarFullJNI.car(car_full_input.getCPtr(calc_input), calc_input);
    return (cPtr == 0) ? null : new car_full_output(cPtr, false);
  }

}
