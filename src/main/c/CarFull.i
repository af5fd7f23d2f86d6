%module CarFull
%include "common.i"
#define LC_CARFULL
%include "loancalc.h"
LC_KEEP(car_full_input)
LC_KEEP(car_full_output)
