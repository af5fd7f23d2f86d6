%module IncomeTax
%include "common.i"
#define LC_INCOMETAX
%include "loancalc.h"
LC_KEEP(it_set)
LC_KEEP(income_tax_input)
LC_KEEP(income_tax_output)
