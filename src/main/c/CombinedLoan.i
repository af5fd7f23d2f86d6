%module CombinedLoan
%include "common.i"
#define LC_COMBINEDLOAN
%include "loancalc.h"
LC_KEEP(combined_input)
LC_KEEP(combined_output)
