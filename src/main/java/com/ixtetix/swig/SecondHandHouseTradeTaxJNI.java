package com.ixtetix.swig;

public class SecondHandHouseTradeTaxJNI {
  /**
   * Declares the native entry points for a second-hand house trade tax calculation. The input
   * record has two booleans, is_five_yeah and is_normal, and ten doubles: price, area, several tax
   * and fee rates, and a deed tax area bound. The output record has six double amounts and one int
   * status_code. Each record is reached through a long handle. A caller fills an input through the
   * setters and passes it to second_hand_house_trade_tax. The SecondHandHouseTradeTax wrapper
   * makes that call and turns the returned handle into an output object.
   */
  public final static native long new_second_hand_house_trade_tax_input();
  /**
   * Takes only the raw handle, with no wrapper object, unlike every accessor in this class.
   */
  public final static native void delete_second_hand_house_trade_tax_input(long jarg1);
  /**
   * Each accessor takes the raw handle together with the Java object carrying it; because the
   * object is a call argument, it stays reachable until the native call returns. The two boolean
   * fields here are the only non-numeric inputs.
   */
  public final static native void second_hand_house_trade_tax_input_is_five_yeah_set(long jarg1, second_hand_house_trade_tax_input jarg1_, boolean jarg2);
  public final static native boolean second_hand_house_trade_tax_input_is_five_yeah_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_is_normal_set(long jarg1, second_hand_house_trade_tax_input jarg1_, boolean jarg2);
  public final static native boolean second_hand_house_trade_tax_input_is_normal_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_house_price_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_house_price_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_house_area_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_house_area_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  /**
   * Several input rates share a name with an output amount: income_tax_rate with income_tax,
   * business_tax_rate with business_tax, construction_tax_rate with construction_tax, and
   * education_fee_rate with education_fee. How each pair is used is decided in native code.
   */
  public final static native void second_hand_house_trade_tax_input_income_tax_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_income_tax_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  /**
   * special_rate, above_rate and under_rate carry no tax name of their own; they are plain doubles
   * like the rates above.
   */
  public final static native void second_hand_house_trade_tax_input_special_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_special_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_above_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_above_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_under_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_under_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_business_tax_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_business_tax_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_construction_tax_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_construction_tax_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  public final static native void second_hand_house_trade_tax_input_education_fee_rate_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_education_fee_rate_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  /**
   * deed_tax_area_bound is a double area value, not a rate, and it sits beside house_area among
   * the inputs.
   */
  public final static native void second_hand_house_trade_tax_input_deed_tax_area_bound_set(long jarg1, second_hand_house_trade_tax_input jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_input_deed_tax_area_bound_get(long jarg1, second_hand_house_trade_tax_input jarg1_);
  /**
   * Returns a long handle for a native output record; this handle is the jarg1 that the output
   * accessors below take.
   */
  public final static native long new_second_hand_house_trade_tax_output();
  public final static native void delete_second_hand_house_trade_tax_output(long jarg1);
  public final static native void second_hand_house_trade_tax_output_business_tax_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_business_tax_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  public final static native void second_hand_house_trade_tax_output_construction_tax_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_construction_tax_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  public final static native void second_hand_house_trade_tax_output_education_fee_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_education_fee_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  /**
   * The output has a stamp_tax amount, but the input has no field named for stamp tax.
   */
  public final static native void second_hand_house_trade_tax_output_stamp_tax_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_stamp_tax_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  public final static native void second_hand_house_trade_tax_output_income_tax_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_income_tax_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  public final static native void second_hand_house_trade_tax_output_deed_tax_set(long jarg1, second_hand_house_trade_tax_output jarg1_, double jarg2);
  public final static native double second_hand_house_trade_tax_output_deed_tax_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  /**
   * status_code is the only int field in the output. The SecondHandHouseTradeTax wrapper checks
   * only for a 0 handle, never this value, so callers must read it through this getter themselves.
   */
  public final static native void second_hand_house_trade_tax_output_status_code_set(long jarg1, second_hand_house_trade_tax_output jarg1_, int jarg2);
  public final static native int second_hand_house_trade_tax_output_status_code_get(long jarg1, second_hand_house_trade_tax_output jarg1_);
  /**
   * Returns the long handle of an output record, or 0; the SecondHandHouseTradeTax wrapper maps a
   * 0 to null.
   */
  public final static native long second_hand_house_trade_tax(long jarg1, second_hand_house_trade_tax_input jarg1_);
}
