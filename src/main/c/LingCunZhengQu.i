%module LingCunZhengQu
%include "common.i"
#define LC_LINGCUNZHENGQU
%include "loancalc.h"
LC_KEEP(lingcunzhengqu_input)
LC_KEEP(lingcunzhengqu_output)
