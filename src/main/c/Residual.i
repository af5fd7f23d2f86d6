%module Residual
%include "common.i"
#define LC_RESIDUAL
%include "loancalc.h"
LC_KEEP(residual_input)
LC_KEEP(residual_output)
