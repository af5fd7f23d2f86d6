/*
 * Holds an opaque native address; anyone may construct it, but getCPtr is protected, and null
 * unwraps to 0.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_p_it_set {
  private long swigCPtr;

  public SWIGTYPE_p_p_it_set(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_it_set() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_it_set obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
