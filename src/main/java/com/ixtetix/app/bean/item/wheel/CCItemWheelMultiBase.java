/*
 * Base for picker items whose value is a range: a click opens WheelPopupMulti with the item's key,
 * id and config, using the item's position as the request code, and the result's value and text
 * are saved back. fresh shows text on the right, check relies on checkSelect, and getDoubleText
 * turns a "low,high" val into display text for the subclasses' setUnit.
 */
package com.ixtetix.app.bean.item.wheel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.popup.WheelPopupMulti;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.item.CCItem;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;

//多个值的选择器基类
public abstract class CCItemWheelMultiBase extends CCItem {

    @Override
    public boolean check() {
        return checkSelect();
    }

    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);
        vh.getTvRight().setText(getString(BaseFormItem.TFormItem.text));
    }

    @Override
    public void onItemClick(Fragment frag) {
        Intent intent = new Intent(frag.getActivity(), WheelPopupMulti.class);
        intent.putExtra("title", getString(BaseFormItem.TFormItem.key));
        intent.putExtra("wheel_id", getString(BaseFormItem.TFormItem.id));

        // The cast selects the Serializable overload of putExtra for the config field.
        intent.putExtra("wheel_type",(java.io.Serializable) getSerializable(BaseFormItem.TFormItem.config));

        frag.startActivityForResult(intent, getPosition());
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        save(data.getStringExtra("wheel_value"),
                data.getStringExtra("wheel_text"));
    }

    protected CharSequence getDoubleText(Unit unit) {
        String val = unit.getString(Unit.TUnit.val);
        if (TextUtil.isEmpty(val))
            return "";

        // Only the first two parts are used: "3,3" gives 3, and "3,9" gives 3~9.
        String[] vals = val.split(",");
        if (vals.length > 1) {
            //两个相同的值，现实一个。否则现实一个区间
            StringBuffer sb = new StringBuffer();
            if(vals[0].equals(vals[1])){
                sb.append(vals[0]);
            }else{
                sb.append(vals[0]);
                sb.append("~");
                sb.append(vals[1]);
            }
            return sb;
        }else{
            // A lone value such as "5" is treated as incomplete: id and val are cleared and empty
            // text is returned.
            save(BaseFormItem.TFormItem.id, "");
            save(BaseFormItem.TFormItem.val, "");
            return "";
        }
    }
}
