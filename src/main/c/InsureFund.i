%module InsureFund
%include "common.i"
#define LC_INSUREFUND
%include "loancalc.h"
LC_KEEP(insure_fund_info)
LC_KEEP(fwd_insure_fund_input)
LC_KEEP(fwd_insure_fund_output)
LC_KEEP(ivs_insure_fund_input)
LC_KEEP(ivs_insure_fund_output)
