/*
 * Age-requirement range picker: after the base unit load, text becomes the range from
 * getDoubleText plus 岁, so "18,60" gives 18~60岁; an empty or single-value val gives 不限 (no limit).
 */
package com.ixtetix.app.bean.item.wheel;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//年龄要求
public class CCItemWheelAgeLimit extends CCItemWheelMultiBase {

    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_age_limit;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        if (!TextUtil.isEmpty(getDoubleText(unit))) {
            save(BaseFormItem.TFormItem.text, getDoubleText(unit) + "岁");
        } else {
            save(BaseFormItem.TFormItem.text, "不限");
        }

    }
}
