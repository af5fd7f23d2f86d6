/* Loan repayment calculations: equal principal, equal instalments, house, combined, prepayment,
 * balloon, changing rate and remaining repayment. */
#include "lc_internal.h"

/* 等额本金: the same principal every month, interest on the remaining balance. */
average_capital_loan_output *lc_acl(double p, double annual_rate, int n, bool calc_method) {
  average_capital_loan_output *o = LC_NEW(average_capital_loan_output);
  double i = annual_rate / 12;
  int slots = n > 0 ? n : 1;
  o->details = calloc(slots, sizeof(average_capital_loan_detail *));
  for (int k = 0; k < slots; k++) o->details[k] = LC_NEW(average_capital_loan_detail);
  o->calc_method = calc_method;
  if (n <= 0 || p < 0 || annual_rate < 0) { o->status_code = 1; return o; }
  double part = p / n, interest = 0;
  for (int k = 0; k < n; k++) {
    average_capital_loan_detail *d = o->details[k];
    d->instalment_principal = part;
    d->instalment_interest = (p - k * part) * i;
    d->instalment_principal_interest = part + d->instalment_interest;
    d->residual_principal = k == n - 1 ? 0 : p - (k + 1) * part;
    interest += d->instalment_interest;
  }
  o->total_loan = p;
  o->total_interest = interest;
  o->principal_interest = p + interest;
  o->amount_of_instalment = n;
  o->first_instalment_payment = part + p * i;
  o->instalment_decline = part * i;
  return o;
}

/* 等额本息: the same payment every month. */
average_capital_plus_interest_loan_output *lc_acpil(double p, double annual_rate, int n, bool calc_method) {
  average_capital_plus_interest_loan_output *o = LC_NEW(average_capital_plus_interest_loan_output);
  double i = annual_rate / 12;
  int slots = n > 0 ? n : 1;
  o->details = calloc(slots, sizeof(average_capital_plus_interest_loan_detail *));
  for (int k = 0; k < slots; k++) o->details[k] = LC_NEW(average_capital_plus_interest_loan_detail);
  o->calc_method = calc_method;
  if (n <= 0 || p < 0 || annual_rate < 0) { o->status_code = 1; return o; }
  double a = lc_annuity(p, i, n), b = p;
  for (int k = 0; k < n; k++) {
    average_capital_plus_interest_loan_detail *d = o->details[k];
    d->instalment_interest = b * i;
    d->instalment_principal = k == n - 1 ? b : a - d->instalment_interest;
    d->instalment_principal_interest = a;
    b -= d->instalment_principal;
    d->residual_principal = k == n - 1 ? 0 : b;
  }
  o->total_loan = p;
  o->instalment_payment = a;
  o->principal_interest = a * n;
  o->total_interest = a * n - p;
  o->amount_of_instalment = n;
  return o;
}

average_capital_loan_output *average_capital_loan(average_capital_loan_input *in) {
  double p = lc_house_principal(in->calc_method, in->unit_price, in->house_area, in->is_first_house,
                                in->first_down_payment_rate, in->second_down_payment_rate, in->loan_amount);
  return lc_acl(p, in->annual_rate, in->loan_months, in->calc_method);
}

average_capital_loan_detail *get_acl_detail(int ix, average_capital_loan_detail **arr) {
  return arr == NULL || ix < 0 ? NULL : arr[ix];
}

average_capital_plus_interest_loan_output *average_capital_plus_interest_loan(average_capital_plus_interest_loan_input *in) {
  double p = lc_house_principal(in->calc_method, in->unit_price, in->house_area, in->is_first_house,
                                in->first_down_payment_rate, in->second_down_payment_rate, in->loan_amount);
  return lc_acpil(p, in->annual_rate, in->loan_months, in->calc_method);
}

average_capital_plus_interest_loan_detail *get_acpil_detail(int ix, average_capital_plus_interest_loan_detail **arr) {
  return arr == NULL || ix < 0 ? NULL : arr[ix];
}

/* Both repayment schemes for the same principal. */
house_loan_output *house_loan(house_loan_input *in) {
  house_loan_output *o = LC_NEW(house_loan_output);
  double p = lc_house_principal(in->calc_method, in->unit_price, in->house_area, in->is_first_house,
                                in->first_down_payment_rate, in->second_down_payment_rate, in->loan_amount);
  o->average_capital = lc_acl(p, in->annual_rate, in->loan_months, in->calc_method);
  o->average_capital_plus_interest = lc_acpil(p, in->annual_rate, in->loan_months, in->calc_method);
  o->status_code = o->average_capital->status_code;
  return o;
}

