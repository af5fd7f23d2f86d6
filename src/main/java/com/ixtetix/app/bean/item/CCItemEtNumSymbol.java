/*
 * An integer number field paired with a symbol label taken from the symbol value. The label
 * becomes visible only when the field is non-empty, and this is re-evaluated on refresh and after
 * each edit.
 */
package com.ixtetix.app.bean.item;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.util.view.ViewUtil;
import lib.self.utils.TextUtil;

public class CCItemEtNumSymbol extends CCItemEtNum {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_number_symbol;
    }


    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        vh.getTvSymbol().setText(getString(TFormItem.symbol));
        // Stored text decides visibility on refresh; an item without saved text begins with its
        // symbol hidden.
        dealWithSymbol(getString(TFormItem.text), vh);
    }


    @Override
    protected void textChanged(CharSequence editable, CCItemViewHolder vh) {
        super.textChanged(editable, vh);

        // Called once the parent has saved, so the label toggles on the keystroke that empties or
        // fills the field.
        dealWithSymbol(editable, vh);
    }


    /**
     * Empty text uses goneView; anything else uses showView.
     */
    private void dealWithSymbol(CharSequence text, CCItemViewHolder vh) {

        if(TextUtil.isEmpty(text))
            ViewUtil.goneView(vh.getTvSymbol());
        else
            ViewUtil.showView(vh.getTvSymbol());
    }
}
