/* Savings: demand, fixed, 零存整取, 整存零取, notice deposits and the best fixed-term combination.
 * Rates are yearly fractions. */
#include "lc_internal.h"

/* Days since 1970-01-01 of a yyyyMMdd date. */
static long long lc_days(long long ymd) {
  long long y = ymd / 10000, m = ymd / 100 % 100, d = ymd % 100;
  y -= m <= 2;
  long long era = (y >= 0 ? y : y - 399) / 400, yoe = y - era * 400;
  long long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
  return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
}

/* 活期: simple interest per day on a 360-day year. */
huoqi_output *huoqi(huoqi_input *in) {
  huoqi_output *o = LC_NEW(huoqi_output);
  long long days = lc_days(in->end_time) - lc_days(in->start_time);
  if (days < 0 || in->principal < 0) { o->status_code = 1; days = 0; }
  o->interest = in->principal * in->rate * days / 360;
  o->principal_interest = in->principal + o->interest;
  return o;
}

/* 通知存款: the same day count as 活期 at the notice-deposit rate. */
tongzhi_output *tongzhi(tongzhi_input *in) {
  tongzhi_output *o = LC_NEW(tongzhi_output);
  long long days = lc_days(in->end_time) - lc_days(in->start_time);
  if (days < 0 || in->principal < 0) { o->status_code = 1; days = 0; }
  o->interest = in->principal * in->rate * days / 360;
  o->principal_interest = in->principal + o->interest;
  return o;
}

/* 定期 (整存整取). */
dingqi_output *dingqi(dingqi_input *in) {
  dingqi_output *o = LC_NEW(dingqi_output);
  if (in->months < 0 || in->principal < 0) { o->status_code = 1; return o; }
  o->interest = in->principal * in->rate * in->months / 12;
  o->principal_interest = in->principal + o->interest;
  return o;
}

/* 零存整取: month_save every month; interest = save x monthly rate x n(n+1)/2. */
lingcunzhengqu_output *lingcunzhengqu(lingcunzhengqu_input *in) {
  lingcunzhengqu_output *o = LC_NEW(lingcunzhengqu_output);
  int n = in->months;
  if (n < 0 || in->month_save < 0) { o->status_code = 1; return o; }
  o->principal = in->month_save * n;
  o->interest = in->month_save * in->rate / 12 * n * (n + 1) / 2.0;
  o->principal_interest = o->principal + o->interest;
  return o;
}

/* 整存零取: equal withdrawals every instalment_months; interest = (principal + one withdrawal) / 2
 * x withdrawals x months between them x monthly rate. */
zhengcunlingqu_output *zhengcunlingqu(zhengcunlingqu_input *in) {
  zhengcunlingqu_output *o = LC_NEW(zhengcunlingqu_output);
  int step = in->instalment_months, times = step > 0 ? in->months / step : 0;
  if (times <= 0 || in->principal < 0) { o->status_code = 1; return o; }
  o->instalment_get = in->principal / times;
  o->interest = (in->principal + o->instalment_get) / 2 * times * step * in->rate / 12;
  o->principal_interest = in->principal + o->interest;
  return o;
}

/* Fixed terms of 1, 2, 3 and 5 years rolled over to fill save_year years with the most money. */
best_combination_output *best_combination(best_combination_input *in) {
  best_combination_output *o = LC_NEW(best_combination_output);
  int y = in->save_year < 0 ? 0 : in->save_year;
  const int terms[4] = {1, 2, 3, 5};
  const double rates[4] = {in->rate1, in->rate2, in->rate3, in->rate5};
  double *best = calloc(y + 1, sizeof(double));
  int *pick = calloc(y + 1, sizeof(int));
  best[0] = 1;
  for (int k = 1; k <= y; k++)
    for (int t = 0; t < 4; t++)
      if (terms[t] <= k && best[k - terms[t]] * (1 + rates[t] * terms[t]) > best[k]) {
        best[k] = best[k - terms[t]] * (1 + rates[t] * terms[t]);
        pick[k] = terms[t];
      }
  int count = 0;
  for (int k = y; k > 0; k -= pick[k]) count++;
  o->section_count = count;
  o->years = calloc(count + 1, sizeof(int));
  o->interest_principal = calloc(count + 1, sizeof(double));
  for (int k = y, s = count - 1; k > 0; k -= pick[k], s--) {
    o->years[s] = pick[k];
    o->interest_principal[s] = in->save_amount * best[k];
  }
  o->status_code = in->save_year <= 0 || in->save_amount < 0;
  free(best);
  free(pick);
  return o;
}
