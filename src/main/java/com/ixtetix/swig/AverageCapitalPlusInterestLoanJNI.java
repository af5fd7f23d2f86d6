/*
 * Declares the native entry points Java uses to create, read, write and release three native
 * records for this loan calculation, an output, a detail and an input, and to run the calculation
 * itself. Each record is reached only through a long address: a new_ method returns one, every
 * _set and _get takes that address plus the Java wrapper for it, and delete_ or free_ takes it
 * back. A caller fills an input through its setters, passes the input's address to
 * average_capital_plus_interest_loan, and reads results from the output address that comes back.
 */
package com.ixtetix.swig;

/**
 * Every method is static native and has no Java body. Each is bound to a C function whose name is
 * built from the package, the class and the method name, with every underscore in a name escaped
 * as _1. Renaming a method, the class or the package therefore breaks the binding, and the call
 * throws UnsatisfiedLinkError. The same error comes from calling any method here before the
 * library holding these functions is loaded.
 */
public class AverageCapitalPlusInterestLoanJNI {
  /**
   * The returned long is the only handle Java gets to the new output record. Losing it leaves
   * nothing in this class that can release the record.
   */
  public final static native long new_average_capital_plus_interest_loan_output();
  /**
   * Takes only the address, with no wrapper object, unlike the accessors below.
   */
  public final static native void delete_average_capital_plus_interest_loan_output(long jarg1);
  /**
   * All accessors share one shape: jarg1 is the record's address, jarg1_ is its Java wrapper, and
   * jarg2 is the value being set. Because the wrapper is an argument, it stays reachable and
   * cannot be garbage collected while native code works on its address.
   */
  public final static native void average_capital_plus_interest_loan_output_total_interest_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_output_total_interest_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  public final static native void average_capital_plus_interest_loan_output_total_loan_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_output_total_loan_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  public final static native void average_capital_plus_interest_loan_output_instalment_payment_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_output_instalment_payment_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  public final static native void average_capital_plus_interest_loan_output_principal_interest_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_output_principal_interest_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  /**
   * details crosses as a raw long address rather than as a Java object. Anything it points at must
   * be read through further native calls, and the Java garbage collector does not track its
   * lifetime.
   */
  public final static native void average_capital_plus_interest_loan_output_details_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, long jarg2);
  public final static native long average_capital_plus_interest_loan_output_details_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  /**
   * int fields cross as a 32-bit Java int, so counts above 2147483647 cannot be passed in or out.
   */
  public final static native void average_capital_plus_interest_loan_output_amount_of_instalment_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, int jarg2);
  public final static native int average_capital_plus_interest_loan_output_amount_of_instalment_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  public final static native void average_capital_plus_interest_loan_output_calc_method_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, boolean jarg2);
  public final static native boolean average_capital_plus_interest_loan_output_calc_method_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  public final static native void average_capital_plus_interest_loan_output_status_code_set(long jarg1, average_capital_plus_interest_loan_output jarg1_, int jarg2);
  public final static native int average_capital_plus_interest_loan_output_status_code_get(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  /**
   * Releases the output through a separate route from
   * delete_average_capital_plus_interest_loan_output. This one takes the wrapper as well as the
   * address, so the same reachability rule as for the accessors holds during the call.
   */
  public final static native void free_average_capital_plus_interest_loan_output(long jarg1, average_capital_plus_interest_loan_output jarg1_);
  /**
   * Detail records hold four double fields. They are created and released in the same
   * address-based way as output records.
   */
  public final static native long new_average_capital_plus_interest_loan_detail();
  public final static native void delete_average_capital_plus_interest_loan_detail(long jarg1);
  public final static native void average_capital_plus_interest_loan_detail_residual_principal_set(long jarg1, average_capital_plus_interest_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_detail_residual_principal_get(long jarg1, average_capital_plus_interest_loan_detail jarg1_);
  public final static native void average_capital_plus_interest_loan_detail_instalment_interest_set(long jarg1, average_capital_plus_interest_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_detail_instalment_interest_get(long jarg1, average_capital_plus_interest_loan_detail jarg1_);
  public final static native void average_capital_plus_interest_loan_detail_instalment_principal_set(long jarg1, average_capital_plus_interest_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_detail_instalment_principal_get(long jarg1, average_capital_plus_interest_loan_detail jarg1_);
  public final static native void average_capital_plus_interest_loan_detail_instalment_principal_interest_set(long jarg1, average_capital_plus_interest_loan_detail jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_detail_instalment_principal_interest_get(long jarg1, average_capital_plus_interest_loan_detail jarg1_);
  /**
   * Unlike every accessor here, this takes no wrapper object, only an int and a raw address, and
   * it returns a raw address. The caller must therefore know which native type the result points
   * at before wrapping or reading it.
   */
  public final static native long get_acpil_detail(int jarg1, long jarg2);
  /**
   * The input record has ten fields, a mix of booleans, doubles and ints. All of them must be
   * written through the setters below before the input's address goes to
   * average_capital_plus_interest_loan.
   */
  public final static native long new_average_capital_plus_interest_loan_input();
  public final static native void delete_average_capital_plus_interest_loan_input(long jarg1);
  public final static native void average_capital_plus_interest_loan_input_is_first_house_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, boolean jarg2);
  public final static native boolean average_capital_plus_interest_loan_input_is_first_house_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_unit_price_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_unit_price_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_house_area_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_house_area_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_loan_amount_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_loan_amount_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  /**
   * loan_months and instalment_month are both int month counts. Any check between them happens
   * only in native code, not on the Java side.
   */
  public final static native void average_capital_plus_interest_loan_input_loan_months_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, int jarg2);
  public final static native int average_capital_plus_interest_loan_input_loan_months_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_instalment_month_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, int jarg2);
  public final static native int average_capital_plus_interest_loan_input_instalment_month_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_annual_rate_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_annual_rate_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  /**
   * calc_method is a boolean on both the input and the output record. The two are separate native
   * fields, each with its own setter and getter.
   */
  public final static native void average_capital_plus_interest_loan_input_calc_method_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, boolean jarg2);
  public final static native boolean average_capital_plus_interest_loan_input_calc_method_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_first_down_payment_rate_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_first_down_payment_rate_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  public final static native void average_capital_plus_interest_loan_input_second_down_payment_rate_set(long jarg1, average_capital_plus_interest_loan_input jarg1_, double jarg2);
  public final static native double average_capital_plus_interest_loan_input_second_down_payment_rate_get(long jarg1, average_capital_plus_interest_loan_input jarg1_);
  /**
   * Runs the calculation on the input at jarg1 and returns the address of an output record. A zero
   * address means no output; wrappers in this package, such as Balloon.balloon, turn that into
   * null.
   */
  public final static native long average_capital_plus_interest_loan(long jarg1, average_capital_plus_interest_loan_input jarg1_);
}
