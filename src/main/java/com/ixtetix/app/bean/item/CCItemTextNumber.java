/*
 * A text item that keeps the bare number in val but shows it with the "年" suffix. The suffix is
 * added both on return from the fill screen and when loading a unit.
 */
package com.ixtetix.app.bean.item;

import android.content.Intent;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.utils.TextUtil;

public class CCItemTextNumber extends CCItemText {

    private String mSymbol;

    public CCItemTextNumber() {
        mSymbol = "年";
    }


    @Override
    public TCCItemType getType() {
        return TCCItemType.text_number;
    }


    @Override
    protected void onActivityResult(int position, Intent data) {
        String content = data.getStringExtra("fill_content");

        // For example, content "3" saves val "3" and text "3年".
        save(content, content + mSymbol);
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        String val = unit.getString(TUnit.val);
        // An empty val keeps the text set by super.setUnit, so no lone suffix is shown.
        if(TextUtil.isEmpty(val))
            return;

        save(TFormItem.text, val + mSymbol);
    }
}
