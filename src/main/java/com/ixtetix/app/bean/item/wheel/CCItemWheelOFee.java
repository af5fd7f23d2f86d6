/*
 * Other-fees picker: text shows val as a percentage of the loan amount, and the popup's check-box
 * result is saved as "1" or "0" ahead of the value and text.
 */
package com.ixtetix.app.bean.item.wheel;

import android.content.Intent;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;

//其他费用
public class CCItemWheelOFee extends CCItemWheelMultiBase {

    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_o_fee;
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        String isShow;
        if (data.getBooleanExtra("wheel_check_box", false)) {
            isShow = "1";
        } else {
            isShow = "0";
        }
        save(isShow, data.getStringExtra("wheel_value"), "放款额度的" + data.getStringExtra("wheel_text"));
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        // Unlike the range pickers, val is used as it is, so "2" gives 放款额度的2%.
        save(BaseFormItem.TFormItem.text, "放款额度的" + unit.getString(Unit.TUnit.val) + "%");

    }
}
