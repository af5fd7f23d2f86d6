/*
 * Runs the native residual calculation on an input wrapper and returns null when native code gives
 * back a zero address.
 */
package com.ixtetix.swig;

public class Residual {
  public static residual_output residual(residual_input input) {
    long cPtr = ResidualJNI.residual(residual_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new residual_output(cPtr, false);
  }

}
