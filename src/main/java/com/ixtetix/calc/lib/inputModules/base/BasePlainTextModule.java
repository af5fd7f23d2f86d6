/*
 * Base for single-value rows that show either an editable LimitedEditText or a read-only TextView
 * in the same slot, with a unit label and a right arrow. setContentEditable chooses the view
 * through visibility. setText, getText, setTextColor and the limit and watcher setters all branch
 * on whether the edit field is GONE, so subclasses must choose the mode before applying limits or
 * watchers. Focusing the edit field counts as a click on the module, and typing dismisses any open
 * validation alert.
 */
package com.ixtetix.calc.lib.inputModules.base;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.bean.value.BaseValue;
import com.ixtetix.calc.lib.calculator.interfaces.IModuleMgr;
import com.ixtetix.calc.lib.views.LimitedEditText;

import lib.self.util.res.ResLoader;

public abstract class BasePlainTextModule<T extends BaseValue> extends Module<T> {

    private LimitedEditText mEtContent;
    private TextView mTvContent;
    private TextView mTvUnit;
    private View mRightArrow;
    /**
     * On gaining focus, the listener detaches itself while performClick runs, so a focus change
     * caused by that click does not call back into it, then reattaches.
     */
    private LimitedEditText.OnFocusChangedLsn mOnFocusChangedLsn = new LimitedEditText.OnFocusChangedLsn() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mEtContent.removeFocusChangeLsn();
                performClick();
                mEtContent.setOnFocusChangeLsn(this);
            }
        }
    };

    public BasePlainTextModule(Context context, IModuleMgr calc) {
        super(context, calc);

        mEtContent = (LimitedEditText) findViewById(R.id.content_et_module_plain_string);
        mRightArrow = findViewById(R.id.right_arrow_iv_module_plain_string);
        mTvUnit = (TextView) findViewById(R.id.unit_tv_module_plain_string);
        mTvContent = (TextView) findViewById(R.id.content_tv_module_plain_string);

        mEtContent.setOnFocusChangeLsn(mOnFocusChangedLsn);
        mEtContent.setChangeColor(true);
        // getUnit is called while this constructor runs, before any subclass field initializers,
        // so overrides must not rely on those fields.
        if (mTvUnit != null) {
            setUnit(getUnit());
        }

        // Any edit closes a visible validation alert so that it does not stay over changed input.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getCalc().getValidationMethodHolder().isAlertWindowShow()) {
                    getCalc().getValidationMethodHolder().dismissAlertWindow();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    protected void setMaxValue(double max) {
        // Ignored while the edit field is GONE, so it must come after setContentEditable(true).
        if (mEtContent.getVisibility() != GONE) {
            mEtContent.setMaxValue(max);
        }
    }

    protected void setChangeColor(boolean change) {
        mEtContent.setChangeColor(change);
    }

    protected void setDecimalCount(int count) {
        // Applied only when the edit field is VISIBLE, so INVISIBLE also skips it, unlike
        // setMaxValue.
        if (mEtContent.getVisibility() == VISIBLE) {
            mEtContent.setDecimalCount(count);
        }
    }

    public void setFocus(boolean focus) {
        if (mEtContent.getVisibility() != GONE) {
            // Both branches detach the focus listener around the change, so focusing from code
            // does not trigger performClick, then show or hide the soft keyboard to match.
            if (focus) {
                mEtContent.removeFocusChangeLsn();
                mEtContent.requestFocus();
                mEtContent.setOnFocusChangeLsn(mOnFocusChangedLsn);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtContent, 0);
            } else {
                mEtContent.removeFocusChangeLsn();
                mEtContent.clearFocus();
                mEtContent.setOnFocusChangeLsn(mOnFocusChangedLsn);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
            }
        }
    }

    protected void setEtInteger() {
        mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected int getViewResId() {
        return R.layout.module_plain_text;
    }

    protected void setRightArrowVisibility(int visibility) {
        mRightArrow.setVisibility(visibility);
    }

    protected abstract String getUnit();

    protected void setContentEditable(boolean editable) {
        if (editable) {
            mTvContent.setVisibility(GONE);
            mEtContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setVisibility(VISIBLE);
            mEtContent.setVisibility(GONE);
        }
    }

    protected void setUnit(String unit) {
        mTvUnit.setText(unit);
    }

    protected void setHint(String hint) {
        mEtContent.setHint(hint);
    }

    /**
     * Attaches only to the read-only view, and only while the edit field is GONE;
     * setEditTextChangeWather covers the edit field.
     */
    protected void setTextChangeWatcher(TextWatcher watcher) {
        if (mEtContent.getVisibility() == GONE) {
            mTvContent.addTextChangedListener(watcher);
        }
    }

    protected void setEditTextChangeWather(TextWatcher watcher) {
        if (mEtContent.getVisibility() != GONE) {
            mEtContent.addTextChangedListener(watcher);
        }
    }

    protected void setText(String value) {
        if (mEtContent.getVisibility() == GONE) {

            mTvContent.setText(value);
        } else {
            mEtContent.setText(value);
        }
    }

    protected void setTextColor(int colorResId) {
        if (mEtContent.getVisibility() == GONE) {
            mTvContent.setTextColor(ResLoader.getColor(colorResId));
        } else {
            mEtContent.setTextColor(ResLoader.getColor(colorResId));
        }
    }

    protected String getText() {
        if (mEtContent.getVisibility() == GONE) {
            return mTvContent.getText().toString();
        } else {
            // An empty edit field reads as "0", so in edit mode this never returns an empty string
            // and isTextEmpty stays false.
            if (mEtContent.getText().toString().equals("")) return "0";
            return mEtContent.getText().toString();
        }
    }

    @Override
    public void reset() {
        // reset and onCreate both write "0" to whichever view is active.
        setText("0");
    }

    @Override
    public void onCreate() {
        setText("0");
    }

    @Override
    public int getContentRightEdgeOffsetX() {
        ViewGroup.MarginLayoutParams arrowLp = (ViewGroup.MarginLayoutParams) mRightArrow.getLayoutParams();
        ViewGroup.MarginLayoutParams contentLp;
        if (mEtContent.getVisibility() == GONE) {
            contentLp = (ViewGroup.MarginLayoutParams) mTvContent.getLayoutParams();
        } else {
            contentLp = (ViewGroup.MarginLayoutParams) mEtContent.getLayoutParams();
        }
        ViewGroup.MarginLayoutParams unitLp = (ViewGroup.MarginLayoutParams) mTvUnit.getLayoutParams();

        // Distance from the module's left edge to the content's right edge: the module width minus
        // the arrow, the unit label and their margins.
        return getWidth() - mRightArrow.getWidth() - arrowLp.leftMargin - arrowLp.rightMargin
                - contentLp.rightMargin - unitLp.leftMargin - unitLp.rightMargin - mTvUnit.getWidth();
    }

    protected boolean isTextEmpty() {
        return TextUtils.isEmpty(getText());
    }

    protected LimitedEditText getEtContent() {
        return mEtContent;
    }
}
