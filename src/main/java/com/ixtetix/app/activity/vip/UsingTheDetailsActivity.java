/*
 * Shows how one card has been used: a header summarising the card above a paged list of usage
 * records. initData reads the "card_type" and "card_id" extras and shows the loading state.
 * getDataFromNet fetches one page at a time, and parseNetworkResponse builds a
 * UsingTheDetailsResponse. onNetworkSuccess takes that same response and fills the header from it,
 * hiding two header sections when the card type equals KVipType. When the list is empty, a button
 * opens the order list with an order_type that depends on the card type.
 */
package com.ixtetix.app.activity.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.vip.UsingTheDetailsAdapter;
import com.ixtetix.app.bean.vip.UsingTheDetails;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.vip.UsingTheDetailsResponse;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

/**
 * 我的VIP --> 卡券使用详情
 */
public class UsingTheDetailsActivity extends BaseSRListActivity {

    /**
     * Compared with KVipType in onNetworkSuccess and onClick to choose the header layout and the
     * order_type.
     */
    private int mCardType;
    private int mCardId;

    private View mLayoutHeader;
    private View mLayoutOne;
    private View mLayoutThree;
    private TextView cardNameView;
    private TextView cardExplainView;
    private TextView useStatusView;
    private TextView usedDescView;
    private TextView usedNumView;
    private TextView usedUnitView;
    private TextView restCardDescView;
    private TextView restCardNumView;
    private TextView restUnitView;
    private TextView buyDateDescView;
    private TextView buyDateView;
    private TextView expiryDateDescView;
    private TextView expiryDateView;

    private final String KVcdEmptyContent = "海量会员优质客户等你抢！";
    private final String KVpkEmptyContent = "海量金牌优质客户等你抢！";

    private final String KDescInUse = "使用中";
    private final String KDescUnused = "未使用";
    private final String KDescUsedUp = "已用完";
    private final String KDescExpired = "已过期";

      /**
       * These are the use_status codes sent by the server. Any other code leaves the status
       * view's text and background as the layout defines them.
       */
      private final int KStatusInUse = 1;
      private final int KStatusUnused = 2;
      private final int KStatusUsedUp = 3;
      private final int KStatusExpired = 4;

