/* Social insurance, income tax, year-end bonus and house taxes. */
#include "lc_internal.h"

/* A base the user set (> 0) is used as is; otherwise the income clamped to the city's bounds. */
static double lc_base(double base, double income, double min, double max) {
  if (base > 0) return base;
  double v = income;
  if (max > 0 && v > max) v = max;
  if (v < min) v = min;
  return v < 0 ? 0 : v;
}

/* Contribution at a percent rate; a negative rate counts as none. */
static double lc_part(double base, double percent) { return percent > 0 ? base * percent / 100 : 0; }

/* 五险一金 for a monthly income. Without major medical insurance (negative bounds or rates) its
 * two parts come back as -1 and are left out of the sums. */
fwd_insure_fund_output *lc_insure_fund(double income, const insure_fund_info *f) {
  fwd_insure_fund_output *o = LC_NEW(fwd_insure_fund_output);
  if (f == NULL) return o;
  double b;
  b = lc_base(f->pension_base, income, f->pension_min_base, f->pension_max_base);
  o->pension_dw = lc_part(b, f->pension_dw);
  o->pension_gr = lc_part(b, f->pension_gr);
  b = lc_base(f->medical_base, income, f->medical_min_base, f->medical_max_base);
  o->medical_dw = lc_part(b, f->medical_dw);
  o->medical_gr = lc_part(b, f->medical_gr);
  b = lc_base(f->injury_base, income, f->injury_min_base, f->injury_max_base);
  o->injury_dw = lc_part(b, f->injury_dw);
  b = lc_base(f->fertility_base, income, f->fertility_min_base, f->fertility_max_base);
  o->fertility_dw = lc_part(b, f->fertility_dw);
  b = lc_base(f->unemployment_base, income, f->unemployment_min_base, f->unemployment_max_base);
  o->unemployment_dw = lc_part(b, f->unemployment_dw);
  o->unemployment_gr = lc_part(b, f->unemployment_gr);
  b = lc_base(f->fund_base, income, f->fund_min_base, f->fund_max_base);
  o->fund_dw = lc_part(b, f->fund_dw);
  o->fund_gr = lc_part(b, f->fund_gr);
  o->insure_fund_pay_dw = o->pension_dw + o->medical_dw + o->injury_dw + o->fertility_dw + o->unemployment_dw + o->fund_dw;
  o->insure_fund_pay_gr = o->pension_gr + o->medical_gr + o->unemployment_gr + o->fund_gr;
  if (f->major_medical_min_base < 0 || (f->major_medical_dw < 0 && f->major_medical_gr < 0)) {
    o->major_medical_dw = o->major_medical_gr = -1;
  } else {
    b = lc_base(f->major_medical_base, income, f->major_medical_min_base, f->major_medical_max_base);
    o->major_medical_dw = lc_part(b, f->major_medical_dw);
    o->major_medical_gr = lc_part(b, f->major_medical_gr);
    o->insure_fund_pay_dw += o->major_medical_dw;
    o->insure_fund_pay_gr += o->major_medical_gr;
  }
  return o;
}

fwd_insure_fund_output *insure_fund(fwd_insure_fund_input *in) {
  fwd_insure_fund_output *o = lc_insure_fund(in->income, in->info);
  if (in->info == NULL || in->income < 0) o->status_code = 1;
  return o;
}

/* The income whose take-home pay after the personal contributions is cut_income. */
ivs_insure_fund_output *inverse_insure_fund(ivs_insure_fund_input *in) {
  ivs_insure_fund_output *o = LC_NEW(ivs_insure_fund_output);
  double lo = 0, hi = in->cut_income > 0 ? in->cut_income * 4 + 100000 : 0;
  for (int k = 0; k < 200 && hi - lo > 1e-9; k++) {
    double mid = (lo + hi) / 2;
    fwd_insure_fund_output *f = lc_insure_fund(mid, in->info);
    if (mid - f->insure_fund_pay_gr < in->cut_income) lo = mid; else hi = mid;
    free(f);
  }
  o->income = hi;
  o->fwd_res = lc_insure_fund(hi, in->info);
  o->status_code = in->info == NULL || in->cut_income < 0;
  return o;
}

