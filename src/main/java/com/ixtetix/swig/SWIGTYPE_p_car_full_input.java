/*
 * Holds an opaque native address; its public constructor lets any class wrap a raw handle, and
 * getCPtr maps null to 0.
 */
package com.ixtetix.swig;

public class SWIGTYPE_p_car_full_input {
  private long swigCPtr;

  public SWIGTYPE_p_car_full_input(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_car_full_input() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_car_full_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
