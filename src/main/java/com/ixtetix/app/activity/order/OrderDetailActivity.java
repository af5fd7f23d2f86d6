/*
 * Shows one order's detail screen. It reads the order id and category from the launching intent,
 * fetches the detail once the views are set up, and rebuilds the header, body and footer from the
 * parsed model through OrderMgr. The footer's status decides what the footer buttons do: status 1
 * asks for confirmation and then sends a grab request, and otherwise an order marked as the user's
 * own offers a phone call once CALL_PHONE is granted. Both requests share one set of network
 * callbacks and are told apart by request id. A successful grab, or code 40072, publishes a list
 * refresh and reloads the detail.
 */
package com.ixtetix.app.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.AfterGrabOrderModel;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.OrderDetailModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GsonQuick;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.network.image.NetworkImageView;

import org.json.JSONException;

@SuppressWarnings({"unused","deprecation"})
public class OrderDetailActivity extends BaseActivity {

	// Order id from the "oid" extra; it is sent with both the detail request and the grab request.
	protected String mOid;

	private LinearLayout mLayoutHeader;
	private LinearLayout mLayoutFooter;
	protected OrderMgr mMgr;

	private LinearLayout mLayoutBody;

	private NetworkImageView mIvRedPacket;

	// Category from Extra.KCategory, defaulting to 1; 1 selects the order_list_refresh
	// notifications, any other value push_order_list_refresh.
	private int mCategory;

	// Request ids checked by the network callbacks; any id other than KLoadDetail is handled as
	// the grab request.
	protected final int KLoadDetail = 789;
    protected final  int KGetOrder=799;

	// Set by the last successful detail load; onClick, robbingList, the permission callback and
	// the grab callback read mFooterData directly, so they expect a detail load to have finished
	// first.
	protected OrderDetailModel.HeaderModel mHeaderData;
	protected OrderDetailModel.FooterModel mFooterData;

	@Override
	public int getContentViewId() {
		return R.layout.detial_common;
	}
	
