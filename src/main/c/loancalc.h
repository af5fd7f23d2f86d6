/*
 * libLoanCalculator: every struct of the 23 SWIG modules (package com.ixtetix.swig).
 *
 * Each module's SWIG interface defines LC_<MODULE> and %includes this file, so SWIG sees only
 * that module's structs and functions; structs of other modules stay opaque there
 * (SWIGTYPE_p_X), as the Java proxies expect. C sees everything.
 *
 * Units: money in yuan; loan rates and tax rates are fractions (0.049), insure_fund_info X_dw / X_gr
 * are percent (8 = 8%). Loan dates are yyyy*100 + month (month 0-based, 0 = unset).
 * Every compute function returns a new, fully filled output (never NULL, never frees its input);
 * status_code 0 = ok, 1 = invalid input.
 */
#ifndef LOANCALC_H
#define LOANCALC_H
#include <stdbool.h>

#ifndef SWIG
#define LC_ALL
#endif

#if defined(LC_ALL) || defined(LC_AVERAGECAPITALLOAN)
typedef struct average_capital_loan_input {
  double house_area, unit_price, first_down_payment_rate, second_down_payment_rate, annual_rate;
  int loan_months, instalment_month;
  bool is_first_house, calc_method;
  double loan_amount;
} average_capital_loan_input;
typedef struct average_capital_loan_detail {
  double instalment_interest, instalment_principal_interest, instalment_principal, residual_principal;
} average_capital_loan_detail;
typedef struct average_capital_loan_output {
  int status_code;
  double total_loan, total_interest, principal_interest;
  int amount_of_instalment;
  bool calc_method;
  double first_instalment_payment, instalment_decline;
  average_capital_loan_detail **details;
} average_capital_loan_output;
average_capital_loan_output *average_capital_loan(average_capital_loan_input *Npt_input);
void free_average_capital_loan_output(average_capital_loan_output *Npt_average_capital_loan_output);
average_capital_loan_detail *get_acl_detail(int ix, average_capital_loan_detail **arr);
#endif

#if defined(LC_ALL) || defined(LC_AVERAGECAPITALPLUSINTERESTLOAN)
typedef struct average_capital_plus_interest_loan_detail {
  double residual_principal, instalment_interest, instalment_principal, instalment_principal_interest;
} average_capital_plus_interest_loan_detail;
typedef struct average_capital_plus_interest_loan_output {
  double total_interest, total_loan, instalment_payment, principal_interest;
  average_capital_plus_interest_loan_detail **details;
  int amount_of_instalment;
  bool calc_method;
  int status_code;
} average_capital_plus_interest_loan_output;
typedef struct average_capital_plus_interest_loan_input {
  bool is_first_house;
  double unit_price, house_area, loan_amount;
  int loan_months, instalment_month;
  double annual_rate;
  bool calc_method;
  double first_down_payment_rate, second_down_payment_rate;
} average_capital_plus_interest_loan_input;
average_capital_plus_interest_loan_output *average_capital_plus_interest_loan(average_capital_plus_interest_loan_input *Npt_input);
void free_average_capital_plus_interest_loan_output(average_capital_plus_interest_loan_output *Npt_average_capital_plus_interest_loan_output);
average_capital_plus_interest_loan_detail *get_acpil_detail(int ix, average_capital_plus_interest_loan_detail **arr);
#endif

#if defined(LC_ALL) || defined(LC_HOUSELOAN)
typedef struct house_loan_input {
  double house_area, unit_price, first_down_payment_rate, second_down_payment_rate;
  bool is_first_house;
  int loan_months, instalment_month;
  double loan_amount, annual_rate;
  bool calc_method;
} house_loan_input;
typedef struct house_loan_output {
  int status_code;
  struct average_capital_loan_output *average_capital;
  struct average_capital_plus_interest_loan_output *average_capital_plus_interest;
} house_loan_output;
house_loan_output *house_loan(house_loan_input *input);
void free_house_loan_output(house_loan_output *output);
#endif

