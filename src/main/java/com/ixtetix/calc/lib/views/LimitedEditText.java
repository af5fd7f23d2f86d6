/*
 * An EditText that cleans up numeric input as it is typed. A TextWatcher caps the value at mMax,
 * deletes a lone ".", strips a leading zero before a digit, trims extra decimals, and can grey out
 * "0". Every edit the watcher makes to the text is done with the watcher detached, so the edit
 * does not trigger it again. A focus listener swaps "0" for empty text on focus and back on blur,
 * then forwards the event to the optional OnFocusChangedLsn.
 */
package com.ixtetix.calc.lib.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.ixtetix.calc.lib.R;

import lib.self.util.res.ResLoader;

/**
 * EditText有数字限制
 *
 */
public class LimitedEditText extends EditText {
	/**
	 * -999 means no maximum. setMaxValue ignores values <= 0, so once set, the limit can't be
	 * removed.
	 */
	private double mMax = -999;
	private boolean mChangeColor = false;
	/**
	 * Maximum number of digits kept after the point.
	 */
	private int mDecimalCount = 2;
	private static final String KPoint = ".";
	private static final String KZero = "0";
	private OnFocusChangedLsn mOnFocusChangedLsn = null;

	public LimitedEditText(Context ct, AttributeSet attrs) {
		super(ct, attrs);
		init();

	}

	public void setMaxValue(double max) {
		if (max <= 0) {
			return;
		}
		mMax = max;
	}

	private TextWatcher mTextWatcher;

	private void init() {
		mTextWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String string = s.toString();
				if (string.equals("")) {
					return;
				}
				// When enabled, a bare "0" is shown in the placeholder grey and any other text in
				// the value colour.
				if (mChangeColor) {
					if (string.equals(KZero)) {
						setTextColor(ResLoader.getColor(R.color.text_ccc));
					} else {
						setTextColor(ResLoader.getColor(R.color.calc_text_color_value));
					}
				}
				if (string.length() == 1 && string.equals(KPoint)) {
					removeListener();
					s.delete(0, 1);
					addListener();
					return;
				}
				if (mMax != -999) {
					// Each change drops only the last character. For example, with max 100, typing
					// "1005" leaves "100".
					if (Double.valueOf(string) > mMax) {

						removeListener();
						s.delete(string.length() - 1, string.length());
						addListener();
					}
				}
				// For example, "05" becomes "5", while "0.5" and a single "0" are left alone.
				if (string.length() != 1 && string.substring(0, 1).equals(KZero) == true
						&& string.substring(1, 2).equals(KPoint) == false) {
					removeListener();
					s.delete(0, 1);
					addListener();
					return;
				}
				int index = string.indexOf(KPoint);
				// For example, with mDecimalCount 2, "3.14159" has its point at index 1, so
				// deletion starts at index 4 and leaves "3.14".
				if (index != -1) {
					String sub = string.substring(index + 1);
					if (sub.length() > mDecimalCount) {
						removeListener();
						s.delete(index + 1 + mDecimalCount, string.length());
						addListener();
					}
				}
			}
		};
		addListener();

		setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String value = getText().toString();
				// Gaining focus clears a "0" so typing replaces it. Losing focus with empty text
				// restores "0".
				if (hasFocus) {
					if (value.equals(KZero)) {
						setText("");
					}
				} else {
					if (value.equals("")) {
						setText(KZero);
					}
				}
				if (null != mOnFocusChangedLsn) {
					mOnFocusChangedLsn.onFocusChange(v, hasFocus);
				}
			}
		});
	}

	private void addListener() {
		addTextChangedListener(mTextWatcher);
	}

	private void removeListener() {
		removeTextChangedListener(mTextWatcher);
	}

	public void setChangeColor(boolean change) {
		mChangeColor = change;
	}

	public void setDecimalCount(int decimalCount) {
		mDecimalCount = decimalCount;
	}

	public void setOnFocusChangeLsn(OnFocusChangedLsn lsn) {
		mOnFocusChangedLsn = lsn;
	}

	public void removeFocusChangeLsn() {
		mOnFocusChangedLsn = null;
	}

	public interface OnFocusChangedLsn {
		void onFocusChange(View view, boolean hasFocus);
	}


}
