/*
 * Shared list setup for the coupon tabs: subclasses supply getDataFromNet, while this class fixes
 * the layout, hides the title bar, adds a 17dp header spacer, shows a coupon empty view, renders
 * rows with CouponAdapter and parses every list reply into a CouponListResponse.
 */
package com.ixtetix.app.fragment.action;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.action.CouponAdapter;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.action.CouponListResponse;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.IListResponse;
import lib.self.util.view.ViewUtil;

import org.json.JSONException;

public abstract class BaseCouponFragment extends BaseSRListFragment<Coupon>{


    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider;
    }

    @Override
    public void initTitleBar() {

        getTitleBar().gone();
    }

    @Override
    public void initData(){

    }

    @Override
    public View getHeaderView() {
        // The spacer counts as a list header, so click positions in subclasses must subtract
        // getHeaderViewsCount.
        return ViewUtil.inflateSpaceViewByDp(17);
    }

    @Override
    public View getFooterEmptyView() {
        return inflate(R.layout.list_empty_view_coupon, null);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new CouponAdapter();
    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        // Paging keys on the last item's id, which is why subclasses pass getLastItemId rather
        // than an offset.
        return ParamsEx.ListParams.TListPageUpType.last_item_id;
    }

    @Override
    public IListResponse<Coupon> parseNetworkResponse(int what, String text) throws JSONException {

        CouponListResponse response = new CouponListResponse();

        JsonParser.parseCouponList(text, response);

        return response;
    }

}