#if defined(LC_ALL) || defined(LC_COMBINEDLOAN)
typedef struct combined_input {
  double accumulation_loan_amount, accumulation_annual_rate, commercial_loan_amount, commercial_annual_rate;
  int loan_months, instalment_month;
} combined_input;
typedef struct combined_output {  /* same layout as house_loan_output */
  int status_code;
  struct average_capital_loan_output *average_capital;
  struct average_capital_plus_interest_loan_output *average_capital_plus_interest;
} combined_output;
combined_output *combined_loan(combined_input *input);
void free_combined_output(combined_output *output);
#endif

#if defined(LC_ALL) || defined(LC_AHEAD)
typedef struct ahead_input {
  bool pay_method;            /* true: lower the instalment, same term; false: shorten the term */
  double loan_amount, annual_rate;
  int loan_months, first_time, ahead_time;
  double ahead_pay_amount;
  bool is_pay_off;            /* true: pay everything off */
} ahead_input;
typedef struct ahead_output {
  int status_code;
  double original_month_pay, pay_once_amount, paid_amount, paid_interest, save_interest, next_month_amount;
  int new_last_time, original_last_time;
} ahead_output;
ahead_output *ahead(ahead_input *Npt_ahead_input);
#endif

#if defined(LC_ALL) || defined(LC_BALLOON)
typedef struct balloon_input {
  double loan_amount, annual_rate;
  int loan_months, instalment_month;
  bool method;                /* false: equal instalments, true: equal principal */
  double rate_change;         /* relative float of the rate: 0.1 = +10% */
  int calc_months;            /* amortisation term */
} balloon_input;
typedef struct balloon_output {
  int status_code;
  double total_interest, total_payment, first_interest, first_principal, first_remain, new_rate,
         last_interest, last_principal;
} balloon_output;
balloon_output *balloon(balloon_input *calc_input);
#endif

#if defined(LC_ALL) || defined(LC_BESTCOMBINATION)
typedef struct best_combination_input {
  double save_amount;
  int save_year;
  double rate1, rate2, rate3, rate5;
} best_combination_input;
typedef struct best_combination_output {
  double *interest_principal;
  int status_code, section_count;
  int *years;
} best_combination_output;
best_combination_output *best_combination(best_combination_input *calc_input);
#endif

#if defined(LC_ALL) || defined(LC_CARFULL)
typedef struct car_full_input {
  int gou_che_jia_ge, shang_pai_fei_yong;
  bool is_6_zuowei_yishang, is_jin_kou;
  int select_pai_liang;
  bool check_quan_che_dao_qiang_xian, check_zi_ran_sun_shi_xian, check_bu_ji_mian_pei_te_yue_xian,
       check_bo_li_dan_du_po_sui_xian, check_wu_guo_ze_ren_xian, check_che_shang_ren_yuan_ze_ren_xian,
       check_di_san_zhe_ze_ren_xian;
  int che_shang_ren_yuan_ze_ren_xian, select_dszzrx_pei_fu_e_du, che_chuan_shi_yong_shui,
      select_cshkx_pei_fu_e_du;
  bool check_che_shen_hua_hen_xian, check_che_liang_sun_shi_xian;
} car_full_input;
typedef struct car_full_output {
  int quan_che_dao_qiang_xian, shang_ye_bao_xian, zi_ran_sun_shi_xian, bu_ji_mian_pei_te_yue_xian,
      bo_li_dan_du_po_sui_xian, wu_guo_ze_ren_xian, che_shang_ren_yuan_ze_ren_xian, di_san_zhe_ze_ren_xian,
      jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian, quan_kuan_zong_hua_fei, shang_pai_fei_yong, gou_zhi_shui,
      che_chuan_shi_yong_shui, bi_yao_hua_fei, status_code, che_shen_hua_hen_xian, che_liang_sun_shi_xian;
} car_full_output;
car_full_output *car(car_full_input *calc_input);
#endif