static double lc_rate(const it_set *s) { return s->tax_rate > 1 ? s->tax_rate / 100 : s->tax_rate; }

/* Bracket of a quick-deduction table for taxable amount x: with quick deductions the progressive
 * tax is the largest of x * rate - deduction over all brackets. -1 when nothing is due. */
static int lc_bracket(double x, it_set **set, int count) {
  int best = -1;
  double tax = 0;
  if (set == NULL || x <= 0) return -1;
  if (count > 64) count = 64;
  for (int k = 0; k < count && set[k] != NULL; k++) {
    double t = x * lc_rate(set[k]) - set[k]->quick_calc_deduction;
    if (t > tax || (best < 0 && t >= tax)) { tax = t; best = k; }
  }
  return best;
}

static double lc_tax(double x, it_set **set, int count) {
  int k = lc_bracket(x, set, count);
  return k < 0 ? 0 : fmax(0, x * lc_rate(set[k]) - set[k]->quick_calc_deduction);
}

/* Monthly salary: contributions, taxable income, tax and take-home pay for a pre-tax income. */
static income_tax_output *lc_income_tax(double income, double start, it_set **set, int count,
                                        const insure_fund_info *info) {
  income_tax_output *o = LC_NEW(income_tax_output);
  fwd_insure_fund_output *f = lc_insure_fund(income, info);
  o->if_output = f;
  o->pay_tax_income = fmax(0, income - f->insure_fund_pay_gr - start);
  o->tax = lc_tax(o->pay_tax_income, set, count);
  o->get = income - f->insure_fund_pay_gr - o->tax;
  o->total_pay_dw = income + f->insure_fund_pay_dw;
  return o;
}

/* reverse false: income is pre-tax, get the take-home pay. reverse true: income is the take-home
 * pay and get the pre-tax income that yields it. */
income_tax_output *income_tax(income_tax_input *in) {
  double income = in->income;
  if (in->reverse) {
    double lo = 0, hi = income > 0 ? income * 4 + 100000 : 0;
    for (int k = 0; k < 200 && hi - lo > 1e-9; k++) {
      double mid = (lo + hi) / 2;
      income_tax_output *t = lc_income_tax(mid, in->start_pay_point, in->set, in->tax_section_count, in->info);
      if (t->get < income) lo = mid; else hi = mid;
      free(t->if_output);
      free(t);
    }
    income = hi;
  }
  income_tax_output *o = lc_income_tax(income, in->start_pay_point, in->set, in->tax_section_count, in->info);
  if (in->reverse) o->get = income;
  o->status_code = in->income < 0 || in->set == NULL;
  return o;
}

/* Year-end bonus taxed on its own: the rate is the bracket of one twelfth of the bonus, after the
 * part of the start point that the month's income leaves unused. */
static year_end_bonus_output *lc_bonus(double income, double bonus, double start, it_set **set, int count) {
  year_end_bonus_output *o = LC_NEW(year_end_bonus_output);
  double taxable = bonus - (income < start ? start - income : 0);
  int k = lc_bracket(taxable / 12, set, count);
  o->tax = k < 0 ? 0 : fmax(0, taxable * lc_rate(set[k]) - set[k]->quick_calc_deduction);
  o->get = bonus - o->tax;
  o->status_code = bonus < 0 || set == NULL;
  return o;
}

year_end_bonus_output *year_end_bonus(year_end_bonus_input *in) {
  return lc_bonus(in->income, in->bonus, in->start_pay_point, in->set, in->tax_section_count);
}