	@Override
	public void initTitleBar(){
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.titlebar_get_order_detail);
	}

	@Override
	public void initData() {
		mOid = getIntent().getStringExtra("oid");
        mCategory = getIntent().getIntExtra(Extra.KCategory, 1);
		mMgr = new OrderMgr();
	}

	@Override
	public void findViews() {
		mLayoutHeader = (LinearLayout) findViewById(R.id.order_detail_info_header);
		mLayoutFooter = (LinearLayout) findViewById(R.id.order_detial_infor_footer);
		mLayoutBody = (LinearLayout) findViewById(R.id.order_detail_info_body);
		mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
		String red_icon = SpUser.getInstance().getString("red_icon");
		if (!"".equals(red_icon) && red_icon != null) {
			mIvRedPacket.load(red_icon);
		}

		// The cached red-envelope settings decide the icon: it shows only when the stored model
		// exists and its red_orderdetail value is "0", otherwise it is hidden.
		RedEnvelopesModel.BegListModel red_envelopes = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
		if(red_envelopes != null && "0".equals(red_envelopes.getRed_orderdetail())){
			showRedPacket();
		}else{
			hideRedPacket();
		}
	}
	
	@Override
	public void setViewsValue() {
		SensorsDataAPI.sharedInstance().trackViewScreen(this);
		setOnClickListener(R.id.img_ren_packet);
		getTitleBar().setBackgroundAlpha(255);
		// The first load goes through asyncRunDelay, while retry and refresh notifications call
		// getDataFromNet directly.
		asyncRunDelay(new Runnable() {
			@Override
			public void run() {
				getDataFromNet();	
			}
		});
	}

	@Override
	public void getDataFromNet() {
		// Loading state here is ended by onNetworkSuccess (normal) or onNetworkError (failed) for
		// KLoadDetail.
		setViewState(DecorViewEx.TViewState.loading);
		exeNetworkRequest(KLoadDetail, NetworkRequestUtils.getOrderDetail(mOid));
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object onNetworkResponse(int id, NetworkResponse nr) {
		LogMgr.d(TAG, nr.getText());
		if (id == KLoadDetail) {
			BaseModel<OrderDetailModel> b = new BaseModel<OrderDetailModel>();
			try {
				String json = JsonParserUtil.getGlobalDetailObject(nr.getText(), b);
				OrderDetailModel model = GsonQuick.toObject(json, OrderDetailModel.class);
				b.setData(model);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return b;
		} else {
			BaseModel<AfterGrabOrderModel> b = new BaseModel<AfterGrabOrderModel>();
			try {
				String json = JsonParserUtil.getGlobalDetailObject(nr.getText(), b);
				if (json != null) {
					AfterGrabOrderModel model = GsonQuick.toObject(json, AfterGrabOrderModel.class);
					b.setData(model);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return b;
		}
	}

	@Override
	public void onNetworkSuccess(int id, Object result) {
		if (id == KLoadDetail) {
			setViewState(DecorViewEx.TViewState.normal);
			@SuppressWarnings("unchecked")
			BaseModel<OrderDetailModel> b = (BaseModel<OrderDetailModel>) result;
			// A failed envelope leaves the previous content in place, already switched back to the
			// normal state.
			if (b.isSucceed()) {
				OrderDetailModel data = b.getData();
				ArrayList<OrderDetailModel.DataInfoModel> model = (ArrayList<OrderDetailModel.DataInfoModel>) data.getDatalist();
				OrderDetailModel.LabelInfoModel mDatalistModel = data.getLabellist();
				// Clearing first keeps a reload after grabbing from appending duplicate groups;
				// the label group goes first, then each non-null data group in list order.
				mLayoutBody.removeAllViews();
				if (mDatalistModel != null) {
					mMgr.addLabelGroupView(mLayoutBody, mDatalistModel);
				}
				if (model != null) {
					for (int i = 0; i < model.size(); i++) {
						OrderDetailModel.DataInfoModel dataInfo = model.get(i);
						if (dataInfo == null) continue;
						mMgr.addGroupView(mLayoutBody, dataInfo);
					}
				}
				autoFitAll(mLayoutBody);
				mHeaderData = data.getHeader();
				mFooterData = data.getFooter();
				if (mFooterData != null) {
					OrderMgr.setOrderFooter(this, mLayoutFooter, mFooterData, this);

					// Any status other than 1 (the status for which onClick offers grabbing) tells
					// the lists to refresh: category 1 refreshes the order list and home orders,
					// others the push order list.
					if (mFooterData.getStatus() != 1) {
						if (mCategory == 1) {
							GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
							GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.homeOrder);
						} else {
							GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.push_order_list_refresh);
						}
					}
				}
				// The header needs the footer's status, is_mine and mobile, so it is drawn only
				// when both parts are present.
				if (mHeaderData != null && mFooterData != null) {
					OrderMgr.setOrderHeaderInfo(this, mLayoutHeader, mHeaderData, this, mFooterData.getStatus(), mFooterData.getIs_mine(),
							true, mFooterData.getMobile());
				}
				showView(mLayoutHeader);
				autoFitAll(mLayoutFooter);
			}
		} else {
			dismissLoadingDialog();
			@SuppressWarnings("unchecked")
			BaseModel<AfterGrabOrderModel> b = (BaseModel<AfterGrabOrderModel>) result;
			// afterGrabOrder receives the envelope whatever its outcome; only success or code
			// 40072 leads to the refresh and reload.
			mMgr.afterGrabOrder(this, b, mFooterData.getOrder_type(), false);
			if (b.isSucceed() || b.getCode() == 40072) {
				if (mCategory == 1) {
					GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
				} else {
					GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.push_order_list_refresh);
				}
				getDataFromNet();
			}
		}
	}

	@Override
	public void onNetworkError(int id, NetError error) {
		super.onNetworkError(id, error);
		if (id == KLoadDetail) {
			setViewState(DecorViewEx.TViewState.failed);
		} else {
			dismissLoadingDialog();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_order_detail_see:
			// Status 1 opens the grab confirmation; otherwise only an order with is_mine 1 opens
			// the call dialog, requesting CALL_PHONE with code 6 when not yet granted.
			if (mFooterData.getStatus() == 1) {
				robbingList();
			} else {
				if (mFooterData.getIs_mine() == 1) {
					if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
						mMgr.onCallPhoneDialog(this, mFooterData.getMobile());
					} else {
						ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 6);
					}

				}
			}
			break;
		case R.id.order_common_submit_btn:
			if (mFooterData.getStatus() == 1) {
				robbingList();
			} else {
				if (mFooterData.getIs_mine() == 1) {
					if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
						mMgr.onCallPhoneDialog(this, mFooterData.getMobile());
					} else {
						ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 6);
					}
				}
			}
			break;
        // The red_orderdetail type name tells the envelope dialog which entry opened it.
        case R.id.img_ren_packet:
            Intent intent = new Intent(this, RedEnvelopeDialogActivity.class);
			intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_orderdetail.toString());
            startActivity(intent);
            break;
		default:
			break;
		}
	}

	protected void showRedPacket() {
		mIvRedPacket.setVisibility(View.VISIBLE);
	}

	protected void hideRedPacket() {
		mIvRedPacket.setVisibility(View.GONE);
	}

	@Override
	public boolean onRetryClick() {
		// Reloads only when the base class did not handle the retry, and always reports the click
		// as handled.
		if (!super.onRetryClick()) {
			getDataFromNet();
		}
		return true;
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object args) {
		super.onGlobalNotify(type, args);
		switch (type) {
			case order_detail_refresh:
				getDataFromNet();
				break;
			case red_orderdetail:
				hideRedPacket();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results are ignored; for code 0 the dialog's confirm publishes
		// order_list_refresh, opens MainActivity with main_index 2 and finishes this screen.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 0:
			BaseDialog doubleBtnDialog = DialogUtil.getDoubleBtnDialog(this, "分享成功！", "您可以去我的客户查看", getString(R.string.order_delayed_check), getString(R.string.order_at_once_check));
			doubleBtnDialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
				@Override
				public void onDialogClick(BaseDialog.TDialogClickEvent event) {
					switch (event) {
					case confirm:
						GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_list_refresh);
						Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
						intent.putExtra("main_index", 2);
						startActivity(intent);
						finish();
						break;
					default:
						break;
					}
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 6 matches the requests in onClick; once granted, the call dialog opens with the
		// footer's mobile, otherwise a toast explains the denial.
		if (requestCode == 6) {  //拨打电话权限
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				mMgr.onCallPhoneDialog(this, mFooterData.getMobile());
			} else {
				showToast("打电话功能被禁止，请在应用程序权限设置中开启");
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// Builds the confirmation from the footer's alert texts. Confirm shows a loading dialog and
	// sends the grab request as KGetOrder with the footer's order and grab types; either network
	// callback dismisses that loading dialog. Any other event just closes the dialog.
	private void robbingList() {
		GlobalDialog dialog = DialogUtil.getDoubleBtnDialog(this, mFooterData.getAlert_title(), mFooterData.getAlert_msg(),
				mFooterData.getAlert_left(), mFooterData.getAlert_right());
		dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {

			@Override
			public void onDialogClick(BaseDialog.TDialogClickEvent event) {
				if (event == BaseDialog.TDialogClickEvent.confirm) {
					showLoadingDialog();
					exeNetworkRequest(KGetOrder, NetworkRequestUtils.goGrabOrder(mOid, mFooterData.getOrder_type(),
							mFooterData.getGrab_type()));
				} else {
					dialog.dismiss();
				}
			}
		});
	}

}
