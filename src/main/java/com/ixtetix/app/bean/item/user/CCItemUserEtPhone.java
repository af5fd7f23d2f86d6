/*
 * Phone-number input item: init gives the edit box a numeric keyboard, and check runs the base
 * check first, then tests the val field with RegexUtil.isPhone.
 */
package com.ixtetix.app.bean.item.user;

import android.text.InputType;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.item.BaseFormItem;
import lib.self.utils.RegexUtil;
import lib.self.utils.ToastUtil;

public class CCItemUserEtPhone extends CCItemUserEt {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_user_phone;
    }

    @Override
    public void init(CCItemViewHolder vh) {
        super.init(vh);
        int inputType = InputType.TYPE_CLASS_NUMBER;
        vh.getEt().setInputType(inputType);
    }

    @Override
    public boolean check() {
        if (!super.check())
            return false;
        // The check tests val, not the displayed text; a failure shows a toast asking for a
        // correct phone number and returns false.
        if (!RegexUtil.isPhone(getString(BaseFormItem.TFormItem.val))) {
            ToastUtil.makeToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
