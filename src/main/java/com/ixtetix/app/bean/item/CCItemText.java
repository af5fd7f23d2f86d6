/*
 * A text item whose value is edited on a separate MSFillActivity screen. A click sends the key,
 * item type, current val, limit and tip. The returned fill_content is saved as both values and
 * shown on the right. setUnit copies the unit's val into the display text.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.activity.microShop.MSFillActivity;
import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;
import com.ixtetix.app.model.Extra;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;

public class CCItemText extends CCItem {

    @Override
    public TCCItemType getType() {
        return TCCItemType.text;
    }


    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        vh.getTvRight().setText(getString(TFormItem.text));
    }


    @Override
    public void onItemClick(Fragment frag) {

        Intent intent = new Intent(frag.getActivity(), MSFillActivity.class);
        intent.putExtra("key", getString(TFormItem.key));
        // Sends getType(), so subclasses such as the mail and number items pass their own type to
        // the fill screen.
        intent.putExtra(Extra.KType, getType());
        intent.putExtra("value", getString(TFormItem.val));
        intent.putExtra("limit", getInt(TFormItem.limit));
        intent.putExtra("tip", getString(TFormItem.tip));
        frag.startActivityForResult(intent, getPosition());
    }


    @Override
    public boolean check() {

        return checkInput();
    }


    @Override
    protected void onActivityResult(int position, Intent data) {

        String content = data.getStringExtra("fill_content");

        // The same returned string is saved as both the stored value and the display text.
        save(content, content);
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        save(TFormItem.text, unit.getObject(TUnit.val));
    }
}
