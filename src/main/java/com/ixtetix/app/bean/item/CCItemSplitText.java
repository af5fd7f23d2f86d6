/*
 * A separator row that shows the item's text in the split text view. It always passes check() and
 * reports the same split type as the plain separator.
 */
package com.ixtetix.app.bean.item;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.item.BaseFormItem.TFormItem;

public class CCItemSplitText extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.split;
    }


    @Override
    public boolean check() {
        return true;
    }

    @Override
    protected void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        vh.getTvSplitText().setText(getString(TFormItem.text));
    }

}
