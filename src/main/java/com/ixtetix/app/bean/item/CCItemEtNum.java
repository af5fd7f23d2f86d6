package com.ixtetix.app.bean.item;

import android.text.InputType;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

public class CCItemEtNum extends CCItemEt {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_number;
    }


    /**
     * Passes only when the base check passes and the value is not zero.
     */
    @Override
    public boolean check() {

        if (!super.check())
            return false;

        return checkNotZero();
    }


    @Override
    public void init(CCItemViewHolder vh) {
        // Numeric keyboard with the no-suggestions flag; set before super.init adds the text
        // watcher, since setInputType sets the text again.
        vh.getEt().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        super.init(vh);
    }
}
