%module ZhengCunLingQu
%include "common.i"
#define LC_ZHENGCUNLINGQU
%include "loancalc.h"
LC_KEEP(zhengcunlingqu_input)
LC_KEEP(zhengcunlingqu_output)
