/*
 * Shared base for the two imported-customer tabs. It lists Order items parsed from a JSON
 * order-list response through OrderCustomerAdapter. A header button and an empty-view button both
 * open OrderNumberAtLocalActivity once READ_CONTACTS is granted. Subclasses supply the network
 * request and may override isFilingData, which switches the long-press menu between archive and
 * unarchive, and getFooterEmptyViewContent, which sets the empty message. A SideBar lets the user
 * jump through the list by letter, and this code shows it only after a refresh that returns data.
 */
package com.ixtetix.app.fragment.customer.imported;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.adapter.order.OrderCustomerAdapter;
import com.ixtetix.app.bean.order.Order;
import com.ixtetix.app.fragment.customer.BaseCustomerFragment;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.order.OrderListResponse;

import java.util.ArrayList;

import lib.hd.view.SideBar;
import lib.network.bean.NetworkResponse;
import lib.self.adapter.AdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public abstract class BaseImportFragment extends BaseCustomerFragment<Order> {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_customer;
    }

    @Override
    public void initData() {
        setType(2);
    }

    @Override
    protected ArrayList<String> contentList(@NonNull Order object) {
        ArrayList<String> list = new ArrayList<>();
        if (object.isTop()) {
            list.add("取消置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
            list.add("删除");
        } else {
            list.add("置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
            list.add("删除");
        }
        return list;
    }

    /**
     * Default is false; the filing subclass overrides it to true, which makes contentList offer
     * 取消归档 instead of 归档.
     */
    public boolean isFilingData() {
        return false;
    }

    /**
     * Assigned in findViews, so it is null before that runs; in this class it is made visible only
     * by onNetRefreshSuccess.
     */
    private SideBar mSideBar;

    @Override
    public void findViews() {
        super.findViews();

        mSideBar = (SideBar) findViewById(R.id.order_customer_side_bar);
    }

    @Override
    public View getHeaderView() {
        return inflate(R.layout.customer_import_header, null);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        showHeaderView();

        setOnClickListener(R.id.customer_import_tv_add);
        setOnClickListener(R.id.list_empty_view_impotr_tv_get);

        mSideBar.setOnTouchLetterChangeListener(new SideBar.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(String letter) {
                // The touched letter is lowercased before comparing, so an order matches only if
                // its letter field is lowercase; the scan is linear over every loaded item.
                letter = letter.toLowerCase();
                for (int i = 0; i < getCount(); i++) {
                    Order order = getItem(i);
                    if (letter.equals(order.getString(Order.TOrder.letter))) {
                        // The first matching order ends the scan even when it is pinned
                        // (is_zhiding); in that case the list position does not change.
                        if (!order.getBoolean(Order.TOrder.is_zhiding)) {
                            setSelection(i);
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public View getFooterEmptyView() {
        View v = inflate(R.layout.list_empty_view_customer, null);

        ((TextView) v.findViewById(R.id.list_empty_task)).setText(getFooterEmptyViewContent());

        // Hides the shared layout's prompt line so the text from getFooterEmptyViewContent stands
        // alone.
        goneView(v.findViewById(R.id.list_empty_prompt));
        return v;
    }

    /**
     * Package-private hook so the filing subclass can replace the empty-list message.
     */
    String getFooterEmptyViewContent() {
        return "导入客户管理您的客户吧！";
    }

    @Override
    public AdapterEx initAdapter() {
        return new OrderCustomerAdapter();
    }

    @Override
    public IListResponse<Order> parseNetworkResponse(int what, String json) throws JSONException {
        OrderListResponse resp = new OrderListResponse();
        JsonParser.parseOrderListResponse(json, resp);
        return resp;
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse resp) {

        return super.onNetworkResponse(id, resp);
    }

    @Override
    public void onNetRefreshSuccess() {
        super.onNetRefreshSuccess();

        if (!isEmpty()) {
            showView(mSideBar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_import_tv_add:
            case R.id.list_empty_view_impotr_tv_get: {
                // The header add button and the empty-view button share this path. If
                // READ_CONTACTS is already granted, the local-contacts screen opens at once.
                // Otherwise the permission is requested with request code 3, and the answer
                // arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(OrderNumberAtLocalActivity.class);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 3);
                }
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 3) {
            // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked because
            // only one permission was requested.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                startActivity(OrderNumberAtLocalActivity.class);
            } else {
                showToast("访问通讯录功能被禁止，请在应用程序权限设置中开启");
            }
        }
        // The call to super runs for every request code, including 3.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
