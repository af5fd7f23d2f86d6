/*
 * Proxy for a native shanghai_house_duty_input struct reached through ShanghaiHouseDutyJNI. The
 * struct holds owned area, a head count, new house price and area, an average price and free area,
 * an is_native flag and three tax rates. Every setter writes into the struct and every getter
 * reads from it, passing both the address and this proxy, so nothing is cached in Java. The struct
 * lives until delete runs, either when called directly or from finalize, and is freed then only if
 * this proxy owns it.
 */
package com.ixtetix.swig;

import java.io.Serializable;

public class shanghai_house_duty_input implements Serializable {
  /**
   * Ownership flag. It is true when the public constructor made the struct, and delete sets it
   * false just before the free.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Takes a ready-made address, and ownership follows cMemoryOwn. Two proxies over one address
   * that were both built with true would each free it.
   */
  protected shanghai_house_duty_input(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(shanghai_house_duty_input obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: after the first call the pointer is 0, so later calls, including the finalizer's,
   * skip the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ShanghaiHouseDutyJNI.delete_shanghai_house_duty_input(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setOwned_area(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_owned_area_set(swigCPtr, this, value);
  }

  public double getOwned_area() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_owned_area_get(swigCPtr, this);
  }

  /**
   * Stored as an int in the struct. No range check happens here, so zero or negative counts reach
   * native code unchanged.
   */
  public void setNum_people(int value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_num_people_set(swigCPtr, this, value);
  }

  public int getNum_people() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_num_people_get(swigCPtr, this);
  }

  public void setNew_house_price(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_new_house_price_set(swigCPtr, this, value);
  }

  public double getNew_house_price() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_new_house_price_get(swigCPtr, this);
  }

  public void setNew_house_area(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_new_house_area_set(swigCPtr, this, value);
  }

  public double getNew_house_area() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_new_house_area_get(swigCPtr, this);
  }

  public void setAverage_price(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_average_price_set(swigCPtr, this, value);
  }

  public double getAverage_price() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_average_price_get(swigCPtr, this);
  }

  public void setAverage_free_area(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_average_free_area_set(swigCPtr, this, value);
  }

  public double getAverage_free_area() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_average_free_area_get(swigCPtr, this);
  }

  public void setIs_native(boolean value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_is_native_set(swigCPtr, this, value);
  }

  public boolean getIs_native() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_is_native_get(swigCPtr, this);
  }

  public void setBigger_tax_rate(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_bigger_tax_rate_set(swigCPtr, this, value);
  }

  public double getBigger_tax_rate() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_bigger_tax_rate_get(swigCPtr, this);
  }

  public void setSmaller_tax_rate(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_smaller_tax_rate_set(swigCPtr, this, value);
  }

  public double getSmaller_tax_rate() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_smaller_tax_rate_get(swigCPtr, this);
  }

  public void setReal_total_tax_rate(double value) {
    ShanghaiHouseDutyJNI.shanghai_house_duty_input_real_total_tax_rate_set(swigCPtr, this, value);
  }

  public double getReal_total_tax_rate() {
    return ShanghaiHouseDutyJNI.shanghai_house_duty_input_real_total_tax_rate_get(swigCPtr, this);
  }

  /**
   * Allocates the struct natively and claims ownership by passing true.
   */
  public shanghai_house_duty_input() {
    this(ShanghaiHouseDutyJNI.new_shanghai_house_duty_input(), true);
  }

}