#if defined(LC_ALL) || defined(LC_CARLOAN)
typedef struct car_loan_new_input {
  int loan_month;
  double annual_rate, first_pay_rate;
  struct car_full_input *car_full_input;
} car_loan_new_input;
typedef struct car_loan_new_output {
  int first_pay_amount, loan_amount, more_payment, first_month_total_payment, total_payment, monthly_payment;
  struct car_full_output *car_full_output;
} car_loan_new_output;
car_loan_new_output *car_loan_new(car_loan_new_input *lpNewCar);
void free_car_loan_new_input(car_loan_new_input *lpNewCar);
void free_car_loan_new_output(car_loan_new_output *lpdm);
#endif

#if defined(LC_ALL) || defined(LC_CHONGQINGHOUSEDUTY)
typedef struct chongqing_house_duty_input {
  double house_price, house_free_area, apartment_free_area, house_area;
  bool is_house_new;
  double less2_rate, less3_rate, less4_rate, more4_rate, average_price;
} chongqing_house_duty_input;
typedef struct chongqing_house_duty_output {
  int status_code;
  double taxable_tax_rate_nd, taxable_area_nd, taxable_unit_price_nd, total_taxes_nd;
  double taxable_tax_rate_deduct, taxable_area_deduct, taxable_unit_price_deduct, total_taxes_deduct;
} chongqing_house_duty_output;
chongqing_house_duty_output *chongqing_house_duty(chongqing_house_duty_input *input);
#endif

#if defined(LC_ALL) || defined(LC_DINGQI)
typedef struct dingqi_input { double principal; int months; double rate; } dingqi_input;
typedef struct dingqi_output { int status_code; double principal_interest, interest; } dingqi_output;
dingqi_output *dingqi(dingqi_input *input);
#endif

#if defined(LC_ALL) || defined(LC_DYNAMICRATE)
typedef struct dynamic_rate_input {
  double loan_amount;
  int loan_months, instalment_month, orignal_time;
  double orignal_rate;
  int first_change_time;
  double first_change_rate;
  int second_change_time;
  double second_change_rate;
  int third_change_time;
  double third_change_rate;
  bool method;                /* false: equal instalments, true: equal principal */
} dynamic_rate_input;
typedef struct dynamic_rate_output {
  int status_code;
  double origal_month_pay, first_change_month_pay, second_change_month_pay, third_change_month_pay,
         total_interest, total_payment;
} dynamic_rate_output;
dynamic_rate_output *dynamic_rate(dynamic_rate_input *input);
#endif

#if defined(LC_ALL) || defined(LC_HUOQI)
typedef struct huoqi_input {
  double principal, rate;
  long long start_time, end_time;   /* yyyyMMdd */
} huoqi_input;
typedef struct huoqi_output { int status_code; double principal_interest, interest; } huoqi_output;
huoqi_output *huoqi(huoqi_input *input);
#endif

#if defined(LC_ALL) || defined(LC_INSUREFUND)
typedef struct insure_fund_info {
  double pension_base, medical_base, injury_base, fertility_base, unemployment_base, major_medical_base, fund_base;
  double pension_dw, pension_gr, medical_dw, medical_gr, injury_dw, fertility_dw, unemployment_dw,
         unemployment_gr, major_medical_dw, major_medical_gr, fund_dw, fund_gr;
  double pension_max_base, pension_min_base, medical_max_base, medical_min_base, injury_max_base,
         injury_min_base, fertility_max_base, fertility_min_base, unemployment_max_base,
         unemployment_min_base, major_medical_max_base, major_medical_min_base, fund_max_base, fund_min_base;
} insure_fund_info;
typedef struct fwd_insure_fund_output {
  int status_code;
  double pension_dw, pension_gr, medical_dw, medical_gr, injury_dw, fertility_dw, unemployment_dw,
         unemployment_gr, major_medical_dw, major_medical_gr, fund_dw, fund_gr;
  double insure_fund_pay_dw, insure_fund_pay_gr;
} fwd_insure_fund_output;
typedef struct fwd_insure_fund_input { double income; insure_fund_info *info; } fwd_insure_fund_input;
typedef struct ivs_insure_fund_output {
  int status_code;
  double income;
  fwd_insure_fund_output *fwd_res;
} ivs_insure_fund_output;
typedef struct ivs_insure_fund_input { double cut_income; insure_fund_info *info; } ivs_insure_fund_input;
fwd_insure_fund_output *insure_fund(fwd_insure_fund_input *input);
void free_fwd_insure_fund_input(fwd_insure_fund_input *input);
ivs_insure_fund_output *inverse_insure_fund(ivs_insure_fund_input *input);
void free_ivs_insure_fund_input(ivs_insure_fund_input *input);
#endif

