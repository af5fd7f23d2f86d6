%module SecondHandHouseTradeTax
%include "common.i"
#define LC_SECONDHANDHOUSETRADETAX
%include "loancalc.h"
LC_KEEP(second_hand_house_trade_tax_input)
LC_KEEP(second_hand_house_trade_tax_output)
