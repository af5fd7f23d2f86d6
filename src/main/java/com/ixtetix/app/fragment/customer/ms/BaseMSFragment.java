/*
 * Shared base for the micro-shop customer tabs. It lists MSCustomer items parsed from JSON through
 * MSCustomerAdapter and hides the title bar. Its three-line empty view takes its text and button
 * target from the stored user's shop state. updateUser and onClick check that state in the same
 * order: no store, then no products, then a shop ready to share. getDataFromNet does nothing here,
 * so each subclass supplies its own request, and unlike the imported tabs the item menu has no
 * delete entry.
 */
package com.ixtetix.app.fragment.customer.ms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.microShop.share.MSShareShopActivity;
import com.ixtetix.app.adapter.microShop.MSCustomerAdapter;
import com.ixtetix.app.bean.microShop.MSCustomer;
import com.ixtetix.app.fragment.customer.BaseCustomerFragment;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.microShop.MSCustomerResponse;
import com.ixtetix.app.sp.SpUser;

import java.util.ArrayList;

import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public abstract class BaseMSFragment extends BaseCustomerFragment<MSCustomer> {

    @Override
    public void initData() {
        setType(3);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    /**
     * Assigned in findViews and written by updateUser, so updateUser must not run before
     * findViews.
     */
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvGetCustomer;

    @Override
    public void findViews() {
        super.findViews();

        mTvTitle = (TextView) findViewById(R.id.ms_customer_empty_documentary_tv_title);
        mTvContent = (TextView) findViewById(R.id.ms_customer_empty_documentary_tv_content);
        mTvGetCustomer = (TextView) findViewById(R.id.ms_customer_empty_documentary_tv_get);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        setOnClickListener(R.id.ms_customer_empty_documentary_tv_get);

        updateUser();
    }

    @Override
    public View getFooterEmptyView() {

        return inflate(R.layout.ms_customer_empty_documentary, null);
    }

    String getFooterEmptyViewContent() {
        return "多多分享微店，客户才会变多哦！";
    }

    /**
     * Re-reads the stored user each time the tab becomes visible, so the empty view reflects the
     * current store and product flags; does nothing until initComplete() is true.
     */
    @Override
    protected void onVisible() {
        if (!initComplete()) return;

        updateUser();
    }

    @Override
    public void getDataFromNet() {
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MSCustomerAdapter();
    }

    @Override
    public IListResponse<MSCustomer> parseNetworkResponse(int what, String json) throws JSONException {
        MSCustomerResponse resp = new MSCustomerResponse();
        JsonParser.parseMSCustomer(json, resp);
        return resp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_customer_empty_documentary_tv_get: {
                // With no stored user the click does nothing. The store check comes first, so a
                // user with neither a store nor products goes to MSCreateActivity, and sharing
                // opens only when both flags are set.
                UserModel model = SpUser.getInstance().getUserModel();
                if (model == null) break;
                if (!SpUser.getInstance().getBoolean(model.getIs_store())) {
                    startActivity(MSCreateActivity.class);
                } else if (!SpUser.getInstance().getBoolean(model.getIs_product())) {
                    startActivity(MSInfoActivity.class);
                } else {
                    startActivity(MSShareShopActivity.class);
                }
            }
            break;
        }
    }

    public boolean isFilingData() {
        return false;
    }

    /**
     * Returns two entries only, pin toggle then archive toggle; for example, an unpinned customer
     * in the filing tab gets 置顶, 取消归档.
     */
    @Override
    protected ArrayList<String> contentList(@NonNull MSCustomer object) {
        ArrayList<String> list = new ArrayList<>();
        if (object.isTop()) {
            list.add("取消置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
        } else {
            list.add("置顶");
            if (isFilingData()) {
                list.add("取消归档");
            } else {
                list.add("归档");
            }
        }
        return list;
    }

    /**
     * Only the third branch uses getFooterEmptyViewContent and hides the content line, so a
     * subclass's empty message appears only once the user has both a store and products. With a
     * null user the texts are left unchanged.
     */
    private void updateUser() {
        UserModel model = SpUser.getInstance().getUserModel();
        if (model != null) {
            if (!SpUser.getInstance().getBoolean(model.getIs_store())) {
                mTvTitle.setText("您还没有微店客户哦");
                mTvContent.setText("开通微店并添加微店产品就有新的订单来源");
                mTvGetCustomer.setText("马上开通微店");
            } else if (!SpUser.getInstance().getBoolean(model.getIs_product())) {//未添加
                mTvTitle.setText("您还没有微店客户哦");
                mTvContent.setText("添加微店产品就有新的订单来源了");
                mTvGetCustomer.setText("马上添加产品");
            } else {
                mTvTitle.setText(getFooterEmptyViewContent());
                goneView(mTvContent);
                mTvGetCustomer.setText("马上分享微店");
            }
        }
    }

}
