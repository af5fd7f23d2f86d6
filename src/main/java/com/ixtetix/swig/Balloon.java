/*
 * Runs the native balloon calculation on an input and returns its output wrapped, or null.
 */
package com.ixtetix.swig;

public class Balloon {
  public static balloon_output balloon(balloon_input calc_input) {
    long cPtr = BalloonJNI.balloon(balloon_input.getCPtr(calc_input), calc_input);
    return (cPtr == 0) ? null : new balloon_output(cPtr, false);
  }

}
