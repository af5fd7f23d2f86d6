/*
 * Filters the help-center question list by substring as the user types and pushes the matches into
 * an embedded HelpCenterFragment. The full list comes from the "help_all_question" intent extra,
 * or from a network request when that extra is absent. Until the list arrives, typing shows the
 * result row but filters nothing. Each edit passes the typed text to the fragment along with the
 * matches. Tapping the result row recomputes the same matches, passes an empty keyword, widens the
 * divider under the search bar and hides the row.
 */
package com.ixtetix.app.activity.helpCenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.helpCenter.HelpCenterItem;
import com.ixtetix.app.fragment.helpCenter.HelpCenterFragment;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.helpCenter.HelpCenterAllQuestionListResponse;

import java.util.ArrayList;

import lib.hd.activity.base.BaseViewPagerActivity;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.ex.decor.DecorViewEx;

import org.json.JSONException;

/**
 * HelpSearchActivity
 * 搜索界面
 */
public class HelpSearchActivity extends BaseViewPagerActivity {
    /**
     * 搜索
     */
    private static final int KGetHelpCenterAllQuestion = 0x452;
    private EditText mEtSearch;
    private ImageView mIvClear;
    private TextView mTvCancel;
    private TextView mTvResult;
    /**
     * Divider below the search bar. Its height switches between the 1px edge while typing and the
     * calc_text_size_10 dimension after the result row is tapped.
     */
    private View mView;
    /**
     * Created and added in initData. Every list update goes through it.
     */
    private HelpCenterFragment mFragment;
    /**
     * Full question list searched on each edit. It stays null until the intent extra or the
     * network reply supplies it.
     */
    private ArrayList<HelpCenterItem> helpCenterItems;

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_help_center_search;
    }

    @Override
    public void initTitleBar() {
        goneView(getTitleBar());
    }

    @Override
    public void findViews() {
        super.findViews();
        mEtSearch = (EditText) findViewById(R.id.help_search_et_search);
        mIvClear = (ImageView) findViewById(R.id.help_search_iv_clear);
        mTvCancel = (TextView) findViewById(R.id.help_search_tv_cancel);
        mTvResult = (TextView) findViewById(R.id.help_search_tv_result);
        mView = findViewById(R.id.help_search_tv_view);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.help_search_iv_clear);
        setOnClickListener(R.id.help_search_tv_cancel);
        setOnClickListener(R.id.help_search_tv_result);
        // The result row starts hidden and appears only once the field has text.
        goneView(mTvResult);
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<HelpCenterItem> list = new ArrayList<>();
                // Non-empty text thins the divider and shows the row labelled with the text in
                // quotes, then rebuilds the match list from scratch.
                if (s.length() > 0) {
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.item_edge_1px));
                    mView.setLayoutParams(params2);
                    showView(mTvResult);
                    mTvResult.setText(String.format("搜索%s", "“" + mEtSearch.getText().toString() + "”"));
                    if (helpCenterItems != null && helpCenterItems.size() > 0) {
                        //每次清除list中的数据
                        list.clear();
                        for (int i = 0; i < helpCenterItems.size(); i++) {
                            String question = helpCenterItems.get(i).getString(HelpCenterItem.THelpItem.question);
                            // String.contains is case-sensitive and literal, so typing "Pay"
                            // matches "Pay online" but not "pay online". Matches are new items
                            // holding only the question and id, so other fields of the source item
                            // do not reach the fragment.
                            if (question.contains(mEtSearch.getText().toString())) {
                                HelpCenterItem item = new HelpCenterItem();
                                item.save(HelpCenterItem.THelpItem.question, question);
                                item.save(HelpCenterItem.THelpItem.id, helpCenterItems.get(i).getString(HelpCenterItem.THelpItem.id));
                                list.add(item);
                            }
                        }
                        if (mFragment != null) {
                            // The typed text goes with the list, unlike the tap handler, which
                            // sends an empty keyword.
                            mFragment.upDateListData(list, mEtSearch.getText().toString());
                        }
                    }
                } else {
                    //输入框为空时清空结果
                    goneView(mTvResult);
                    // Emptying the field hides the row and hands the fragment an empty list, so
                    // clearing the text also clears the results.
                    mTvResult.setText("");
                    mEtSearch.getText().clear();
                    list.clear();
                    mFragment.upDateListData(list, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The fragment is added before the list is loaded, so later edits have a target even while
        // the network request is pending.
        mFragment = new HelpCenterFragment();
        add(mFragment);
        // Unchecked cast: the extra must be an ArrayList of HelpCenterItem, or a
        // ClassCastException is thrown here.
        helpCenterItems = (ArrayList<HelpCenterItem>) getIntent().getSerializableExtra("help_all_question");
        if (helpCenterItems == null) {
            exeNetworkRequest(KGetHelpCenterAllQuestion, NetworkRequestFactory.helpCenterAll());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.help_search_tv_cancel:
                finish();
                break;
            case R.id.help_search_iv_clear:
                // Clearing non-empty text fires afterTextChanged with empty text, which resets the
                // row and the fragment's list.
                mEtSearch.getText().clear();
                break;
            case R.id.help_search_tv_result:
                // Same matching as afterTextChanged but with an empty keyword. If the list is null
                // or empty, nothing changes and the row stays visible.
                ArrayList<HelpCenterItem> list = new ArrayList<>();
                if (helpCenterItems != null && helpCenterItems.size() > 0) {
                    for (int i = 0; i < helpCenterItems.size(); i++) {
                        String question = helpCenterItems.get(i).getString(HelpCenterItem.THelpItem.question);
                        if (question.contains(mEtSearch.getText().toString())) {
                            HelpCenterItem item = new HelpCenterItem();
                            item.save(HelpCenterItem.THelpItem.question, question);
                            item.save(HelpCenterItem.THelpItem.id, helpCenterItems.get(i).getString(HelpCenterItem.THelpItem.id));
                            list.add(item);
                        }
                    }
                    if (mFragment != null) {
                        mFragment.upDateListData(list, "");
                    }
                    // The divider grows to calc_text_size_10 height once results are committed,
                    // and the result row stays hidden until the next edit.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.calc_text_size_10));
                    mView.setLayoutParams(params);
                    goneView(mTvResult);
                }
                break;
        }
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        if (KGetHelpCenterAllQuestion == requestCode) {
            HelpCenterAllQuestionListResponse r = new HelpCenterAllQuestionListResponse();
            try {
                // A JSONException is only logged. The response object is returned either way, and
                // its isSucceed() decides the outcome.
                JsonParser.parseHelpCenterListResponse(response.getText(), r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return r;
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object ret) {
        super.onNetworkSuccess(requestCode, ret);
        if (KGetHelpCenterAllQuestion == requestCode) {
            HelpCenterAllQuestionListResponse r = (HelpCenterAllQuestionListResponse) ret;
            if (r.isSucceed()) {
                setViewState(DecorViewEx.TViewState.normal);
                // The loaded list is only stored. Text typed before it arrived is filtered on the
                // next edit or tap, not at this point.
                helpCenterItems = (ArrayList<HelpCenterItem>) r.getData();
            } else {
                setViewState(DecorViewEx.TViewState.failed);
            }
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        // Any network error, for the only request this screen makes, switches the view to the
        // failed state.
        setViewState(DecorViewEx.TViewState.failed);
    }
}
