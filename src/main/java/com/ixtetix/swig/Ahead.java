/*
 * Calls the native ahead and wraps the result pointer, mapping address 0 to null.
 */
package com.ixtetix.swig;

public class Ahead {
  public static ahead_output ahead(ahead_input Npt_ahead_input) {
    long cPtr = AheadJNI.ahead(ahead_input.getCPtr(Npt_ahead_input), Npt_ahead_input);
    return (cPtr == 0) ? null : new ahead_output(cPtr, false);
  }

}
