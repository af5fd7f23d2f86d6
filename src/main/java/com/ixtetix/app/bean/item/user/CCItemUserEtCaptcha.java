/*
 * Captcha input item: init gives the shared edit box a numeric keyboard and hands the view
 * holder's count-down view to the base item's setOnClickListener.
 */
package com.ixtetix.app.bean.item.user;

import android.text.InputType;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

public class CCItemUserEtCaptcha extends CCItemUserEt {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_user_captcha;
    }


    @Override
    public void init(CCItemViewHolder vh) {
        super.init(vh);
        int inputType = InputType.TYPE_CLASS_NUMBER;
        vh.getEt().setInputType(inputType);

        setOnClickListener(vh.getCountDownView());
    }
}
