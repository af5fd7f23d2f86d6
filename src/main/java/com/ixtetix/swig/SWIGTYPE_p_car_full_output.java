/*
 * Holds an opaque native address; its public constructor lets any class wrap a raw handle, and
 * getCPtr returns 0 for null.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_car_full_output {
  private long swigCPtr;

  public SWIGTYPE_p_car_full_output(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_car_full_output() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_car_full_output obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
