%module IncomeBonus
%include "common.i"
#define LC_INCOMEBONUS
%include "loancalc.h"
LC_KEEP(income_bonus_input)
LC_KEEP(income_bonus_output)
