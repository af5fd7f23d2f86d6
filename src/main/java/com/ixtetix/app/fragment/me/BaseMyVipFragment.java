/*
 * Shows a paged, pull-to-refresh list of one kind of card, where the kind comes from the subclass
 * through getCardType. initData stores that kind in mCardType. Both the adapter and the list
 * request read mCardType, so they would see 0 if called before initData. Each response is parsed
 * into a GetMyVipResponse, passed to the subclass hook getResponseData and then returned to the
 * base list. Tapping an item opens a details screen with the card id and kind, except when the
 * kind is 1.
 */
package com.ixtetix.app.fragment.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.UsingTheDetailsActivity;
import com.ixtetix.app.adapter.vip.MyVipAdapter;
import com.ixtetix.app.bean.vip.MyVip;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.GetMyVipResponse;
import com.ixtetix.app.utils.Utils;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.ParamsEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public abstract class BaseMyVipFragment extends BaseSRListFragment<MyVip> {
    /**
     * Kind whose items ignore taps. The field is private, so a subclass field with the same name
     * does not change this check.
     */
    private final int mVcd = 1;
    protected int mCardType;

    @Override
    public int getContentViewId() {
        return R.layout.sr_list_layout_no_divider_bg_f0f0f0_paddingtop_15dp;
    }

    @Override
    public void initData() {
        mCardType = getCardType();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public View getFooterEmptyView() {
        return Utils.getSRListEmptyView(R.string.empty_vip);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MyVipAdapter(mCardType);
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMyVipList(mCardType, getOffset(), getLimit()));
    }

    @Override
    public IListResponse<MyVip> parseNetworkResponse(int what, String json) throws JSONException {
        GetMyVipResponse response = new GetMyVipResponse();
        JsonParser.parseGetVpk(json, response);

        // Runs the subclass hook on the parsed response before it is returned to the base list.
        getResponseData(response);

        return response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mCardType == mVcd) {
            return;
        }
        MyVip bean = getData().get(position);

        Intent intent = new Intent(getContext(), UsingTheDetailsActivity.class);
        intent.putExtra("card_id", bean.getInt(MyVip.TMyVip.card_id));
        intent.putExtra("card_type", mCardType);
        startActivity(intent);

    }

    @Override
    public ParamsEx.ListParams.TListPageUpType getListPageUpType() {
        return ParamsEx.ListParams.TListPageUpType.page;
    }


    public abstract void getResponseData(GetMyVipResponse response);

    public abstract int getCardType();
}
