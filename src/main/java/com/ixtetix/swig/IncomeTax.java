/*
 * Typed front end for the native income tax call and for releasing its input and output structs.
 */
package com.ixtetix.swig;

public class IncomeTax {
  public static income_tax_output income_tax(income_tax_input input) {
    long cPtr = IncomeTaxJNI.income_tax(income_tax_input.getCPtr(input), input);
    // A zero address from native code becomes null, so callers must check before reading any
    // field.
    return (cPtr == 0) ? null : new income_tax_output(cPtr, false);
  }

  public static void free_income_tax_input(income_tax_input input) {
    IncomeTaxJNI.free_income_tax_input(income_tax_input.getCPtr(input), input);
  }

  public static void free_income_tax_output(income_tax_output output) {
    IncomeTaxJNI.free_income_tax_output(income_tax_output.getCPtr(output), output);
  }

}
