%module ChongqingHouseDuty
%include "common.i"
#define LC_CHONGQINGHOUSEDUTY
%include "loancalc.h"
LC_KEEP(chongqing_house_duty_input)
LC_KEEP(chongqing_house_duty_output)
