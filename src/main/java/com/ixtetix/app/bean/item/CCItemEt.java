/*
 * Free-text input row: init caps the field's length and attaches a watcher that saves each edit,
 * fresh writes the stored text back into the field, and check requires input.
 */
package com.ixtetix.app.bean.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.Unit;
import lib.self.util.view.ViewUtil;

public class CCItemEt extends CCItem {
	private TextWatcher mTextWatcher;

	@Override
	public TCCItemType getType() {
		return TCCItemType.et;
	}

	@Override
	public boolean check() {
		return checkInput();
	}

	@Override
	public void init(final CCItemViewHolder vh) {
		super.init(vh);
		int limit = getInt(TFormItem.limit);
		// A zero or negative limit means no cap, e.g. limit 0 gives Integer.MAX_VALUE while limit
		// 20 allows 20 characters.
		if(limit <= 0){
			ViewUtil.limitInputCount(vh.getEt(), Integer.MAX_VALUE);
		}else{
			ViewUtil.limitInputCount(vh.getEt(), getInt(TFormItem.limit));
		}

		mTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				textChanged(s, vh);
			}
		};
		vh.getEt().addTextChangedListener(mTextWatcher);
	}

	@Override
	public void fresh(CCItemViewHolder vh) {
		super.fresh(vh);

		// setText also fires the watcher added in init, so the same text is saved again on each
		// refresh.
		vh.getEt().setText(getString(TFormItem.text));
	}

	/**
	 * Hook that subclasses override to change what an edit saves; by default the text goes into
	 * both save arguments.
	 */
	protected void textChanged(CharSequence s, CCItemViewHolder vh) {
		save(s.toString(), s.toString());
	}

	@Override
	public void setUnit(Unit unit) {
		super.setUnit(unit);
		save(TFormItem.text, unit.getObject(Unit.TUnit.val));
	}
}
