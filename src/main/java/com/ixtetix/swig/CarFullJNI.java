/*
 * Declares native entry points for a car cost calculation. They create, access and release an
 * input record of 18 fields and an output record of 17, and run car on an input address to get an
 * output address. The input holds 7 ints and 11 booleans, and the output holds only ints. Every
 * accessor takes the record's address together with its Java wrapper. CarFull.car is the Java
 * caller of car.
 */
package com.ixtetix.swig;

/**
 * Each method binds to a C function whose name is built from package, class and method name, with
 * underscores escaped as _1. These long names must match exactly, so renaming or moving anything
 * here, or calling before the library loads, throws UnsatisfiedLinkError.
 */
public class CarFullJNI {
  public final static native long new_car_full_input();
  public final static native void delete_car_full_input(long jarg1);
  /**
   * All amount fields on both records are Java ints, so fractional values cannot pass through this
   * interface, and any value above 2147483647 cannot be represented.
   */
  public final static native void car_full_input_gou_che_jia_ge_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_gou_che_jia_ge_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_shang_pai_fei_yong_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_shang_pai_fei_yong_get(long jarg1, car_full_input jarg1_);
  /**
   * The two is_ flags and the nine check_ flags are the input's booleans. They are set
   * independently, one call each.
   */
  public final static native void car_full_input_is_6_zuowei_yishang_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_is_6_zuowei_yishang_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_is_jin_kou_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_is_jin_kou_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_select_pai_liang_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_select_pai_liang_get(long jarg1, car_full_input jarg1_);
  /**
   * Each of the nine check_ flags has a matching int field on the output record, with the same
   * name minus the check_ prefix. A flag and its output field are separate native fields, written
   * and read through different records.
   */
  public final static native void car_full_input_check_quan_che_dao_qiang_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_quan_che_dao_qiang_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_zi_ran_sun_shi_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_zi_ran_sun_shi_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_bu_ji_mian_pei_te_yue_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_bu_ji_mian_pei_te_yue_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_bo_li_dan_du_po_sui_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_bo_li_dan_du_po_sui_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_wu_guo_ze_ren_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_wu_guo_ze_ren_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_che_shang_ren_yuan_ze_ren_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_che_shang_ren_yuan_ze_ren_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_di_san_zhe_ze_ren_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_di_san_zhe_ze_ren_xian_get(long jarg1, car_full_input jarg1_);
  /**
   * che_shang_ren_yuan_ze_ren_xian is both an int field here and, with the check_ prefix, a
   * boolean field above. These are two separate fields with their own setters.
   */
  public final static native void car_full_input_che_shang_ren_yuan_ze_ren_xian_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_che_shang_ren_yuan_ze_ren_xian_get(long jarg1, car_full_input jarg1_);
  /**
   * The three select_ fields are ints, like the other non-flag inputs. Any range they must fall in
   * is checked only in native code.
   */
  public final static native void car_full_input_select_dszzrx_pei_fu_e_du_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_select_dszzrx_pei_fu_e_du_get(long jarg1, car_full_input jarg1_);
  /**
   * che_chuan_shi_yong_shui is an int on the input and another int field of the same name on the
   * output. Each record has its own pair of accessors.
   */
  public final static native void car_full_input_che_chuan_shi_yong_shui_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_che_chuan_shi_yong_shui_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_select_cshkx_pei_fu_e_du_set(long jarg1, car_full_input jarg1_, int jarg2);
  public final static native int car_full_input_select_cshkx_pei_fu_e_du_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_che_shen_hua_hen_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_che_shen_hua_hen_xian_get(long jarg1, car_full_input jarg1_);
  public final static native void car_full_input_check_che_liang_sun_shi_xian_set(long jarg1, car_full_input jarg1_, boolean jarg2);
  public final static native boolean car_full_input_check_che_liang_sun_shi_xian_get(long jarg1, car_full_input jarg1_);
  /**
   * Returns the address of a new output record. The caller must release it later with
   * delete_car_full_output.
   */
  public final static native long new_car_full_output();
  public final static native void delete_car_full_output(long jarg1);
  /**
   * Output accessors take the output's address and wrapper, matching the input accessors' shape.
   */
  public final static native void car_full_output_quan_che_dao_qiang_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_quan_che_dao_qiang_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_shang_ye_bao_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_shang_ye_bao_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_zi_ran_sun_shi_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_zi_ran_sun_shi_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_bu_ji_mian_pei_te_yue_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_bu_ji_mian_pei_te_yue_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_bo_li_dan_du_po_sui_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_bo_li_dan_du_po_sui_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_wu_guo_ze_ren_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_wu_guo_ze_ren_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_che_shang_ren_yuan_ze_ren_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_che_shang_ren_yuan_ze_ren_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_di_san_zhe_ze_ren_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_di_san_zhe_ze_ren_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_quan_kuan_zong_hua_fei_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_quan_kuan_zong_hua_fei_get(long jarg1, car_full_output jarg1_);
  /**
   * shang_pai_fei_yong exists on both records. This pair reads and writes the output's copy, not
   * the input's.
   */
  public final static native void car_full_output_shang_pai_fei_yong_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_shang_pai_fei_yong_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_gou_zhi_shui_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_gou_zhi_shui_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_che_chuan_shi_yong_shui_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_che_chuan_shi_yong_shui_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_bi_yao_hua_fei_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_bi_yao_hua_fei_get(long jarg1, car_full_output jarg1_);
  /**
   * status_code is the only output field that is neither one of the nine check_-matched fields nor
   * named after an input field. It is an int like the rest.
   */
  public final static native void car_full_output_status_code_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_status_code_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_che_shen_hua_hen_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_che_shen_hua_hen_xian_get(long jarg1, car_full_output jarg1_);
  public final static native void car_full_output_che_liang_sun_shi_xian_set(long jarg1, car_full_output jarg1_, int jarg2);
  public final static native int car_full_output_che_liang_sun_shi_xian_get(long jarg1, car_full_output jarg1_);
  /**
   * CarFull.car passes getCPtr of the input with the input itself, and maps a returned 0 to null.
   */
  public final static native long car(long jarg1, car_full_input jarg1_);
}