#if defined(LC_ALL) || defined(LC_INCOMETAX)
typedef struct it_set {
  double tax_rate;               /* fraction, or percent when > 1 */
  double quick_calc_deduction;
  double tax_amount_payable;     /* upper bound of the bracket (taxable income); <= 0: none */
  double after_tax;
} it_set;
typedef struct income_tax_output {
  int status_code;
  struct fwd_insure_fund_output *if_output;
  double tax, pay_tax_income, get, total_pay_dw;
} income_tax_output;
typedef struct income_tax_input {
  double income;
  int tax_section_count;
  double start_pay_point;
  it_set **set;
  bool reverse;
  struct insure_fund_info *info;
} income_tax_input;
income_tax_output *income_tax(income_tax_input *input);
void free_income_tax_input(income_tax_input *input);
void free_income_tax_output(income_tax_output *output);
#endif

#if defined(LC_ALL) || defined(LC_YEARENDBONUS)
typedef struct year_end_bonus_input {
  double income, bonus, start_pay_point;
  int tax_section_count;
  struct it_set **set;
} year_end_bonus_input;
typedef struct year_end_bonus_output { double get, tax; int status_code; } year_end_bonus_output;
year_end_bonus_output *year_end_bonus(year_end_bonus_input *calc_input);
void free_year_end_bonus_input(year_end_bonus_input *calc_input);
void **gnr_input(int size, int num_set, void **input, void *ptr);
#endif

#if defined(LC_ALL) || defined(LC_INCOMEBONUS)
typedef struct income_bonus_output {
  double total_income;
  struct income_tax_output *it_output;
  struct year_end_bonus_output *yeb_output;
} income_bonus_output;
typedef struct income_bonus_input {
  double income;
  int tax_section_count;
  double bonus, start_pay_point;
  struct it_set **set;
  struct insure_fund_info *info;
} income_bonus_input;
income_bonus_output *income_bonus(income_bonus_input *input);
#endif

#if defined(LC_ALL) || defined(LC_LINGCUNZHENGQU)
typedef struct lingcunzhengqu_input { int months; double rate, month_save; } lingcunzhengqu_input;
typedef struct lingcunzhengqu_output {
  double principal_interest, principal, interest;
  int status_code;
} lingcunzhengqu_output;
lingcunzhengqu_output *lingcunzhengqu(lingcunzhengqu_input *input);
#endif

#if defined(LC_ALL) || defined(LC_RESIDUAL)
typedef struct residual_input {
  double loan_amount;
  int first_pay_time, instalment_month, check_pay_time, loan_months;
  double annual_rate;
} residual_input;
typedef struct residual_output {
  double instalment_pay, paid_interest, interest_left, paid_principal, principal_left, paid_amount, payment_left;
} residual_output;
residual_output *residual(residual_input *input);
#endif

