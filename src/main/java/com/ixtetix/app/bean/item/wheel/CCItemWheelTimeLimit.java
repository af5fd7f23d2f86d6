/*
 * Repayment-term range picker: setUnit sets text to the range plus 个月 (months), so "6,12" gives
 * 6~12个月; an empty or single-value val gives 不限 (no limit).
 */
package com.ixtetix.app.bean.item.wheel;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//还款时限要求CCItemWheelTimeLimit
public class CCItemWheelTimeLimit extends CCItemWheelMultiBase {

    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_time_limit;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        if (!TextUtil.isEmpty(getDoubleText(unit))) {
            save(BaseFormItem.TFormItem.text, getDoubleText(unit) + "个月");
        }else{
            save(BaseFormItem.TFormItem.text, "不限");
        }

    }
}
