/*
 * Loan-amount range picker: setUnit reads a comma-separated val and writes a readable range in
 * units of ten thousand, million or ten million into text.
 */
package com.ixtetix.app.bean.item.wheel;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//贷款额度
public class CCItemWheelLoanScope extends CCItemWheelMultiBase {

    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_loan_scope;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        String val = unit.getString(Unit.TUnit.val);
        if (TextUtil.isEmpty(val))
            return;
        String[] vals = val.split(",");
        StringBuffer sb = new StringBuffer();
        // A single value is not a range: id and val are cleared, and text is left as the base
        // setUnit left it.
        if (vals.length > 1) {
            //两个相同的值，现实一个。否则现实一个区间
            if(vals[0].equals(vals[1])){
                // Integer.valueOf throws NumberFormatException if a part is not a whole number.
                int mid = Integer.valueOf(vals[0]);
                sb.append(convert(mid));
            }else{
                int left = Integer.valueOf(vals[0]);
                sb.append(convert(left));
                sb.append("~");
                int right = Integer.valueOf(vals[1]);
                sb.append(convert(right));
            }
        } else {
            save(BaseFormItem.TFormItem.id, "");
            save(BaseFormItem.TFormItem.val, "");
            return;
        }

        if (!TextUtil.isEmpty(sb.toString())) {
            save(BaseFormItem.TFormItem.text, sb.toString());
        }
    }

    //将数值转成以万、百万、千万为单位的可读字符串
    private String convert(int value) {
        String ret;
        // Units are checked from the largest down, with integer division: 25000000 gives 2千万,
        // 3500000 gives 3百万, 50000 gives 5万, and 5000 gives 0万.
        if (value >= 10000000) {
            ret = (value / 10000000) + "千万";
        } else if (value >= 1000000) {
            ret = (value / 1000000) + "百万";
        } else {
            ret = (value / 10000) + "万";
        }
        return ret;
    }
}
