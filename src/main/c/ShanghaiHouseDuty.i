%module ShanghaiHouseDuty
%include "common.i"
#define LC_SHANGHAIHOUSEDUTY
%include "loancalc.h"
LC_KEEP(shanghai_house_duty_input)
LC_KEEP(shanghai_house_duty_output)
