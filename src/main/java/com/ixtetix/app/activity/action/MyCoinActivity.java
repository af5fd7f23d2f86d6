/*
 * Shows the user's coin balance above a paged list of coin detail entries, with day and month
 * counts in the header. The balance is set once in setViewsValue, from the launching intent or
 * from the stored user model. parseNetworkResponse keeps the reply's day and month counts in
 * fields, and onNetRefreshSuccess then writes them to the header, so parsing must come before that
 * callback. A coin-use dialog appears only until a saved config flag records that it was shown.
 */
package com.ixtetix.app.activity.action;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.adapter.action.MyCoinAdapter;
import com.ixtetix.app.bean.action.Coin;
import com.ixtetix.app.dialog.CoinUseDialog;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.network.response.action.MyCoinDetailResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.Utils;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.IListResponse;
import lib.self.utils.TextUtil;

import org.json.JSONException;

/** 我的积分 */
public class MyCoinActivity extends BaseSRListActivity<Coin> {
    /**
     * Header views, bound in findViews; setViewsValue and onNetRefreshSuccess use them.
     */
    private TextView mTvCount;
    private TextView mTvDCount;
    private TextView mTvMCount;

    /**
     * Day and month counts copied from the latest parsed reply; null until the first parse.
     */
    private String mDcount;
    private String mMCount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_coin;
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.my_coin_header_view;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_my_coin);
        // The right title text opens a web page with this same title and UrlUtil.score_url.
        Utils.addTitleTextViewRight(getTitleBar(), R.string.titlebar_my_coin_about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCoinActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.titlebar_my_coin_about));
                intent.putExtra("url", UrlUtil.score_url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        super.findViews();
        mTvCount = (TextView) findViewById(R.id.my_coin_tv_count);
        mTvDCount = (TextView) findViewById(R.id.my_coin_tv_day_count);
        mTvMCount = (TextView) findViewById(R.id.my_coin_tv_month_count);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // A non-empty count passed by the caller wins; if it is missing or empty, the stored user
        // model's hd_coin is shown.
        String myCoinCount = getIntent().getStringExtra("myCoinCount");
        if (!TextUtil.isEmpty(myCoinCount)) {
            mTvCount.setText(myCoinCount);
        } else {
            mTvCount.setText(String.valueOf(SpUser.getInstance().getUserModel().getHd_coin()));
        }

        // The flag defaults to false, so the dialog shows on the first visit only; it is saved
        // right after show(), so later visits skip it however the dialog is closed.
        if (!SpConfig.getInstance().getBoolean("show_coin_use", false)) {
            CoinUseDialog dialog = new CoinUseDialog(this);
            dialog.show();

            SpConfig.getInstance().save("show_coin_use", true);
        }
    }

    @Override
    public void getDataFromNet() {
        // Pages by the last item's id and the base page size; request id 0 is the only one used.
        exeNetworkRequest(0, NetworkRequestFactory.myCoinDetailList(getLastItemId(), getLimit()));
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MyCoinAdapter();
    }

    @Override
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.list_empty_view_my_coin, null);
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    @Override
    public IListResponse<Coin> parseNetworkResponse(int what, String rawData) throws JSONException {
        MyCoinDetailResponse response = new MyCoinDetailResponse();
        JsonParser.parseMyCoinDetail(rawData, response);
        // Read here because the response object is not kept; onNetRefreshSuccess reads the fields
        // afterwards.
        mDcount = response.getString(MyCoinDetailResponse.TMyCoinDetailResponse.dcount);
        mMCount = response.getString(MyCoinDetailResponse.TMyCoinDetailResponse.mcount);
        return response;
    }

    @Override
    public void onNetRefreshSuccess() {
        // Only this refresh callback updates the day and month views, so loading more pages leaves
        // them unchanged.
        super.onNetRefreshSuccess();
        mTvDCount.setText(mDcount);
        mTvMCount.setText(mMCount);
    }
}
