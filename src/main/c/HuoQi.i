%module HuoQi
%include "common.i"
#define LC_HUOQI
%include "loancalc.h"
LC_KEEP(huoqi_input)
LC_KEEP(huoqi_output)
