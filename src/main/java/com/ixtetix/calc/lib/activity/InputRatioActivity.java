/*
 * Lets the user edit one value handed over in the intent, either a percentage ratio or a
 * contribution base, and hands the edited item back as the activity result. initData reads the
 * item and its limits, setViewsValue builds the hint, the info line and the input watcher, and the
 * title bar's save button clamps the text into range and stores it. Every exit goes through
 * finish, which closes the popup and the dialog and returns the item with RESULT_OK, so the caller
 * receives it even when the user backs out without saving.
 */
package com.ixtetix.calc.lib.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem;
import com.ixtetix.calc.lib.bean.incomeTax.NameValueItem.TNameValueItem;
import com.ixtetix.calc.lib.dialog.AlertDialog;
import com.ixtetix.calc.lib.dialog.AlertDialog.OnDialogClickListener;
import com.ixtetix.calc.lib.dialog.AlertDialog.TDialogClickEvent;
import com.ixtetix.calc.lib.views.AlertPopupWin;
import com.ixtetix.calc.lib.views.LimitedEditText;

import lib.self.util.res.ResLoader;
import lib.self.utils.InputMethodUtil;
import lib.self.utils.NumberUtil;

public class InputRatioActivity extends BaseActivity {
	/**
	 * Text written into the field by the delete button, which empties it.
	 */
	private static final String KDefaultValue = "";

	private TextView mTvName;
	private LimitedEditText mEtValue;
	private View mLayoutDelete;
	private ImageView mIvDelete;
	private TextView mTvInfo;

	/**
	 * Item received from the caller, edited in place and returned from finish.
	 */
	private NameValueItem mNameValueItem;

	private double mEtValueMax;
	private double mEtValueMin;
	private Boolean isPercent;

	private AlertPopupWin mAlertPopupWin;
	private AlertDialog mDialog;

	@Override
	public int getContentViewId() {
		return R.layout.activity_input_ratio;
	}

	@Override
	public void initData() {
		mNameValueItem = (NameValueItem) getIntent().getSerializableExtra("name_value_item");
		// The limits are cut to two decimals again here, so clamping on save compares against the
		// same numbers shown in the info text.
		mEtValueMax = Double.valueOf(NumberUtil.limitValue(mNameValueItem.getDouble(TNameValueItem.EMax), 2));
		mEtValueMin = Double.valueOf(NumberUtil.limitValue(mNameValueItem.getDouble(TNameValueItem.EMin), 2));
		isPercent = mNameValueItem.getBoolean(TNameValueItem.EIsPercent);
	}

	@Override
	public void findViews() {
		mTvName = (TextView) findViewById(R.id.input_ratio_name);
		mEtValue = (LimitedEditText) findViewById(R.id.input_ratio_value);
		mLayoutDelete = findViewById(R.id.input_ratio_delete);
		mTvInfo = (TextView) findViewById(R.id.input_ratio_info_tv_up);
		mIvDelete = (ImageView) findViewById(R.id.input_ratio_iv_delete);
	}

