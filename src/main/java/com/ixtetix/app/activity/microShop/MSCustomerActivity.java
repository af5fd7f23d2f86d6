/*
 * Lists customer applications through the swipe-refresh list base class. getDataFromNet requests
 * the list, parseNetworkResponse turns the reply into an MSCustomerResponse, and MSCustomerAdapter
 * renders the items. When the list is empty, a footer explains why, based on whether the user has
 * added a product, and its "from" link opens an explanation dialog.
 */
package com.ixtetix.app.activity.microShop;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.microShop.MSCustomerAdapter;
import com.ixtetix.app.bean.DialogData;
import com.ixtetix.app.bean.microShop.MSCustomer;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.microShop.MSCustomerResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.activity.base.BaseSRListActivity;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class MSCustomerActivity extends BaseSRListActivity<MSCustomer> {
    @Override
    public void initData() {

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_customer_apply);
    }

    @Override
    public View getFooterEmptyView() {
        View itemView = getLayoutInflater().inflate(R.layout.ms_customer_empty, null);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.ms_customer_empty_tv_title);
        TextView tvContent = (TextView) itemView.findViewById(R.id.ms_customer_empty_tv_content);
        TextView tvFrom = (TextView) itemView.findViewById(R.id.ms_customer_empty_tv_from);
        // The footer text depends on a stored boolean looked up with the user model's is_product
        // value as key. False prompts adding a product; true asks for patience and more sharing.
        boolean isAddProduct = SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product());
        if (!isAddProduct) {
            tvTitle.setText("您还未添加微店产品");
            tvContent.setText("客户无法向您申请，您将失去获得客户申请的机会哦~");
        } else {
            tvTitle.setText("客户正以光速赶来，请耐心等待");
            tvContent.setText("分享次数越多，获得客户申请的机会越大哦~");
        }
        // Only the "from" link gets a listener here, and tapping it shows the explanation dialog
        // through onClick.
        tvFrom.setOnClickListener(this);
        return itemView;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.msCustomerApply());
    }

    @Override
    public MultiAdapterEx initAdapter() {
        return new MSCustomerAdapter();
    }

    @Override
    public IListResponse<MSCustomer> parseNetworkResponse(int what, String text) throws JSONException {
        MSCustomerResponse response = new MSCustomerResponse();
        JsonParser.parseMSCustomer(text, response);
        return response;
    }

    @Override
    public void onClick(View v) {
        // The view id is not checked, so any click delivered here builds the same one-button
        // explanation dialog through DialogUtil.
        DialogData dialogData = new DialogData();
        dialogData.save(DialogData.TDialogData.content, "您在微店中添加产品，然后分享微店；客户将在线向您申请贷款；成为您的意向客户");
        dialogData.save(DialogData.TDialogData.btn_right, "我知道了");
        DialogUtil.getDialog(this, dialogData);
    }
}
