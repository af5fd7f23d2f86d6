/*
 * Detail screen for a real-time order, whose submit button tries to claim the order. A user whose
 * status is not pass gets a real-name verification dialog. Otherwise a free order goes straight to
 * the claim request, and a paid order first shows a dialog built from the footer's free-ticket
 * flag and alert message. getDataFromNet chooses between the full load and the claim request by
 * requestType, and the claim reply goes to OrderMgr.getOrderAfter.
 */
package com.ixtetix.app.activity.order;

import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.order.OrderMgr;
import com.ixtetix.app.dialog.CommonDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.ApiResponse;

import lib.self.ex.decor.DecorViewEx;

public class OrderInTimeDetailActivity extends BaseOrderDetailActivity {
	/**
	 * Same value as the base refreshRequestCode, so storing it in requestType sends getDataFromNet
	 * into the claim branch.
	 */
	protected final int detailRequestCode = 2;
	private final String flagOn = "1";
	private final String flagOff = "0";

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.order_common_submit_btn:
			if (App.getAppUser().getStatus() != User.TCheckStatus.pass) {
				CommonDialog dialog = OrderMgr.creatDialog(this, "您还未实名认证！实名认证后才能抢单哦~", "实名认证", "以后再说");
				dialog.setOnDialogClickListener(new RealNameDialogListener(this));
				dialog.show();
			} else {
				// isFree and freeTicket come from the footer in onNetworkSuccess, so this path
				// relies on a completed detail load.
				if (isFree) {
					requestType = detailRequestCode;
					getDataFromNet();
				} else {
					if (freeTicket) {
						CommonDialog dialog = OrderMgr.creatDialog(this, alertMsg, "使用免单券", "使用卡包");
						dialog.setOnDialogClickListener(new FreeTicketDialogListener(this));
						dialog.show();
						dialog.setCanceledOnTouchOutside(false);
					} else {
						CommonDialog dialog = OrderMgr.creatDialog(this, alertMsg, "确定", "取消");
						dialog.setOnDialogClickListener(new PayConfirmDialogListener(this));
						dialog.show();
					}
				}
			}

			// Logged on every submit click, whichever dialog or request the branches above chose.
			onEvent("OrderPageSeckillAmount");
			break;

		default:
			break;
		}
	}

	@Override
	public void getDataFromNet() {
		if (requestType == 0) {
			setViewState(DecorViewEx.TViewState.loading);
			exeNetworkRequest(loadRequestCode, NetworkRequestFactory.newOrderInTimeDetail(orderId));
		} else {
			showLoadingDialog();
			// flagOff "0" is parsed to the int 0 for the claim request.
			exeNetworkRequest(refreshRequestCode, NetworkRequestFactory.getOrder(getIntent().getStringExtra("oid"), Integer.parseInt(flagOff)));
		}

	}

	@Override
	protected void onRefreshResponse(ApiResponse apiResponse) {
		OrderMgr.getOrderAfter(this, apiResponse, false, getIntent().getSerializableExtra("order_data"));
	}

}
