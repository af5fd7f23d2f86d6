/*
 * Shows the user's expired coupons as a paged pull-to-refresh list whose loading, paging and
 * rendering are driven by the base list class through the hooks overridden here. getDataFromNet
 * asks for the coupon list with the fixed value 2 and the last loaded item's id.
 * parseNetworkResponse turns the raw reply into a CouponListResponse for CouponAdapter to display.
 */
package com.ixtetix.app.activity.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.CouponAdapter;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.action.CouponListResponse;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.IListResponse;
import lib.self.util.view.ViewUtil;

import org.json.JSONException;

/** 已过期优惠券 */
public class ExpiredCouponActivity extends BaseSRListActivity<Coupon> {
    @Override
    public void initTitleBar() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        getTitleBar().addBackIcon(R.drawable.titlebar_balk_back, this);
        getTitleBar().addTextViewMid(R.string.titlebar_coupons_expired, getResources().getColor(R.color.text_333));
    }

    @Override
    public void initData() {

    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new CouponAdapter();
    }

    @Override
    public View getHeaderView() {
        // Adds a 17 dp blank spacer above the first coupon.
        return ViewUtil.inflateSpaceViewByDp(17);
    }

    @Override
    public View getFooterEmptyView() {
        // Layout shown instead of rows when the reply has no coupons.
        return inflate(R.layout.list_empty_view_coupon, null);
    }

    @Override
    public void getDataFromNet() {
        // Request id 0 is the only one issued, so parseNetworkResponse ignores its what argument.
        exeNetworkRequest(0, NetworkRequestFactory.couponList(2, getLastItemId(), getLimit()));
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Next pages are keyed by the last item's id, matching getLastItemId() in getDataFromNet.
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    @Override
    public IListResponse<Coupon> parseNetworkResponse(int what, String rawData) throws JSONException {
        CouponListResponse response = new CouponListResponse();
        JsonParser.parseCouponList(rawData, response);
        return response;
    }
}
