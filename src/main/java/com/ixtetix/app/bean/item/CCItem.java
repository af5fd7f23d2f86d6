/*
 * Base for form rows bound to a CCItemViewHolder: the final fresh and init overrides cast the
 * generic holder and delegate to protected hooks that subclasses override. fresh first applies the
 * item's enable flag to the left, right and symbol text views when present and to the whole row,
 * then calls the hook, which by default writes the key into the left text.
 */
package com.ixtetix.app.bean.item;

import android.widget.TextView;

import com.ixtetix.app.adapter.viewholder.CCItemViewHolder;

import lib.hd.bean.item.BaseFormItem;
import lib.self.adapter.ViewHolderEx;

public abstract class CCItem extends BaseFormItem {

	public enum TCCItemType {
		avatar, avatar_big, avatar_jump, split, split_text, text, text_number, text_upload, text_mail, text_double, et, et_number, et_number_symbol, et_number_symbol_money, et_no_arrow, et_content, et_user_captcha, et_user_phone, et_user_pwd, wheel_single, wheel_loan_scope, wheel_age_limit, wheel_loan_time, wheel_o_fee, wheel_rate_limie, wheel_time_limit, wheel_to_person_limit, wheel_to_company_limit, wheel_licence_limit, selector, multi_selector, city, cities, city_register, filter_cities
	}

	/**
	 * Narrows the return type so each subclass reports its row kind as one TCCItemType constant.
	 */
	@Override
	public abstract TCCItemType getType();

	@Override
	public final void fresh(ViewHolderEx vh) {
		// The cast throws ClassCastException if the adapter passes any other holder type.
		CCItemViewHolder cVh = (CCItemViewHolder) vh;

		boolean enabled = getBoolean(TFormItem.enable);
		{
			if (null != cVh.getTvLeft()) {
				cVh.getTvLeft().setEnabled(enabled);
			}
			if (null != cVh.getTvRight()) {
				cVh.getTvRight().setEnabled(enabled);
			}
			if (null != cVh.getTvSymbol()) {
				cVh.getTvSymbol().setEnabled(enabled);
			}
			cVh.getConvertView().setEnabled(enabled);
		}

		fresh(cVh);
	}

	protected void fresh(CCItemViewHolder vh) {
		setTextIfExist(vh.getTvLeft(), getString(TFormItem.key));
	}

	@Override
	public final void init(ViewHolderEx vh) {
		CCItemViewHolder cVh = (CCItemViewHolder) vh;
		init(cVh);
	}

	protected void init(CCItemViewHolder vh) {
	}

	/**
	 * Null guard for holders whose layout lacks the given text view.
	 */
	protected void setTextIfExist(TextView tv, CharSequence text) {
		if (null != tv) {
			tv.setText(text);
		}
	}
}
