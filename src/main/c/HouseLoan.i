%module HouseLoan
%include "common.i"
#define LC_HOUSELOAN
%include "loancalc.h"
LC_KEEP(house_loan_input)
LC_KEEP(house_loan_output)