	@Override
	public void setViewsValue() {
		mTvName.setText(mNameValueItem.getString(TNameValueItem.EName));
		// The current value is shown only as a hint, so the field starts empty and the user types
		// a fresh value.
		mEtValue.setHint(mNameValueItem.getString(TNameValueItem.EValue));
		if (isPercent) {
			// The first character of the info text is drawn in bold red; the percent case uses
			// fixed text, while the base case formats min and max into it.
			SpannableString ss = new SpannableString(ResLoader.getString(R.string.input_ratio_info_scale));
			ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvInfo.setText(ss);
		} else {
			String info = ResLoader.getString(R.string.input_ratio_info_base);
			info = String.format(info, NumberUtil.limitValue(mEtValueMin, 2), NumberUtil.limitValue(mEtValueMax, 2));
			SpannableString span = new SpannableString(info);
			span.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new StyleSpan(Typeface.BOLD), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvInfo.setText(span);
		}

		mLayoutDelete.setOnClickListener(this);

		mEtValue.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The popup is dismissed and cleared before each edit, so a later showPopupWindow
				// call can create and show a new one.
				if (mAlertPopupWin != null) {
					mAlertPopupWin.dismiss();
					mAlertPopupWin = null;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String text = s.toString();
				if (!text.equals("") && text != null) {
					float value;
					try {
						value = Float.parseFloat(text);
					} catch (NumberFormatException e) {
						// A partial number such as "." or "-" is left as typed
						return;
					}
					// A percentage above the upper limit drops the last typed character
					if (value > mEtValueMax && isPercent) {
						// Deleting triggers afterTextChanged again; with a max of 100, typing
						// "1000" becomes "100", which is no longer above the max, so the loop
						// stops there.
						s.delete(text.length() - 1, text.length());
					}

				} else {
					// An empty field, for example after the delete button, shows the prompt below
					// the input.
					showPopupWindow("请输入数值");
				}
			}
		});
	}

	private void showPopupWindow(String text) {
		// At most one popup exists at a time; while one is showing, further calls do nothing.
		if (mAlertPopupWin == null) {
			mAlertPopupWin = new AlertPopupWin(getApplicationContext());
			mAlertPopupWin.getContentView().setTag(TAG);
			mAlertPopupWin.setText(text);
			mAlertPopupWin.showAsDropDown(mEtValue);
			mAlertPopupWin.showArrowLocationRight(false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(mLayoutDelete)) {
			// Clearing the text runs the watcher, which shows the empty-input popup; the keyboard
			// is then opened on the field.
			mEtValue.setText(KDefaultValue);
			mIvDelete.setSelected(true);
			InputMethodUtil.showFromView(mEtValue);
		}
	}

	@Override
	public void initTitleBar() {
		getTitleBar().addImageViewLeft(R.drawable.titlebar_icon_back_selector, new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog = new AlertDialog(InputRatioActivity.this);
				// A new dialog is built for each tap; whatever event it reports, the item is
				// returned through finish.
				mDialog.setOnDialogClickListener(new OnDialogClickListener() {

					@Override
					public void onDialogClick(TDialogClickEvent event) {
						// When the value is still the marker text that InsureFundActivity writes
						// for an unset base, -1 is stored, so the caller keeps the base unset.
						if (mNameValueItem.getString(TNameValueItem.EValue).equals("默认")) {
							mNameValueItem.save(TNameValueItem.EValue, -1);
						}
						finish();
					}
				});
				mDialog.show();
			}
		});

		if (isPercent) {
			getTitleBar().addTextViewMid(R.string.input_ratio_title_mid_text_scale);
		} else {
			getTitleBar().addTextViewMid(R.string.input_ratio_title_mid_text_base);
		}

		getTitleBar().addImageViewRight(R.drawable.titlebar_icon_save_selector, new OnClickListener() {

			@Override
			public void onClick(View v) {
				String text = mEtValue.getText().toString();
				if (!text.equals("") && text != null) {
					String value = mEtValue.getText().toString();

					double result = Double.parseDouble(value);

					// Clamp the input into [min, max]
					if (result > mEtValueMax) {
						value = mEtValueMax + "";
					} else if (result < mEtValueMin) {
						value = mEtValueMin + "";
					}

					mNameValueItem.save(TNameValueItem.EValue, value);
					finish();
				} else {
					String info;
					if (isPercent) {
						info = "请输入数值";
					} else {
						info = "请输入缴纳基数";
					}
					showPopupWindow(info);
				}

			}
		});

	}

	@Override
	protected boolean needHandleKeyBackEvent() {
		return true;
	}

	@Override
	protected void handleKeyBackEvent() {
		if (mDialog == null) {
			mDialog = new AlertDialog(InputRatioActivity.this);
		}
		// Unlike the title-bar back button, this path reuses an existing dialog and only replaces
		// its listener.
		mDialog.setOnDialogClickListener(new OnDialogClickListener() {

			@Override
			public void onDialogClick(TDialogClickEvent event) {
				if (mNameValueItem.getString(TNameValueItem.EValue).equals("默认")) {
					mNameValueItem.save(TNameValueItem.EValue, -1);
				}
				finish();
			}
		});
		mDialog.show();
	}

	@Override
	public void finish() {
		if (mAlertPopupWin != null) {
			mAlertPopupWin.dismiss();
			mAlertPopupWin = null;
		}
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		// The item is returned whether or not it was saved; a back exit returns the unchanged
		// value, or -1 for the marker.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("name_value_item", mNameValueItem);
		intent.putExtras(bundle);
		this.setResult(RESULT_OK, intent);
		super.finish();
	}
}