/* Provident-fund part plus commercial part, summed per scheme and per month. */
combined_output *combined_loan(combined_input *in) {
  combined_output *o = LC_NEW(combined_output);
  int n = in->loan_months;
  average_capital_loan_output *a = lc_acl(in->accumulation_loan_amount, in->accumulation_annual_rate, n, false);
  average_capital_loan_output *b = lc_acl(in->commercial_loan_amount, in->commercial_annual_rate, n, false);
  average_capital_plus_interest_loan_output *c = lc_acpil(in->accumulation_loan_amount, in->accumulation_annual_rate, n, false);
  average_capital_plus_interest_loan_output *d = lc_acpil(in->commercial_loan_amount, in->commercial_annual_rate, n, false);
  a->status_code |= b->status_code;
  c->status_code |= d->status_code;
  a->total_loan += b->total_loan;
  a->total_interest += b->total_interest;
  a->principal_interest += b->principal_interest;
  a->first_instalment_payment += b->first_instalment_payment;
  a->instalment_decline += b->instalment_decline;
  c->total_loan += d->total_loan;
  c->total_interest += d->total_interest;
  c->principal_interest += d->principal_interest;
  c->instalment_payment += d->instalment_payment;
  for (int k = 0; k < n; k++) {
    average_capital_loan_detail *x = a->details[k], *y = b->details[k];
    x->instalment_interest += y->instalment_interest;
    x->instalment_principal += y->instalment_principal;
    x->instalment_principal_interest += y->instalment_principal_interest;
    x->residual_principal += y->residual_principal;
    average_capital_plus_interest_loan_detail *u = c->details[k], *v = d->details[k];
    u->instalment_interest += v->instalment_interest;
    u->instalment_principal += v->instalment_principal;
    u->instalment_principal_interest += v->instalment_principal_interest;
    u->residual_principal += v->residual_principal;
  }
  o->average_capital = a;
  o->average_capital_plus_interest = c;
  o->status_code = a->status_code | c->status_code;
  return o;
}

/* Balance of an annuity loan after k payments of a. */
static double lc_balance(double p, double i, double a, int k) {
  double b = p;
  for (int m = 0; m < k; m++) b = b * (1 + i) - a;
  return b;
}

/*
 * 提前还款 on an equal-instalment loan. Payments are made from first_time on; ahead_time is the
 * month of the prepayment, whose regular instalment is still due. Paying off settles the balance
 * plus that month's interest; a part payment either lowers the instalment for the rest of the
 * term (pay_method true) or keeps it and shortens the term.
 */
ahead_output *ahead(ahead_input *in) {
  ahead_output *o = LC_NEW(ahead_output);
  int n = in->loan_months;
  double p = in->loan_amount, i = in->annual_rate / 12;
  if (n <= 0 || p <= 0 || in->annual_rate < 0) { o->status_code = 1; return o; }
  int first = lc_month_index(in->first_time);
  int m = lc_month_index(in->ahead_time) - first;   /* instalments paid before the prepayment */
  if (m < 0 || m >= n) o->status_code = 1;
  if (m < 0) m = 0;
  if (m > n - 1) m = n - 1;
  double a = lc_annuity(p, i, n), bm = lc_balance(p, i, a, m);
  o->original_month_pay = a;
  o->original_last_time = lc_month_code(first + n - 1);
  o->paid_amount = a * m;
  o->paid_interest = a * m - (p - bm);
  double old_rest = a * (n - m) - bm;              /* interest still due from this month on */
  double b1 = bm * (1 + i) - a;                    /* balance after this month's instalment */
  int r = n - m - 1;
  if (in->is_pay_off || r <= 0 || in->ahead_pay_amount >= b1 - 1e-6) {
    o->pay_once_amount = bm * (1 + i);
    o->next_month_amount = 0;
    o->new_last_time = lc_month_code(first + m);
    o->save_interest = old_rest - bm * i;
    return o;
  }
  double b = b1 - in->ahead_pay_amount, new_rest;
  o->pay_once_amount = a + in->ahead_pay_amount;
  if (in->pay_method) {
    double a2 = lc_annuity(b, i, r);
    o->next_month_amount = a2;
    o->new_last_time = o->original_last_time;
    new_rest = a2 * r - b;
  } else {
    int k = 0;
    new_rest = 0;
    o->next_month_amount = fmin(a, b * (1 + i));
    while (b > 1e-6 && k < r) {
      double interest = b * i;
      new_rest += interest;
      b -= fmin(a, b + interest) - interest;
      k++;
    }
    o->new_last_time = lc_month_code(first + m + k);
  }
  o->save_interest = old_rest - bm * i - new_rest;
  return o;
}

