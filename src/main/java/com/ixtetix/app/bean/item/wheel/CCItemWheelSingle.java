/*
 * Single-value picker item: a click opens WheelPopupSingle with the item's key, id and config,
 * using the item's position as the request code, and the result's id, value and text are saved
 * back. check requires a non-empty val, fresh shows text or else the hint on the right, and
 * setUnit builds the display text from the unit's val.
 */
package com.ixtetix.app.bean.item.wheel;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.popup.WheelPopupSingle;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.item.CCItem;

import lib.hd.bean.Unit;
import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

//单个值的选择器
public class CCItemWheelSingle extends CCItem {


    @Override
    public TCCItemType getType() {
        return TCCItemType.wheel_single;
    }

    @Override
    public boolean check() {
        // The toast names the field by its key and asks the user to select it.
        if (TextUtil.isEmpty(getString(BaseFormItem.TFormItem.val))) {
            ToastUtil.makeToast("请选择" + getString(BaseFormItem.TFormItem.key));
            return false;
        }
        return true;
    }

    @Override
    protected void fresh(CCItemViewHolder vh) {
        super.fresh(vh);
        // Text takes precedence over hint; if both are empty, the right-hand view is left as it
        // was.
        if (!TextUtil.isEmpty(getString(BaseFormItem.TFormItem.text))) {
            vh.getTvRight().setText(getString(BaseFormItem.TFormItem.text));
        } else if (!TextUtil.isEmpty(getString(BaseFormItem.TFormItem.hint))) {
            vh.getTvRight().setHint(getString(BaseFormItem.TFormItem.hint));
        }
    }

    @Override
    public void onItemClick(Fragment frag) {
        Intent intent = new Intent(frag.getActivity(), WheelPopupSingle.class);
        intent.putExtra("title", getString(BaseFormItem.TFormItem.key));
        intent.putExtra("wheel_id", getString(BaseFormItem.TFormItem.id));

        intent.putExtra("wheel_type", (java.io.Serializable) getSerializable(BaseFormItem.TFormItem.config));

        frag.startActivityForResult(intent, getPosition());
    }

    @Override
    protected void onActivityResult(int position, Intent data) {
        save(data.getStringExtra("wheel_id"),
                data.getStringExtra("wheel_value"),
                data.getStringExtra("wheel_text"));
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        String val = unit.getString(Unit.TUnit.val);
        // An empty val leaves text untouched.
        if (!TextUtils.isEmpty(val)) {
            // Pickers whose config equals User.TUser.year get 年 (years) appended, so "3" gives 3年;
            // other configs show val unchanged.
            if(getSerializable(BaseFormItem.TFormItem.config).equals(User.TUser.year)){
                save(BaseFormItem.TFormItem.text, val + "年");
            }else{
                save(BaseFormItem.TFormItem.text, val);
            }

        }
    }

}
