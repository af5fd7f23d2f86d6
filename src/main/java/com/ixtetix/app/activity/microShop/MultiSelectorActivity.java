/*
 * Lets the user pick several options from a list of MSCheck items passed in the intent, then
 * returns the picks to the caller as a result. The last row, when its value is "其他", opens a
 * footer text field for free-form entries. For two styles a header toggle lets the user answer
 * "none" instead. initData reads the extras, findViews binds the header toggle and footer field,
 * and setViewsValue uses both to fill the list. setListViewData then restores earlier picks from
 * the "id" and "value" extras.
 */
package com.ixtetix.app.activity.microShop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.microShop.MultiSelectorAdapter;
import com.ixtetix.app.bean.microShop.MSCheck;
import com.ixtetix.app.bean.microShop.MSData;

import java.util.ArrayList;

import lib.hd.activity.base.BaseListActivity;
import lib.hd.view.ToggleButton;
import lib.self.adapter.MultiAdapterEx;
import lib.self.utils.TextUtil;

/**
 * Each list row is an MSCheck whose checked flag is stored on the item itself, so the adapter's
 * items are the only record of the selection.
 */
public class MultiSelectorActivity extends BaseListActivity<MSCheck> implements ToggleButton.OnToggleChangedListener {

    /**
     * mId holds earlier picked ids, comma-separated, or "0" for an earlier "none" answer; mValue
     * holds earlier free text for the "其他" row.
     */
    private String mTitle;
    private String mId;
    private String mValue;

    private MSData.TMsData mStyle;
    private ArrayList<MSCheck> mData;

    private ToggleButton mTbHeader;
    private EditText mEtFooter;

