/*
 * Lists unused coupons and redeems one when tapped. A coupon whose type unit id equals
 * KRedBagGetFlow sends request 8 behind a loading dialog; other coupons open their exchange URL.
 * Request 8's reply is parsed into a BaseModel in onNetworkResponse, then onNetworkSuccess either
 * shows its error or broadcasts wipeRefreshCoupon, reloads this list and builds a confirmation
 * dialog.
 */
package com.ixtetix.app.fragment.action;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.action.Coupon;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;

import lib.hd.bean.Unit;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;

import org.json.JSONException;

public class UnusedCouponFragment extends BaseCouponFragment {

	@Override
	public void getDataFromNet() {
		// Filter 0 selects this tab's coupons; request id 0 is left to the base class handling.
		exeNetworkRequest(0, NetworkRequestFactory.couponList(0,
				getLastItemId(), getLimit()));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		super.onItemClick(parent, v, position, id);

		// position counts the list header (the 17dp space); the data starts after it.
		Coupon item = getItem(position - getLv().getHeaderViewsCount());
		Unit unit = (Unit) item.getSerializable(Coupon.TCoupon.type);
		// Type id 15 redeems over the network; any other type is handed to the activity router by
		// its exchange_url.
		if (unit.getInt(Unit.TUnit.id) == KRedBagGetFlow) {
			showLoadingDialog();
			// The loading dialog opened here is closed in the case 8 branches of both
			// onNetworkSuccess and onNetworkError.
			exeNetworkRequest(8,
					NetworkRequestUtils.getFlow(item.getString(Coupon.TCoupon.id)));
		} else {
			try {
				// If reading exchange_url throws, the trace is printed and no page opens.
				ActivityUtil.getInstance().startActivityByUrl(getActivity(),
						item.getString(Coupon.TCoupon.exchange_url));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private final int KRedBagGetFlow = 15;

	@Override
	public Object onNetworkResponse(int id, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());
		switch (id) {
		case 8:
			BaseModel baseModel = new BaseModel();
			try {
				// On a parse failure the exception is only logged and the model is still returned,
				// so onNetworkSuccess decides by its isSucceed value.
				JsonParserUtil.getGlobalDetailObject(nr.getText(), baseModel);
			} catch (JSONException e) {
				LogMgr.e(TAG, e);
			}
			return baseModel;
		default:

			return super.onNetworkResponse(id, nr);
		}
	}

	@Override
	public void onNetworkError(int id, NetError error) {
		// Base error handling runs for every id first; only request 8 adds the dialog dismissal
		// and toast.
		super.onNetworkError(id, error);

		switch (id) {
		case 8:
			dismissLoadingDialog();
			showToast("网络异常请稍后重试！");
			break;
		}
	}

	@Override
	public void onNetworkSuccess(int id, Object result) {
		switch (id) {
		case 8:
			dismissLoadingDialog();
			BaseModel baseModel = (BaseModel) result;
			if (baseModel.isSucceed()) {
				// The broadcast makes UsedCouponFragment reload its list as well.
				GlobalNotifier.getInstance().publish(
						GlobalNotifier.TNotifyType.wipeRefreshCoupon);
				refresh();
				onDilaogLoaction();
			} else {
				showToast(baseModel.getError());
			}
			break;
		default:
			super.onNetworkSuccess(id, result);
			break;
		}
	}

	// 提示兑换成功对话框
	private GlobalDialog mLoactionDialog;

	/**
	 * Builds the success dialog, blocks dismissal by outside touch, and closes it on either
	 * confirm or cancel.
	 */
	private void onDilaogLoaction() {
		mLoactionDialog = DialogUtil.getDoubleBtnDialog(getActivity(), "兑换成功",
				"", getString(R.string.dialog_confirm));
		mLoactionDialog.setCanceledOnTouchOutside(false);
		mLoactionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface mDialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					mLoactionDialog.setCancelable(false);
				}
				return false;
			}

		});
		mLoactionDialog
				.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

					@Override
					public void onDialogClick(BaseDialog.TDialogClickEvent event) {
						switch (event) {
						case confirm:
							mLoactionDialog.dismiss();
							break;
						case cancel:
							mLoactionDialog.dismiss();
							break;
						}
					}
				});
	}

}