/* Month with a year-end bonus: salary tax plus bonus tax; total_income is what both bring home. */
income_bonus_output *income_bonus(income_bonus_input *in) {
  income_bonus_output *o = LC_NEW(income_bonus_output);
  income_tax_output *t = lc_income_tax(in->income, in->start_pay_point, in->set, in->tax_section_count, in->info);
  t->status_code = in->income < 0 || in->set == NULL;
  o->it_output = t;
  o->yeb_output = lc_bonus(in->income - t->if_output->insure_fund_pay_gr, in->bonus, in->start_pay_point,
                           in->set, in->tax_section_count);
  o->total_income = t->get + o->yeb_output->get;
  return o;
}

/*
 * 二手房交易税费. Business tax (and the construction tax and education fee on it) is waived for
 * an ordinary home held five years; income tax is waived after five years; deed tax takes the low
 * rate for an ordinary home up to the area bound, else the high rate.
 */
second_hand_house_trade_tax_output *second_hand_house_trade_tax(second_hand_house_trade_tax_input *in) {
  second_hand_house_trade_tax_output *o = LC_NEW(second_hand_house_trade_tax_output);
  double price = in->house_price;
  if (price < 0 || in->house_area < 0) { o->status_code = 1; return o; }
  o->business_tax = in->is_five_yeah && in->is_normal ? 0 : price * in->business_tax_rate;
  o->construction_tax = o->business_tax * in->construction_tax_rate;
  o->education_fee = o->business_tax * in->education_fee_rate;
  o->stamp_tax = price * in->special_rate;
  o->income_tax = in->is_five_yeah ? 0 : price * in->income_tax_rate;
  o->deed_tax = price * (in->is_normal && in->house_area <= in->deed_tax_area_bound ? in->under_rate : in->above_rate);
  return o;
}

/*
 * 上海房产税: a native family is exempt for free_area per person less what it already owns;
 * a non-native pays on the whole area. The tax base is 70% (real_total_tax_rate) of the price,
 * at the higher rate when the unit price exceeds twice the city average.
 */
shanghai_house_duty_output *shanghai_house_duty(shanghai_house_duty_input *in) {
  shanghai_house_duty_output *o = LC_NEW(shanghai_house_duty_output);
  double area = in->new_house_area;
  if (area <= 0 || in->new_house_price < 0) { o->status_code = 1; return o; }
  double unit = in->new_house_price / area;
  double free_area = in->is_native ? fmax(0, in->num_people * in->average_free_area - in->owned_area) : 0;
  o->taxable_area = fmax(0, area - free_area);
  o->taxable_unit_price = unit;
  o->taxable_tax_rate = unit > 2 * in->average_price ? in->bigger_tax_rate : in->smaller_tax_rate;
  o->total_taxes = o->taxable_area * unit * in->real_total_tax_rate * o->taxable_tax_rate;
  return o;
}

/*
 * 重庆房产税: the rate follows the unit price against the city average (below 2x, 2-3x, 3-4x,
 * above). _nd taxes the whole area, _deduct first takes off the free area: apartment_free_area for
 * a newly bought home, house_free_area for an existing villa.
 */
chongqing_house_duty_output *chongqing_house_duty(chongqing_house_duty_input *in) {
  chongqing_house_duty_output *o = LC_NEW(chongqing_house_duty_output);
  double area = in->house_area;
  if (area <= 0 || in->house_price < 0) { o->status_code = 1; return o; }
  double unit = in->house_price / area, avg = in->average_price, rate;
  if (unit < 2 * avg) rate = in->less2_rate;
  else if (unit < 3 * avg) rate = in->less3_rate;
  else if (unit < 4 * avg) rate = in->less4_rate;
  else rate = in->more4_rate;
  double free_area = in->is_house_new ? in->apartment_free_area : in->house_free_area;
  o->taxable_tax_rate_nd = o->taxable_tax_rate_deduct = rate;
  o->taxable_unit_price_nd = o->taxable_unit_price_deduct = unit;
  o->taxable_area_nd = area;
  o->taxable_area_deduct = fmax(0, area - free_area);
  o->total_taxes_nd = area * unit * rate;
  o->total_taxes_deduct = o->taxable_area_deduct * unit * rate;
  return o;
}
