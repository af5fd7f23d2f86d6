/*
 * A free-text form field with an optional length limit. init caps input and attaches a TextWatcher
 * that sends every edit to textChanged, which subclasses override to add their own storage. fresh
 * pushes the stored text and enabled state into the EditText. init must run before fresh for edits
 * made there to be saved.
 */
package com.ixtetix.app.bean.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.Unit;
import lib.hd.bean.Unit.TUnit;
import lib.hd.bean.item.BaseFormItem.TFormItem;
import lib.self.util.view.ViewUtil;

public class CCItemEtNoArrow extends CCItem {

    private TextWatcher mTextWatcher;

    @Override
    public TCCItemType getType() {
        return TCCItemType.et_no_arrow;
    }


    @Override
    public boolean check() {

        return checkInput();
    }


    @Override
    public void init(final CCItemViewHolder vh) {
        super.init(vh);

        // A limit of zero or less means Integer.MAX_VALUE, so there is no practical cap. A limit
        // of 20 caps input at 20 characters.
        int limit = getInt(TFormItem.limit);
        if (limit <= 0)
            ViewUtil.limitInputCount(vh.getEt(), Integer.MAX_VALUE);
        else
            ViewUtil.limitInputCount(vh.getEt(), getInt(TFormItem.limit));

        // Only afterTextChanged does any work; the other two callbacks are left empty.
        mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int index, int count, int count1) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

                // Runs for user typing and also for programmatic setText, such as the one in
                // fresh.
                textChanged(s, vh);
            }
        };

        vh.getEt().addTextChangedListener(mTextWatcher);
    }


    @Override
    public void fresh(CCItemViewHolder vh) {
        super.fresh(vh);

        if (!getBoolean(TFormItem.enable))
            vh.getEt().setEnabled(false);
        else
            vh.getEt().setEnabled(true);

        // Setting the text fires the watcher added in init, so textChanged runs and saves this
        // same text again.
        vh.getEt().setText(getString(TFormItem.text));
    }


    /**
     * The base behaviour passes the edited text as both arguments of the two-argument save.
     * Subclasses override it and call it first.
     */
    protected void textChanged(CharSequence editable, CCItemViewHolder vh) {
        save(editable.toString(), editable.toString());
    }


    @Override
    public void setUnit(Unit unit) {
        super.setUnit(unit);
        // The unit's val object is stored as the display text without conversion.
        save(TFormItem.text, unit.getObject(TUnit.val));
    }
}
