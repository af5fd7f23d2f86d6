/* Helpers shared by the calculation sources (not seen by SWIG). */
#ifndef LC_INTERNAL_H
#define LC_INTERNAL_H
#include <math.h>
#include <stdlib.h>
#include "loancalc.h"

#define LC_NEW(T) ((T *)calloc(1, sizeof(T)))

/* Equal-instalment (annuity) payment of principal p over n months at monthly rate i. */
static inline double lc_annuity(double p, double i, int n) {
  if (n <= 0) return 0;
  if (i == 0) return p / n;
  double f = pow(1 + i, n);
  return p * i * f / (f - 1);
}

/* Loan date code yyyy*100 + month0 <-> running month index. */
static inline int lc_month_index(int code) { return (code / 100) * 12 + code % 100; }
static inline int lc_month_code(int idx) { return (idx / 12) * 100 + idx % 12; }

static inline int lc_round(double v) { return (int)lround(v); }

/* Principal of a house loan: by area (unit price x area less the down payment) or as entered. */
static inline double lc_house_principal(bool calc_method, double unit_price, double area, bool first,
                                        double first_rate, double second_rate, double amount) {
  if (!calc_method) return amount;
  return unit_price * area * (1 - (first ? first_rate : second_rate));
}

average_capital_loan_output *lc_acl(double principal, double annual_rate, int months, bool calc_method);
average_capital_plus_interest_loan_output *lc_acpil(double principal, double annual_rate, int months,
                                                    bool calc_method);
fwd_insure_fund_output *lc_insure_fund(double income, const insure_fund_info *info);
#endif
