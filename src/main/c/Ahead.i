%module Ahead
%include "common.i"
#define LC_AHEAD
%include "loancalc.h"
LC_KEEP(ahead_input)
LC_KEEP(ahead_output)
