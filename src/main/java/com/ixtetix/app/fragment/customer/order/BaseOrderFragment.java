/*
 * Base list page for the order tabs: it shows rows through an OrderInTimeAdapter and parses every
 * network reply into an OrderInTimeResponse. Tapping a row opens the order detail screen.
 * Long-pressing a row builds a menu from the row's pin flag and from isArchiveMode. The base
 * getDataFromNet is empty, so each tab subclass supplies its own request, and may also override
 * isArchiveMode and getEmptyPrompt. The empty view comes from the shared order layout, and
 * setViewsValue routes its action button to the subclass's onClick.
 */
package com.ixtetix.app.fragment.customer.order;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.adapter.order.OrderInTimeAdapter;
import com.ixtetix.app.bean.Extra;
import com.ixtetix.app.bean.order.OrderAndTaoListItemData;
import com.ixtetix.app.fragment.customer.BaseCustomerFragment;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderInTimeResponse;

import java.util.ArrayList;

import lib.self.adapter.AdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class BaseOrderFragment extends BaseCustomerFragment<OrderAndTaoListItemData> {

    @Override
    public AdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        setType(1);
    }

    /**
     * Long-press menu: pin / unpin, then archive / unarchive.
     */
    @Override
    protected ArrayList<String> contentList(@NonNull OrderAndTaoListItemData data) {
        // The list always has two entries: the first depends on data.isTop() and the second on
        // isArchiveMode(). For example, a pinned row on the archive tab gives unpin first and
        // unarchive second.
        ArrayList<String> ret = new ArrayList<>();

        if (data.isTop()) {
            ret.add("取消置顶");

            if (isArchiveMode()) {
                ret.add("取消归档");
            } else {
                ret.add("归档");
            }
        } else {
            ret.add("置顶");

            if (isArchiveMode()) {
                ret.add("取消归档");
            } else {
                ret.add("归档");
            }
        }

        return ret;
    }

    /**
     * initAdapter delegates here, so a subclass can swap the adapter by overriding only this
     * method.
     */
    public AdapterEx<OrderAndTaoListItemData, ?> createAdapter() {
        return new OrderInTimeAdapter();
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        super.findViews();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setOnClickListener(R.id.list_empty_view_order_iv_get);
    }

    /**
     * Empty on purpose in the base, which loads nothing, so every concrete tab must override this
     * to issue its order-list request.
     */
    @Override
    public void getDataFromNet() {
    }

    @Override
    public View createEmptyView() {
        View ret = inflate(R.layout.list_empty_view_order, null);
        ((TextView) ret.findViewById(R.id.list_empty_task)).setText(getEmptyPrompt());

        // Only the list_empty_task text, filled from getEmptyPrompt(), stays visible in the empty
        // view.
        goneView(ret.findViewById(R.id.list_empty_prompt));

        return ret;
    }

    /**
     * The button is looked up by id among the fragment's views; TAOListFragment uses this to
     * relabel it and give it its own click target.
     */
    TextView getEmptyActionView() {
        return (TextView) findViewById(R.id.list_empty_view_order_iv_get);
    }

    String getEmptyPrompt() {
        return "快来抢单，让您的客户越来越多吧！";
    }

    @Override
    public void onItemClick(View v, int index) {
        // The clicked row's oid is passed to the detail screen, and the extra flag tells that
        // screen it was opened from the order list.
        Intent intent = OrderInfoAndUserFollowActivity.getInstance(App.ct(), getItem(index).getString(OrderAndTaoListItemData.TOrderAndTaoListData.oid));
        intent.putExtra(Extra.KFromOrderList, true);

        startActivity(intent);
    }

    @Override
    public IListResponse<OrderAndTaoListItemData> parseNetworkResponse(int taskId, String data) throws JSONException {
        OrderInTimeResponse ret = new OrderInTimeResponse();
        JsonParser.parse(data, ret);

        return ret;
    }

    /**
     * False here, so the menu offers "archive"; OrderListFilingFragment returns true to offer
     * "unarchive" instead.
     */
    public boolean isArchiveMode() {
        return false;
    }

}