    @Override
    public void initData() {
        mTitle = getIntent().getStringExtra("title");
        mId = getIntent().getStringExtra("id");
        mValue = getIntent().getStringExtra("value");
        mStyle = (MSData.TMsData) getIntent().getSerializableExtra("style");
        mData = (ArrayList<MSCheck>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(mTitle);
        getTitleBar().addTextViewRight(R.string.titlebar_complete, R.color.titlebar_text_selector, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();

                // State stays null for styles without the header toggle, so those styles always go
                // on to the selection checks below.
                Boolean state = null;
                switch (mStyle) {
                    case not_lending_industry:
                    case no_lender_occupation:
                        state = mTbHeader.isToggle();
                        break;
                }

                // Toggle off means the user chose "none": the result carries only "无" as other
                // content and no ms_checks list.
                if (state != null && !state) {
                    data.putExtra("ms_other_content", "无");
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    boolean checked = false;
                    String otherContent = null;
                    ArrayList<MSCheck> mMSChecks = new ArrayList<>();

                    // Walks every row and gathers the checked ones in list order; at least one is
                    // needed to finish.
                    for (int i = 0; i < getCount(); i++) {
                        if (getItem(i).getBoolean(MSCheck.TMSCheck.checked)) {
                            if (!checked) {
                                checked = true;
                            }
                            mMSChecks.add(getItem(i));
                        }
                    }

                    if (!checked) {
                        showToast("请选择至少一项");
                    } else {
                        // Free text is required only when the last row is "其他" and checked; an
                        // empty field keeps the screen open.
                        if (isItemNamedOther(getLastItemPosition()) && getItem(getLastItemPosition()).getBoolean(MSCheck.TMSCheck.checked)) {
                            otherContent = mEtFooter.getText().toString();
                            if (TextUtil.isEmpty(otherContent)) {
                                showToast("您还未填写其他" + mTitle);
                                return;
                            }
                        }

                        // otherContent stays null when the "其他" row is absent or unchecked.
                        data.putExtra("ms_other_content", otherContent);
                        data.putExtra("ms_checks", mMSChecks);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();
        mTbHeader = (ToggleButton) findViewById(R.id.ms_multi_selector_header_tb);
        mEtFooter = (EditText) findViewById(R.id.ms_multi_selector_footer_et);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        mTbHeader.setOnToggleChangedListener(this);
        hideFooterView();
        mEtFooter.setHint(new StringBuilder("请填写其他")
                .append(mTitle)
                .append("；如需填写多个，请用逗号分隔"));

        // setData and the header's visibility are chosen from the style read in initData, so a
        // missing "style" extra cannot reach this switch safely.
        switch (mStyle) {
            case not_lending_industry:
            case no_lender_occupation:
                // The two header styles fill the list only when earlier ids exist; otherwise rows
                // appear once the toggle is switched on.
                if (!TextUtil.isEmpty(mId)) {
                    setData(mData);
                }
                showHeaderView();
                break;
            case type_of_enterprise:
            case the_use_of_the_loans:
            case loan_classification:
            case occupation_requirements:
                setData(mData);
                hideHeaderView();
                break;
            default:
                setData(mData);
                hideHeaderView();
                break;
        }

        setListViewData();
    }

    private void setListViewData() {
        // "0" marks an earlier "none" answer: the toggle is set off and no rows are restored.
        if ("0".equals(mId)) {
            mTbHeader.setToggleState(false, true, false);
            return;
        }

        // Any earlier id or text means the question was answered before, so the list is filled and
        // the toggle set on.
        boolean checked = !TextUtil.isEmpty(this.mId) || !TextUtil.isEmpty(mValue);

        if (checked) {
            setData(mData);
            mTbHeader.setToggleState(true, true, false);
        }

        if (!TextUtil.isEmpty(mId)) {
            String[] ids;
            // Example: "3,7" splits into "3" and "7", and each row whose id matches either one is
            // checked; "3" alone becomes a one-element array.
            if (mId.indexOf(",") == -1) {
                ids = new String[]{mId};
            } else {
                ids = mId.split(",");
            }
            for (int i = 0; i < ids.length; i++) {
                for (int j = 0; j < getCount(); j++) {
                    String tid = getItem(j).getString(MSCheck.TMSCheck.id);
                    if (ids[i].equals(tid)) {
                        getItem(j).save(MSCheck.TMSCheck.checked, true);
                    }
                }
            }
        }

        // Earlier free text is restored only when the last row is "其他"; that row is then checked
        // and the footer is shown with the text.
        if (!TextUtil.isEmpty(mValue) && isItemNamedOther(getLastItemPosition())) {
            getItem(getLastItemPosition()).save(MSCheck.TMSCheck.checked, true);
            showFooterView();
            mEtFooter.setText(mValue);
        }

        invalidate();
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MultiSelectorAdapter();
    }

    @Override
    public View getHeaderView() {
        return getLayoutInflater().inflate(R.layout.ms_multi_selector_header, null);
    }

    @Override
    public View getFooterView() {
        return getLayoutInflater().inflate(R.layout.ms_multi_selector_footer, null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        super.onItemClick(adapter, view, position, id);
        MSCheck msCheck = getItem(position);
        // Each tap flips the row's stored flag, and invalidate redraws the list to match.
        boolean checked = !msCheck.getBoolean(MSCheck.TMSCheck.checked);
        msCheck.save(MSCheck.TMSCheck.checked, checked);
        invalidate();

        // Only the "其他" row changes the footer, showing it when checked and hiding it when
        // unchecked.
        if (isItemNamedOther(position)) {
            if (checked) {
                showFooterView();
            } else {
                hideFooterView();
            }
        }
    }

    private boolean isItemNamedOther(int position) {
        // True only for the last position whose value equals "其他"; a row with that value elsewhere
        // does not count.
        return position == getLastItemPosition() && getItem(position).getString(MSCheck.TMSCheck.val).equals("其他");
    }

    @Override
    public void onToggleChanged(View view, boolean checked) {
        // On shows mData again, with the footer following the "其他" row's checked flag; off empties
        // the list and hides the footer.
        if (checked) {
            setData(mData);
            if (isItemNamedOther(getLastItemPosition()) && getItem(getLastItemPosition()).getBoolean(MSCheck.TMSCheck.checked)) {
                showFooterView();
            } else {
                hideFooterView();
            }
        } else {
            setData(null);
            hideFooterView();
        }

        invalidate();
    }

}
