%module CarLoan
%include "common.i"
#define LC_CARLOAN
%include "loancalc.h"
LC_KEEP(car_loan_new_input)
LC_KEEP(car_loan_new_output)
