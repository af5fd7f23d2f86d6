%module DingQi
%include "common.i"
#define LC_DINGQI
%include "loancalc.h"
LC_KEEP(dingqi_input)
LC_KEEP(dingqi_output)
