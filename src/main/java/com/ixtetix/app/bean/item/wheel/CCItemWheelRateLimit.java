package com.ixtetix.app.bean.item.wheel;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//费率要求CCItemWheelRateLimit
public class CCItemWheelRateLimit extends CCItemWheelMultiBase {

    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_rate_limie;
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        String val = unit.getString(Unit.TUnit.val);
        if (TextUtil.isEmpty(val))
            return;
        String[] vals = val.split(",");
        StringBuffer sb = new StringBuffer();
        // Shows a range from the first two values when both are present, even when they are equal:
        // "1,1" gives 1%~1%.
        sb.append(vals[0]).append("%");
        if (vals.length > 1) {
            sb.append("~");
            sb.append(vals[1]).append("%");
        }

        save(BaseFormItem.TFormItem.text, sb.toString());
    }
}
