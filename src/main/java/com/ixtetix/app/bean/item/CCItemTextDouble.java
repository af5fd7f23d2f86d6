/*
 * A display-only row showing the current user's name and mobile, read from SpUser, beside the
 * item's own text. check() always passes, and a click only does what the parent does.
 */
package com.ixtetix.app.bean.item;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpUser;

import lib.hd.bean.item.BaseFormItem.TFormItem;

public class CCItemTextDouble extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.text_double;
    }

    @Override
    public boolean check() {
        return true;
    }

    @Override
    protected void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        // The user model is read on every refresh, so the row reflects the latest stored name and
        // mobile.
        UserModel userModel = SpUser.getInstance().getUserModel();
        vh.getTvDoubleLeftName().setText(userModel.getName());
        vh.getTvDoubleLeftPhone().setText(userModel.getMobile());
        vh.getTvRight().setText(getString(TFormItem.text));
    }

    @Override
    public void onItemClick(Fragment frag) {
        super.onItemClick(frag);
    }
}
