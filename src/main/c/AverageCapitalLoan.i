%module AverageCapitalLoan
%include "common.i"
#define LC_AVERAGECAPITALLOAN
%include "loancalc.h"
LC_KEEP(average_capital_loan_input)
LC_KEEP(average_capital_loan_detail)
LC_KEEP(average_capital_loan_output)
