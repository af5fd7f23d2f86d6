%module YearEndBonus
%include "common.i"
#define LC_YEARENDBONUS
%include "loancalc.h"
LC_KEEP(year_end_bonus_input)
LC_KEEP(year_end_bonus_output)
