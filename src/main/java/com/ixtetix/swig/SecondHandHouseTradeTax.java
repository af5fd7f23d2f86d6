/*
 * Unwraps the input to its native handle and runs the native trade-tax calculation, returning null
 * for a 0 result handle and an output wrapper otherwise.
 */
package com.ixtetix.swig;

public class SecondHandHouseTradeTax {
  public static second_hand_house_trade_tax_output second_hand_house_trade_tax(second_hand_house_trade_tax_input jarg1_) {
    long cPtr = SecondHandHouseTradeTaxJNI.second_hand_house_trade_tax(second_hand_house_trade_tax_input.getCPtr(jarg1_), jarg1_);
    return (cPtr == 0) ? null : new second_hand_house_trade_tax_output(cPtr, false);
  }
}
