/* Shared by every module: the C declarations, and no-op destructors (see lc_util.c). */
%{
#include "loancalc.h"
%}
%define LC_KEEP(T)
%extend T { ~T(); }
%enddef
