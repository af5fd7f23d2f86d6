/*
 * Detail screen built on the shared order detail activity, opened from the list with "oid" and
 * "order_data" extras. The submit button checks the current user's real-name verification status.
 * The wait, never and failed statuses only show dialogs, while pass sets requestType to 2 and
 * calls getDataFromNet. getDataFromNet uses requestType to choose between loading the detail by
 * orderId under code 0 and fetching by the "oid" extra under code 2. onRefreshResponse passes each
 * reply, with the original list item, to OrderMgr.afterGetTAO with false.
 */
package com.ixtetix.app.activity.tao;

import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.order.BaseOrderDetailActivity;
import com.ixtetix.app.bean.order.OrderMgr;
import com.ixtetix.app.dialog.TipDialog;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;

import lib.self.ex.decor.DecorViewEx;

public class TAODetailActivity extends BaseOrderDetailActivity {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_common_submit_btn:
                // Statuses other than these four fall through with no dialog and no request.
                switch (App.getAppUser().getStatus()) {

                    case wait:
                        TipDialog dialog1 = new TipDialog(this);
                        dialog1.setButtonText(R.string.order_close);
                        dialog1.setContent("实名认证审核中！");
                        dialog1.show();
                        break;
                    case never: {
                        CommonDialog dialog = OrderMgr.creatDialog(this, "未实名认证！", "去认证", "以后再说");
                        dialog.setOnDialogClickListener(new RealNameVerifyListener(this));
                        dialog.show();
                    }
                    break;
                    case failed: {
                        CommonDialog dialog = OrderMgr.creatDialog(this, "实名认证未通过！", "去认证", "以后再说");
                        dialog.setOnDialogClickListener(new RealNameRetryListener(this));
                        dialog.show();
                    }
                    break;
                    case pass:
                        // Setting requestType to 2 before the call makes getDataFromNet take its
                        // second branch.
                        requestType = 2;
                        getDataFromNet();
                        break;
                }
                // Logged on every submit tap, including taps that only show a dialog.
                onEvent("OrderPageSeckillAmount");
                break;

            default:
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        // Code 0 loads the detail with the whole page in loading state. Any other requestType
        // shows a loading dialog over the visible page and uses code 2.
        if (requestType == 0) {
            setViewState(DecorViewEx.TViewState.loading);
            exeNetworkRequest(0, NetworkRequestFactory.newFindCustomersDetial(orderId));
        } else {
            showLoadingDialog();
            exeNetworkRequest(2, NetworkRequestFactory.getFindCustomersOrder(getIntent().getStringExtra("oid"), null, null));
        }
    }

    @Override
    protected void onRefreshResponse(ApiResponse data) {
        // The false flag and the serialized list item are passed through to OrderMgr.afterGetTAO.
        // The list screen passes true for its own call.
        OrderMgr.afterGetTAO(this,
                data ,
                false ,
                getIntent().getSerializableExtra(
                        "order_data"));
    }
}
