/*
 * Typed front end that passes a lingcunzhengqu_input's address to native code and wraps the
 * returned output, turning zero into null.
 */
package com.ixtetix.swig;

public class LingCunZhengQu {
  public static lingcunzhengqu_output lingcunzhengqu(lingcunzhengqu_input input) {
    long cPtr = LingCunZhengQuJNI.lingcunzhengqu(lingcunzhengqu_input.getCPtr(input), input);
    return (cPtr == 0) ? null : new lingcunzhengqu_output(cPtr, false);
  }

}