    /**
     * The card_type value for which the usage and purchase-date sections are hidden and order_type
     * 2 is sent.
     */
    private final int KVipType = 1;


    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider_bg_f0f0f0;
    }

    @Override
    public View getHeaderView() {
        View headerView = inflate(R.layout.activity_using_the_details_header, null);
        // The header is made non-clickable, so taps on it are not handled as clicks.
        headerView.setClickable(false);
        return headerView;
    }

    @Override
    public View getFooterView() {
        return inflate(R.layout.activity_using_the_details_footer, null);
    }

    @Override
    public void initData() {
        // Both extras default to 1, so a missing card_type is treated as the VIP type.
        mCardType = getIntent().getIntExtra("card_type", 1);
        mCardId = getIntent().getIntExtra("card_id", 1);
        // The loading state stays until a response arrives.
        setViewState(DecorViewEx.TViewState.loading);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_my_vip_using_the_details);
    }

    @Override
    public void findViews() {
        super.findViews();

        mLayoutHeader = findViewById(R.id.activity_using_the_details_header_layout);
        // mLayoutOne and mLayoutThree are hidden for VIP cards in onNetworkSuccess.
        mLayoutOne = findViewById(R.id.activity_using_the_details_header_layout_one);
        mLayoutThree = findViewById(R.id.activity_using_the_details_header_layout_three);
        // These fields point into the header layout. The name, status, remaining-card and expiry
        // views are filled for every card type; the explanation, usage and purchase-date views
        // only for non-VIP cards.
        cardNameView = (TextView) findViewById(R.id.item_type_three_three_text_tv1);
        cardExplainView = (TextView) findViewById(R.id.item_type_three_three_text_tv2);
        useStatusView = (TextView) findViewById(R.id.item_type_three_three_text_tv3);
        usedDescView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_one_text_tv1);
        usedNumView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_one_text_tv2);
        usedUnitView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_one_text_tv3);
        restCardDescView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_two_text_tv1);
        restCardNumView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_two_text_tv2);
        restUnitView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_two_text_tv3);
        buyDateDescView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_three_text_tv1);
        buyDateView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_three_text_tv2);
        expiryDateDescView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_four_text_tv1);
        expiryDateView = (TextView) findViewById(R.id.activity_using_the_details_header_layout_four_text_tv2);
    }


    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Pull-to-refresh is off; data is only fetched again by paging or by onRetryClick.
        setRefreshEnable(false);
        // This button sits in the empty view built by getFooterEmptyView.
        setOnClickListener(R.id.using_the_details_empty_get_order);
    }

    // 设置适配器
    @Override
    public MultiAdapterEx initAdapter() {
        return new UsingTheDetailsAdapter();
    }

    /*
     * 网络请求
     */
    @Override
    public void getDataFromNet() {
        // Request code 333; offset and limit come from the base class and are page-based because
        // of getListPageUpType.
        exeNetworkRequest(333, NetworkRequestFactory.getMyVipUseDetails(mCardType, mCardId, getOffset(), getLimit()));
    }

    @Override
    public IListResponse<UsingTheDetails> parseNetworkResponse(int what, String resultCode) throws JSONException {
        UsingTheDetailsResponse res = new UsingTheDetailsResponse();

        JsonParser.parseUsingTheDetails(resultCode, res);
        return res;
    }

    @Override
    public void onNetworkSuccess(int what, Object resultObj) {
        // The base class handles the response first. The header is then filled from the same
        // object, and the cast holds because parseNetworkResponse always builds a
        // UsingTheDetailsResponse.
        super.onNetworkSuccess(what, resultObj);

        UsingTheDetailsResponse res = (UsingTheDetailsResponse) resultObj;
        // On failure the header is left as it was and only the server's error text is shown.
        if (res.isSucceed()) {
            // The header is revealed only after a successful response.
            showView(mLayoutHeader);
            if (mCardType == KVipType) {
                // vip
                goneView(mLayoutOne);
                goneView(mLayoutThree);
            } else {
                cardExplainView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.card_explain));
                usedDescView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.is_used_desc));
                usedNumView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.is_used_num));
                usedUnitView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.is_used_unit));
                buyDateDescView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.buy_date_desc));
                buyDateView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.buy_date));
            }
            // The name, remaining count and expiry fields are filled for every card type.
            cardNameView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.card_name));
            restCardDescView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.rest_card_desc));
            restCardNumView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.rest_card_num));
            restUnitView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.rest_unit));
            expiryDateDescView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.expiry_date_desc));
            expiryDateView.setText(res.getString(UsingTheDetailsResponse.TUsingTheDetailsResponse.expiry_date));

            // The status code picks both text and background colour; for example 3 shows "已用完" on
            // my_vip_card_bg_three.
            int state = res.getInt(UsingTheDetailsResponse.TUsingTheDetailsResponse.use_status);
            if (state == KStatusInUse) {
                // 使用中
                useStatusView.setText(KDescInUse);
                useStatusView.setBackgroundColor(getResources().getColor(R.color.my_vip_card_bg_one));
            } else if (state == KStatusUnused) {
                // 未使用
                useStatusView.setText(KDescUnused);
                useStatusView.setBackgroundColor(getResources().getColor(R.color.my_vip_card_bg_two));
            } else if (state == KStatusUsedUp) {
                //已经用完
                useStatusView.setText(KDescUsedUp);
                useStatusView.setBackgroundColor(getResources().getColor(R.color.my_vip_card_bg_three));
            } else if (state == KStatusExpired) {
                // 已经过期
                useStatusView.setText(KDescExpired);
                useStatusView.setBackgroundColor(getResources().getColor(R.color.my_vip_card_bg_four));
            }
        } else {
            showToast(res.getError());
        }
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
        // Only the empty-view button is handled; other clicks do nothing.
        if (v.getId() == R.id.using_the_details_empty_get_order) {
            // 去下单
            Bundle bl = new Bundle();
            if (mCardType == KVipType) {
                // order_current is 0 in both branches; only order_type differs (2 for VIP cards, 1
                // otherwise).
                bl.putInt("order_current", 0);
                bl.putInt("order_type", 2);
            } else {
                bl.putInt("order_current", 0);
                bl.putInt("order_type", 1);
            }

            ActivityUtil.getInstance().startOrderList(this, bl);
        }

    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Makes the list page by page number, which getOffset feeds into the request.
        return ParamsEx.ListParams.TListPageUpType.page;
    }


    // 添加emptyView
    @Override
    public View getFooterEmptyView() {
        // Inflated with the application context from App.ct() and no parent; the title comes from
        // getEmptyText for the current card type.
        View view = LayoutInflater.from(App.ct()).inflate(R.layout.using_the_details_empty, null);
        TextView emptyTitle = (TextView) view.findViewById(R.id.using_the_details_empty_title);
        emptyTitle.setText(getEmptyText(mCardType));

        return view;
    }

    /*
     * 获取EmptyView的显示文字
     */
    public String getEmptyText(int type) {
        return "";
    }

    @Override
    public boolean onRetryClick() {
        // When the base class does not take the retry itself, the request is sent again directly;
        // true is always returned so the click counts as handled.
        if (!super.onRetryClick()) {
            getDataFromNet();
        }

        return true;
    }
}
