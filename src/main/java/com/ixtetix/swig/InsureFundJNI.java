/*
 * Declares the native entry points for the insurance fund calculation over five structs. Each
 * struct is addressed by a long, with new_/delete_ functions and per-field _get/_set accessors.
 * insure_fund_info carries per-item bases, dw and gr values, and max/min base limits, and both
 * input types hold one. fwd_insure_fund_input pairs an income with that block, and insure_fund
 * turns it into a fwd_insure_fund_output. ivs_insure_fund_input pairs cut_income with the same
 * block, and inverse_insure_fund returns an ivs_insure_fund_output holding an income and a nested
 * forward output in fwd_res.
 */
package com.ixtetix.swig;

public class InsureFundJNI {
  /**
   * Returns the address of a fresh info struct. That address, passed as jarg1, is what every
   * insure_fund_info accessor below expects, and delete_insure_fund_info takes it back.
   */
  public final static native long new_insure_fund_info();
  public final static native void delete_insure_fund_info(long jarg1);
  /**
   * Bases cover seven items: pension, medical, injury, fertility, unemployment, major_medical and
   * fund, each a double with its own accessor pair. For example, with an info at address p wrapped
   * by w, insure_fund_info_medical_base_set(p, w, 5000.0) stores a value that
   * insure_fund_info_medical_base_get(p, w) then returns.
   */
  public final static native double insure_fund_info_pension_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_pension_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_medical_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_medical_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_injury_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_injury_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fertility_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fertility_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_unemployment_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_unemployment_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_major_medical_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_major_medical_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fund_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fund_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  /**
   * dw values exist for all seven items, but gr values only for pension, medical, unemployment,
   * major_medical and fund, while injury and fertility carry dw alone. The forward output below
   * follows the same pattern, so adding a gr for one of those two means changing both structs and
   * their accessors.
   */
  public final static native double insure_fund_info_pension_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_pension_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_pension_gr_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_pension_gr_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_medical_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_medical_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_medical_gr_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_medical_gr_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_injury_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_injury_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fertility_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fertility_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_unemployment_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_unemployment_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_unemployment_gr_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_unemployment_gr_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_major_medical_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_major_medical_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_major_medical_gr_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_major_medical_gr_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fund_dw_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fund_dw_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fund_gr_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fund_gr_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  /**
   * Each of the seven items also has a max_base and a min_base, fourteen doubles in all. This
   * layer passes them through unchanged, so nothing here keeps min at or below max.
   */
  public final static native double insure_fund_info_pension_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_pension_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_pension_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_pension_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_medical_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_medical_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_medical_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_medical_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_injury_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_injury_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_injury_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_injury_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fertility_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fertility_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fertility_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fertility_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_unemployment_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_unemployment_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_unemployment_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_unemployment_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_major_medical_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_major_medical_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_major_medical_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_major_medical_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fund_max_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fund_max_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  public final static native double insure_fund_info_fund_min_base_get(long jarg1, insure_fund_info jarg1_);
  public final static native void insure_fund_info_fund_min_base_set(long jarg1, insure_fund_info jarg1_, double jarg2);
  /**
   * The forward output repeats the info struct's twelve dw and gr items. It adds status_code and
   * the insure_fund_pay_dw and insure_fund_pay_gr fields.
   */
  public final static native long new_fwd_insure_fund_output();
  public final static native void delete_fwd_insure_fund_output(long jarg1);
  /**
   * status_code is read as a raw int, separate from the null check that InsureFund applies to the
   * returned address.
   */
  public final static native int fwd_insure_fund_output_status_code_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_status_code_set(long jarg1, fwd_insure_fund_output jarg1_, int jarg2);
  public final static native double fwd_insure_fund_output_pension_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_pension_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_pension_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_pension_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_medical_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_medical_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_medical_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_medical_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_injury_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_injury_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_fertility_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_fertility_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_unemployment_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_unemployment_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_unemployment_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_unemployment_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_major_medical_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_major_medical_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_major_medical_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_major_medical_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_fund_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_fund_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_fund_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_fund_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  /**
   * insure_fund_pay_dw and insure_fund_pay_gr are plain doubles set by native code, and this layer
   * neither computes nor checks them against the per-item values.
   */
  public final static native double fwd_insure_fund_output_insure_fund_pay_dw_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_insure_fund_pay_dw_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  public final static native double fwd_insure_fund_output_insure_fund_pay_gr_get(long jarg1, fwd_insure_fund_output jarg1_);
  public final static native void fwd_insure_fund_output_insure_fund_pay_gr_set(long jarg1, fwd_insure_fund_output jarg1_, double jarg2);
  /**
   * The forward input holds only income and an info block, so every per-item base, dw, gr and
   * limit reaches native code through info.
   */
  public final static native long new_fwd_insure_fund_input();
  public final static native void delete_fwd_insure_fund_input(long jarg1);
  public final static native double fwd_insure_fund_input_income_get(long jarg1, fwd_insure_fund_input jarg1_);
  public final static native void fwd_insure_fund_input_income_set(long jarg1, fwd_insure_fund_input jarg1_, double jarg2);
  /**
   * Unlike the scalar accessors, info is a struct with its own wrapper type. The getter returns
   * its address, and the setter takes both the new struct's address and its insure_fund_info
   * wrapper, so that object stays reachable during the call.
   */
  public final static native long fwd_insure_fund_input_info_get(long jarg1, fwd_insure_fund_input jarg1_);
  public final static native void fwd_insure_fund_input_info_set(long jarg1, fwd_insure_fund_input jarg1_, long jarg2, insure_fund_info jarg2_);
  /**
   * Returns the address of a fwd_insure_fund_output, and InsureFund.insure_fund turns zero into
   * null.
   */
  public final static native long insure_fund(long jarg1, fwd_insure_fund_input jarg1_);
  /**
   * Release path for a forward input, taking the address and wrapper like the accessors.
   */
  public final static native void free_fwd_insure_fund_input(long jarg1, fwd_insure_fund_input jarg1_);
  /**
   * The inverse output carries status_code, an income double, and fwd_res, a nested forward output
   * with all the per-item fields above.
   */
  public final static native long new_ivs_insure_fund_output();
  public final static native void delete_ivs_insure_fund_output(long jarg1);
  public final static native int ivs_insure_fund_output_status_code_get(long jarg1, ivs_insure_fund_output jarg1_);
  public final static native void ivs_insure_fund_output_status_code_set(long jarg1, ivs_insure_fund_output jarg1_, int jarg2);
  public final static native double ivs_insure_fund_output_income_get(long jarg1, ivs_insure_fund_output jarg1_);
  public final static native void ivs_insure_fund_output_income_set(long jarg1, ivs_insure_fund_output jarg1_, double jarg2);
  /**
   * fwd_res is exchanged like info: the getter returns its address, and the setter also takes a
   * fwd_insure_fund_output wrapper for the value being stored.
   */
  public final static native long ivs_insure_fund_output_fwd_res_get(long jarg1, ivs_insure_fund_output jarg1_);
  public final static native void ivs_insure_fund_output_fwd_res_set(long jarg1, ivs_insure_fund_output jarg1_, long jarg2, fwd_insure_fund_output jarg2_);
  /**
   * The inverse input mirrors the forward input, with cut_income in place of income and the same
   * kind of info block.
   */
  public final static native long new_ivs_insure_fund_input();
  public final static native void delete_ivs_insure_fund_input(long jarg1);
  /**
   * cut_income is the only scalar field of the inverse input.
   */
  public final static native double ivs_insure_fund_input_cut_income_get(long jarg1, ivs_insure_fund_input jarg1_);
  public final static native void ivs_insure_fund_input_cut_income_set(long jarg1, ivs_insure_fund_input jarg1_, double jarg2);
  public final static native long ivs_insure_fund_input_info_get(long jarg1, ivs_insure_fund_input jarg1_);
  /**
   * Same shape as the forward info setter: the address and wrapper of the info being stored follow
   * the input's own address and wrapper.
   */
  public final static native void ivs_insure_fund_input_info_set(long jarg1, ivs_insure_fund_input jarg1_, long jarg2, insure_fund_info jarg2_);
  /**
   * Returns the address of an ivs_insure_fund_output, and a zero result becomes null in
   * InsureFund.inverse_insure_fund.
   */
  public final static native long inverse_insure_fund(long jarg1, ivs_insure_fund_input jarg1_);
  /**
   * Release path for an inverse input, taking the address and wrapper like the forward one.
   */
  public final static native void free_ivs_insure_fund_input(long jarg1, ivs_insure_fund_input jarg1_);
}
