/*
 * Loan-term range picker: setUnit appends 天 (days) to the range from getDoubleText, so "7,30"
 * gives 7~30天; an empty range leaves text unchanged.
 */
package com.ixtetix.app.bean.item.wheel;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//贷款时间CCItemWheelLoanTime
public class CCItemWheelLoanTime extends CCItemWheelMultiBase {
    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_loan_time;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        if (!TextUtil.isEmpty(getDoubleText(unit))) {
            save(BaseFormItem.TFormItem.text, getDoubleText(unit) + "天");
        }

    }
}
