/* Car purchase (全款) costs and car loan. */
#include "lc_internal.h"

/* Vehicle and vessel tax per year by displacement class (select_pai_liang, 1-based):
 * <=1.0L, 1.0-1.6L, 1.6-2.0L, 2.0-2.5L, 2.5-3.0L, 3.0-4.0L, >4.0L. */
static const int lc_vessel_tax[] = {300, 420, 480, 900, 1920, 3480, 5280};
/* Third-party liability premium by cover 50k/100k/200k/500k/1M, under 6 seats and 6 or more. */
static const int lc_third_cover[] = {50000, 100000, 200000, 500000, 1000000};
static const int lc_third_small[] = {516, 746, 924, 1252, 1630};
static const int lc_third_large[] = {478, 674, 821, 1094, 1425};
/* Scratch cover 2k/5k/10k/20k by price under 300k, 300k-500k, above. */
static const int lc_scratch_cover[] = {2000, 5000, 10000, 20000};
static const int lc_scratch[3][4] = {{400, 570, 760, 1140}, {585, 900, 1170, 1780}, {850, 1100, 1500, 2250}};

/* Index of the largest step not above v (0 when v is below all). */
static int lc_step(const int *steps, int count, int v) {
  int k = 0;
  while (k + 1 < count && v >= steps[k + 1]) k++;
  return k;
}

car_full_output *car(car_full_input *in) {
  car_full_output *o = LC_NEW(car_full_output);
  double price = in->gou_che_jia_ge;
  bool big = in->is_6_zuowei_yishang;
  if (price < 0) { o->status_code = 1; price = 0; }
  /* necessary spend */
  o->gou_zhi_shui = lc_round(price / 1.17 * 0.10);
  o->shang_pai_fei_yong = in->shang_pai_fei_yong >= 0 ? in->shang_pai_fei_yong : 500;
  int cls = in->select_pai_liang < 1 ? 1 : (in->select_pai_liang > 7 ? 7 : in->select_pai_liang);
  o->che_chuan_shi_yong_shui = in->che_chuan_shi_yong_shui >= 0 ? in->che_chuan_shi_yong_shui : lc_vessel_tax[cls - 1];
  o->jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian = big ? 1100 : 950;
  o->bi_yao_hua_fei = o->gou_zhi_shui + o->shang_pai_fei_yong + o->che_chuan_shi_yong_shui
                      + o->jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian;
  /* commercial insurance: riders cost 0 (not selectable) while their main cover is not chosen */
  int third = lc_step(lc_third_cover, 5, in->select_dszzrx_pei_fu_e_du);
  o->di_san_zhe_ze_ren_xian = big ? lc_third_large[third] : lc_third_small[third];
  o->che_liang_sun_shi_xian = lc_round((big ? 550 : 459) + price * 0.01088);
  o->quan_che_dao_qiang_xian = lc_round(big ? 140 + price * 0.0044 : 120 + price * 0.0049);
  bool damage = in->check_che_liang_sun_shi_xian, liability = in->check_di_san_zhe_ze_ren_xian;
  o->bo_li_dan_du_po_sui_xian = damage ? lc_round(price * (in->is_jin_kou ? 0.0025 : 0.0015)) : 0;
  o->zi_ran_sun_shi_xian = damage ? lc_round(price * 0.0015) : 0;
  int band = price < 300000 ? 0 : (price <= 500000 ? 1 : 2);
  o->che_shen_hua_hen_xian = damage ? lc_scratch[band][lc_step(lc_scratch_cover, 4, in->select_cshkx_pei_fu_e_du)] : 0;
  o->che_shang_ren_yuan_ze_ren_xian = in->che_shang_ren_yuan_ze_ren_xian >= 0 ? in->che_shang_ren_yuan_ze_ren_xian
                                                                             : 50 * (big ? 7 : 5);
  o->wu_guo_ze_ren_xian = liability ? lc_round(o->di_san_zhe_ze_ren_xian * 0.2) : 0;
  o->bu_ji_mian_pei_te_yue_xian = lc_round(((damage ? o->che_liang_sun_shi_xian : 0)
                                            + (liability ? o->di_san_zhe_ze_ren_xian : 0)) * 0.2);
  int sum = 0;
  if (liability) sum += o->di_san_zhe_ze_ren_xian;
  if (damage) sum += o->che_liang_sun_shi_xian;
  if (in->check_quan_che_dao_qiang_xian) sum += o->quan_che_dao_qiang_xian;
  if (in->check_bo_li_dan_du_po_sui_xian) sum += o->bo_li_dan_du_po_sui_xian;
  if (in->check_zi_ran_sun_shi_xian) sum += o->zi_ran_sun_shi_xian;
  if (in->check_bu_ji_mian_pei_te_yue_xian) sum += o->bu_ji_mian_pei_te_yue_xian;
  if (in->check_wu_guo_ze_ren_xian) sum += o->wu_guo_ze_ren_xian;
  if (in->check_che_shang_ren_yuan_ze_ren_xian) sum += o->che_shang_ren_yuan_ze_ren_xian;
  if (in->check_che_shen_hua_hen_xian) sum += o->che_shen_hua_hen_xian;
  o->shang_ye_bao_xian = sum;
  o->quan_kuan_zong_hua_fei = lc_round(price) + o->bi_yao_hua_fei + o->shang_ye_bao_xian;
  return o;
}

/* Car loan: down payment first_pay_rate of the price, the rest in equal instalments. The first
 * month's total adds the necessary spend and the commercial insurance to the down payment;
 * more_payment is the interest, i.e. what the loan costs beyond paying in full. */
car_loan_new_output *car_loan_new(car_loan_new_input *in) {
  car_loan_new_output *o = LC_NEW(car_loan_new_output);
  car_full_input empty = {0};
  car_full_output *f = car(in->car_full_input != NULL ? in->car_full_input : &empty);
  o->car_full_output = f;
  double price = in->car_full_input != NULL ? in->car_full_input->gou_che_jia_ge : 0;
  int n = in->loan_month;
  double down = price * in->first_pay_rate, loan = price - down;
  double monthly = n > 0 ? lc_annuity(loan, in->annual_rate / 12, n) : 0;
  o->first_pay_amount = lc_round(down);
  o->loan_amount = lc_round(loan);
  o->monthly_payment = lc_round(monthly);
  o->more_payment = lc_round(monthly * n - loan);
  o->first_month_total_payment = o->first_pay_amount + f->bi_yao_hua_fei + f->shang_ye_bao_xian;
  o->total_payment = o->first_month_total_payment + lc_round(monthly * n);
  return o;
}
