/*
 * Shared list screen for record entries. Subclasses choose the request in getDataFromNet, and each
 * response text is parsed into an AllRecordResponse whose rows AllRecordAdapter displays. Tapping
 * a row of the buy type opens a usage detail screen for its card. When the list is empty, a footer
 * with a reminder and a button leads to the order list.
 */
package com.ixtetix.app.fragment.Record;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.vip.UsingTheDetailsActivity;
import com.ixtetix.app.adapter.vip.AllRecordAdapter;
import com.ixtetix.app.bean.vip.AllRecord;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.vip.AllRecordResponse;
import com.ixtetix.app.utils.ActivityUtil;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public abstract class BaseRecordFragment extends BaseSRListFragment<AllRecord> {
    private final String KEmptyViewReminder = "免费单、优质单、海量订单等你抢！";
    /**
     * Type value that marks a row as a buy record; only rows with this type react to a tap.
     */
    private final int KBuyRecord = 2;


    @Override
    public View getHeaderView() {
       // Header layout shown above the list for every record subclass.
       return inflate(R.layout.base_record_headerview,null);
    }

    @Override
    public void initTitleBar() {
        // The title bar is hidden because these lists sit inside a host screen.
        getTitleBar().gone();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Routes clicks on the empty-state button to onClick below.
        setOnClickListener(R.id.list_empty_view_get_order);
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new AllRecordAdapter();
    }

    /**
     * Left empty so each subclass sends its own request.
     */
    @Override
    public void getDataFromNet() {
    }

    @Override
    public IListResponse<AllRecord> parseNetworkResponse(int what, String text) throws JSONException {
        AllRecordResponse response = new AllRecordResponse();
        // The parser fills the response in place; a JSONException is passed on to the caller.
        JsonParser.parseAllRecord(text, response);
        return response;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AllRecord allRecord = getData().get(position);
        // Rows of any other type ignore the tap.
        if (allRecord.getInt(AllRecord.TAllRecord.type) == KBuyRecord) {
            Intent intent = new Intent(App.ct(), UsingTheDetailsActivity.class);
            // The detail screen gets the row's card_type and card_id as extras under these keys.
            intent.putExtra("card_type", allRecord.getInt(AllRecord.TAllRecord.card_type));
            intent.putExtra("card_id", allRecord.getInt(AllRecord.TAllRecord.card_id));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_empty_view_get_order:
                //去接单页面
                ActivityUtil.getInstance().startOrderList(getActivity(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public View getFooterEmptyView() {
        // Inflates the empty-list footer and replaces its reminder text with KEmptyViewReminder.
        View v = inflate(R.layout.list_empty_view_record, null);
        ((TextView) v.findViewById(R.id.list_empty_reminder)).setText(KEmptyViewReminder);
        return v;
    }
}
