/*
 * Base for user-form text inputs: each refresh shows the key field as the edit box's hint and the
 * text field as its content.
 */
package com.ixtetix.app.bean.item.user;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.bean.item.CCItemEt;

import lib.hd.bean.item.BaseFormItem;

public abstract class CCItemUserEt extends CCItemEt {

    @Override
    public void fresh(final CCItemViewHolder vh) {
        vh.getEt().setHint(getString(BaseFormItem.TFormItem.key));
        vh.getEt().setText(getString(BaseFormItem.TFormItem.text));
    }
}