/*
 * 气球贷: payments are worked out as if the loan ran calc_months, and the balance left is paid
 * with the last instalment of the real term loan_months. The rate floats by rate_change.
 */
balloon_output *balloon(balloon_input *in) {
  balloon_output *o = LC_NEW(balloon_output);
  int t = in->loan_months, n = in->calc_months;
  double p = in->loan_amount, rate = in->annual_rate * (1 + in->rate_change), i = rate / 12;
  o->new_rate = rate;
  if (t <= 0 || p < 0 || rate < 0) { o->status_code = 1; return o; }
  if (n < t) n = t;
  double a = lc_annuity(p, i, n), b = p, interest = 0;
  for (int k = 0; k < t; k++) {
    double in_k = b * i, pr = k == t - 1 ? b : (in->method ? p / n : a - in_k);
    interest += in_k;
    b -= pr;
    if (k == 0) { o->first_interest = in_k; o->first_principal = pr; o->first_remain = b; }
    if (k == t - 1) { o->last_interest = in_k; o->last_principal = pr; }
  }
  o->total_interest = interest;
  o->total_payment = p + interest;
  return o;
}

/*
 * 利率变动: the rate changes at up to three dates (0 = unused); at each change the remaining
 * balance is repaid over the remaining months at the new rate. Each *_month_pay is the payment of
 * the first month at that rate, 0 for a change that is unused or after the end of the loan.
 */
dynamic_rate_output *dynamic_rate(dynamic_rate_input *in) {
  dynamic_rate_output *o = LC_NEW(dynamic_rate_output);
  int n = in->loan_months;
  double p = in->loan_amount;
  if (n <= 0 || p < 0 || in->orignal_rate < 0) { o->status_code = 1; return o; }
  int start = lc_month_index(in->orignal_time);
  int times[3] = {in->first_change_time, in->second_change_time, in->third_change_time};
  double rates[3] = {in->first_change_rate, in->second_change_rate, in->third_change_rate};
  double *pays[3] = {&o->first_change_month_pay, &o->second_change_month_pay, &o->third_change_month_pay};
  int at[3];
  for (int j = 0; j < 3; j++) {
    at[j] = times[j] == 0 ? -1 : lc_month_index(times[j]) - start;
    if (times[j] != 0 && at[j] < 0) at[j] = 0;   /* a change before the first payment applies from it */
  }
  double b = p, rate = in->orignal_rate, a = lc_annuity(p, rate / 12, n), interest = 0;
  o->origal_month_pay = in->method ? p / n + p * rate / 12 : a;
  for (int k = 0; k < n; k++) {
    int period = -1;
    for (int j = 0; j < 3; j++)
      if (at[j] == k) { rate = rates[j]; a = lc_annuity(b, rate / 12, n - k); period = j; }
    double in_k = b * rate / 12;
    double pr = k == n - 1 ? b : (in->method ? p / n : a - in_k);
    if (period >= 0) *pays[period] = in->method ? p / n + in_k : a;
    interest += in_k;
    b -= pr;
  }
  o->total_interest = interest;
  o->total_payment = p + interest;
  return o;
}

/* 剩余还款: an equal-instalment loan as it stands after the payment of check_pay_time. */
residual_output *residual(residual_input *in) {
  residual_output *o = LC_NEW(residual_output);
  int n = in->loan_months;
  double p = in->loan_amount, i = in->annual_rate / 12;
  if (n <= 0 || p < 0 || in->annual_rate < 0) return o;
  int k = lc_month_index(in->check_pay_time) - lc_month_index(in->first_pay_time) + 1;
  if (k < 0) k = 0;
  if (k > n) k = n;
  double a = lc_annuity(p, i, n), b = k == n ? 0 : lc_balance(p, i, a, k);
  o->instalment_pay = a;
  o->paid_principal = p - b;
  o->paid_interest = a * k - o->paid_principal;
  o->principal_left = b;
  o->interest_left = a * (n - k) - b;
  o->paid_amount = o->paid_principal + o->paid_interest;
  o->payment_left = o->principal_left + o->interest_left;
  return o;
}
