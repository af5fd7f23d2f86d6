package com.ixtetix.app.bean.item;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.self.util.res.ResLoader;

public class CCItemEtNumDecimal extends CCItemEt {

    @Override
    public TCCItemType getType() {
        // Reports the same et_number type as CCItemEtNum; only the check and the input rules
        // differ.
        return TCCItemType.et_number;
    }


    @Override
    public boolean check() {

        if (!super.check())
            return false;

        return checkNotZeroDecimal();
    }


    @Override
    public void init(CCItemViewHolder vh) {
        vh.getEt().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Allowed characters come from the digits resource, and this key listener is set after the
        // input type; both before super.init adds the text watcher, since setInputType sets the
        // text again.
        String digits = ResLoader.getString(R.string.et_text_decimal_digits);
        vh.getEt().setKeyListener(DigitsKeyListener.getInstance(digits));
        super.init(vh);
    }

}
