%module BestCombination
%include "common.i"
#define LC_BESTCOMBINATION
%include "loancalc.h"
LC_KEEP(best_combination_input)
LC_KEEP(best_combination_output)
