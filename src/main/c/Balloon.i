%module Balloon
%include "common.i"
#define LC_BALLOON
%include "loancalc.h"
LC_KEEP(balloon_input)
LC_KEEP(balloon_output)
