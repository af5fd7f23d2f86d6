/*
 * A money input field that shows the amount as typed but stores it in val scaled by 10000.
 * textChanged writes the scaled, rounded value after the parent's handling. setUnit reverses the
 * scale to rebuild the display text. Both paths parse through getConvertValue.
 */
package com.ixtetix.app.bean.item;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.LogMgr;
import lib.self.utils.TextUtil;

public class CCItemEtMoney extends CCItemEtNumDecimalSymbol {

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_number_symbol_money;
    }


    @Override
    protected void textChanged(CharSequence editable, CCItemViewHolder vh) {
        super.textChanged(editable, vh);

        // Empty text returns before the scaled save, so val is not rewritten here when the field
        // is cleared.
        if (TextUtil.isEmpty(editable))
            return;

        // Saves the typed amount times 10000, rounded to the nearest int; "1.5" saves "15000", and text that
        // does not parse saves "0".
        save(TFormItem.val, String.valueOf(Math.round(getConvertValue(editable.toString()) * 10000)));
    }

    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);

        // Reverses the scale from textChanged. A stored val of "15000" gives 1.5f, and an
        // unparseable val gives 0.
        float value = getConvertValue(unit.getString(TUnit.val)) / 10000.0f;
        int intPart = (int) value;

        String text;
        // A whole amount drops the fractional part, so "20000" shows as "2" rather than "2.0".
        // Otherwise the float's own string is used, such as "1.5".
        if (value - (int) value == 0.0f)
            text = String.valueOf(intPart);
        else
            text = String.valueOf(value);

        save(TFormItem.text, text);
    }

    /**
     * Parses with Float.valueOf. A NumberFormatException is logged and 0 is returned instead of
     * being thrown.
     */
    private float getConvertValue(String val) {
        float money = 0.0f;

        try {

            money = Float.valueOf(val.toString());

        } catch (NumberFormatException e) {

            LogMgr.d(TAG, e);

        }

        return money;
    }
}
