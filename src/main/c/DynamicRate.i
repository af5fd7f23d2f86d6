%module DynamicRate
%include "common.i"
#define LC_DYNAMICRATE
%include "loancalc.h"
LC_KEEP(dynamic_rate_input)
LC_KEEP(dynamic_rate_output)
