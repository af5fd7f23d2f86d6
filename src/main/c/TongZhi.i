%module TongZhi
%include "common.i"
#define LC_TONGZHI
%include "loancalc.h"
LC_KEEP(tongzhi_input)
LC_KEEP(tongzhi_output)