#if defined(LC_ALL) || defined(LC_SECONDHANDHOUSETRADETAX)
typedef struct second_hand_house_trade_tax_input {
  bool is_five_yeah, is_normal;
  double house_price, house_area, income_tax_rate, special_rate, above_rate, under_rate,
         business_tax_rate, construction_tax_rate, education_fee_rate, deed_tax_area_bound;
} second_hand_house_trade_tax_input;
typedef struct second_hand_house_trade_tax_output {
  double business_tax, construction_tax, education_fee, stamp_tax, income_tax, deed_tax;
  int status_code;
} second_hand_house_trade_tax_output;
second_hand_house_trade_tax_output *second_hand_house_trade_tax(second_hand_house_trade_tax_input *input);
#endif

#if defined(LC_ALL) || defined(LC_SHANGHAIHOUSEDUTY)
typedef struct shanghai_house_duty_input {
  double new_house_area;
  bool is_native;
  double average_free_area, bigger_tax_rate, smaller_tax_rate, new_house_price;
  int num_people;
  double owned_area, real_total_tax_rate, average_price;
} shanghai_house_duty_input;
typedef struct shanghai_house_duty_output {
  double total_taxes, taxable_area, taxable_unit_price, taxable_tax_rate;
  int status_code;
} shanghai_house_duty_output;
shanghai_house_duty_output *shanghai_house_duty(shanghai_house_duty_input *input);
#endif

#if defined(LC_ALL) || defined(LC_TONGZHI)
typedef struct tongzhi_input { int start_time, end_time; double rate, principal; } tongzhi_input;
typedef struct tongzhi_output { int status_code; double interest, principal_interest; } tongzhi_output;
tongzhi_output *tongzhi(tongzhi_input *input);
#endif

#if defined(LC_ALL) || defined(LC_ZHENGCUNLINGQU)
typedef struct zhengcunlingqu_input { double principal; int months; double rate; int instalment_months; } zhengcunlingqu_input;
typedef struct zhengcunlingqu_output {
  int status_code;
  double instalment_get, interest, principal_interest;
} zhengcunlingqu_output;
zhengcunlingqu_output *zhengcunlingqu(zhengcunlingqu_input *calcParam);
#endif

#ifndef SWIG
/* Every struct: its delete_X (called by the SWIG glue) is a no-op, see lc_util.c. */
#define LC_FOR_EACH_STRUCT(X) X(ahead_input) X(ahead_output) X(average_capital_loan_input) \
  X(average_capital_loan_detail) X(average_capital_loan_output) \
  X(average_capital_plus_interest_loan_input) X(average_capital_plus_interest_loan_detail) \
  X(average_capital_plus_interest_loan_output) X(balloon_input) X(balloon_output) \
  X(best_combination_input) X(best_combination_output) X(car_full_input) X(car_full_output) \
  X(car_loan_new_input) X(car_loan_new_output) X(chongqing_house_duty_input) \
  X(chongqing_house_duty_output) X(combined_input) X(combined_output) X(dingqi_input) \
  X(dingqi_output) X(dynamic_rate_input) X(dynamic_rate_output) X(house_loan_input) \
  X(house_loan_output) X(huoqi_input) X(huoqi_output) X(income_bonus_input) X(income_bonus_output) \
  X(it_set) X(income_tax_input) X(income_tax_output) X(insure_fund_info) X(fwd_insure_fund_input) \
  X(fwd_insure_fund_output) X(ivs_insure_fund_input) X(ivs_insure_fund_output) \
  X(lingcunzhengqu_input) X(lingcunzhengqu_output) X(residual_input) X(residual_output) \
  X(second_hand_house_trade_tax_input) X(second_hand_house_trade_tax_output) \
  X(shanghai_house_duty_input) X(shanghai_house_duty_output) X(tongzhi_input) X(tongzhi_output) \
  X(year_end_bonus_input) X(year_end_bonus_output) X(zhengcunlingqu_input) X(zhengcunlingqu_output)
#define LC_DECLARE_DELETE(T) void delete_##T(T *p);
LC_FOR_EACH_STRUCT(LC_DECLARE_DELETE)
#endif

#endif
