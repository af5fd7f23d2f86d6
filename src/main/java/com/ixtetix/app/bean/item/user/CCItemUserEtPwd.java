/*
 * Password input item: init sets a password text input type and limits typed characters to those
 * in a string resource; check adds a length rule after the base check.
 */
package com.ixtetix.app.bean.item.user;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.item.BaseFormItem;
import lib.self.util.res.ResLoader;
import lib.self.utils.ToastUtil;

public class CCItemUserEtPwd extends CCItemUserEt {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_user_pwd;
    }

    @Override
    public void init(CCItemViewHolder vh) {
        super.init(vh);
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        vh.getEt().setInputType(inputType);

        // DigitsKeyListener accepts only the characters that appear in this resource string.
        String digits = ResLoader.getString(R.string.et_text_pwd_digits);
        vh.getEt().setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    @Override
    public boolean check() {
        if (!super.check())
            return false;
        int len = getString(BaseFormItem.TFormItem.val).length();
        // Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail with a toast.
        if (len < 6 || len > 20) {
            ToastUtil.makeToast("密码长度不能少于6位，由数字、字母、符号组成");
            return false;
        }
        return true;
    }
}
