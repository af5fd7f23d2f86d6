/*
 * Shows the follow-up track records of one order as a paged list, with a header and a red-packet
 * icon above it. initData reads the order id from the hosting activity's "oid" extra;
 * getDataFromNet sends it with the base list's offset and limit. onNetworkResponse parses the
 * reply into an OrderUserTrackListModel, and onNetworkSuccess rebuilds the header from it. Buttons
 * open the comment, add-follow-up and red-envelope screens, and tapping a record opens
 * OrderCallEndActivity in user_track mode. Global notifications either reload the list or hide the
 * red-packet icon.
 */
package com.ixtetix.app.fragment.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.microShop.MSCommentActivity;
import com.ixtetix.app.activity.order.OrderCallEndActivity;
import com.ixtetix.app.activity.order.OrderMgr;
import com.ixtetix.app.adapter.order.UserTrackAdapter;
import com.ixtetix.app.model.OrderUserTrackListModel;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.GsonQuick;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.ex.decor.DecorViewEx;
import lib.self.ex.interfaces.IRefresh;
import lib.self.network.image.NetworkImageView;
import lib.self.util.autoFit.FitDpUtil;
import lib.self.util.view.ViewUtil;

import org.json.JSONException;

public class UserTrackFragment extends BaseSRListFragment<OrderUserTrackListModel.InfoModel> {

	private LinearLayout mViewHeader;

	private String mOid;

	/**
	 * Status id checked in onItemClick: when the last record has this status, tapping it does
	 * nothing.
	 */
	private static final String KBuyOrder = "1";

	private NetworkImageView mIvRedPacket;  //红包图案

	@Override
	public int getContentViewId() {
		return R.layout.fragment_order_user_track;
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().gone();
	}

	@Override
	public void initData() {
		// mOid feeds both the list request and the add-follow-up button; if the extra is absent it
		// stays null and is sent as null.
		mOid = getActivity().getIntent().getStringExtra("oid");
	}

	@Override
	public void findViews() {
		super.findViews();
		mViewHeader = (LinearLayout) findViewById(R.id.order_user_track_header);
		mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
		String redIconUrl = SpUser.getInstance().getString("red_icon");
		// A missing or empty stored URL skips the load, so the icon keeps whatever image the
		// layout gives it.
		if (redIconUrl != null && !"".equals(redIconUrl)) {
			mIvRedPacket.load(redIconUrl);
		}


		RedEnvelopesModel.BegListModel buyRed = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
		// The icon shows only when a stored model exists and its red_customerrecord is exactly
		// "0"; a missing model or any other value hides it.
		if (buyRed != null && "0".equals(buyRed.getRed_customerrecord())) {
			mIvRedPacket.setVisibility(View.VISIBLE);
		} else {
			mIvRedPacket.setVisibility(View.GONE);
		}
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		findViewById(R.id.order_submit_message).setBackgroundResource(R.drawable.btn_green_corner_selector);
		setOnClickListener(R.id.order_submit_message);
		setOnClickListener(R.id.order_add_follow_btn);
		setOnClickListener(R.id.img_ren_packet);

	}

	@Override
	public MultiAdapterEx initAdapter() {
		return new UserTrackAdapter();
	}

	@Override
	public View getFooterView() {
		return ViewUtil.inflateSpaceViewByDp(FitDpUtil.getDimensionDp(R.dimen.order_common_footer_height, App.ct()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.order_submit_message:
				//提交信息
				Intent intent = new Intent(getActivity(), MSCommentActivity.class);
				intent.putExtra("oid", getIntent().getStringExtra("oid"));
				startActivity(intent);
				break;
			case R.id.order_add_follow_btn:
				//添加跟进
				startActivity(OrderCallEndActivity.getInstance(App.ct(), mOid, null, OrderCallEndActivity.TActivateType.add_track));
				break;
			case R.id.img_ren_packet:
				intent = new Intent(getContext(), RedEnvelopeDialogActivity.class);
				// Tells the dialog which red envelope to show by the notify type's name, the same
				// type that onGlobalNotify answers by hiding the icon.
				intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_customerrecord.toString());
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		OrderUserTrackListModel.InfoModel data = getItem(position);
		String code = data.getStatus().getId();
		// Example: with 5 records whose last status id is "1", a tap on position 4 returns early,
		// while the same status at position 2 still opens the detail screen.
		if (position == getLastItemPosition() && KBuyOrder.equals(code))
			return;
		Intent intent = OrderCallEndActivity.getInstance(App.ct(), getIntent().getStringExtra("oid"), null,
				OrderCallEndActivity.TActivateType.user_track);
		// The clicked record travels whole as "followData", so OrderCallEndActivity receives its
		// data without a new request.
		intent.putExtra("followData", getItem(position));
		startActivity(intent);
	}

	@Override
	public void getDataFromNet() {
		// Request code 1 is passed back to onNetworkResponse; paging comes from the base list's
		// offset and limit.
		exeNetworkRequest(1, NetworkRequestUtils.customerOrderFollow(mOid, getOffset(), getLimit()));
	}

	@Override
	public Object onNetworkResponse(int requestCode, NetworkResponse response) {
		LogMgr.d(TAG, response.getText());

		OrderUserTrackListModel<OrderUserTrackListModel.InfoModel> baseListModel = new OrderUserTrackListModel<>();

		try {
			// Fills baseListModel with the reply's code and error and returns the JSON text; a
			// null return skips parsing and returns baseListModel unchanged.
			String listAndObjStr = JsonParserUtil.getGlobalListAndObject(response.getText(), baseListModel);
			if (listAndObjStr != null) {
				//只取出"info"
				OrderUserTrackListModel result = GsonQuick.toObject(listAndObjStr, OrderUserTrackListModel.class);
				if (result != null) {
					// The Gson model keeps its rows in "info", so they are copied into data for
					// the list, and code and error are taken from baseListModel so the success
					// check in onNetworkSuccess sees the server's status.
					result.setData(result.getInfo());
					result.setCode(baseListModel.getCode());
					result.setError(baseListModel.getError());

					return result;
				}
				return baseListModel;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON error the caller still gets an OrderUserTrackListModel, so the cast in
			// onNetworkSuccess holds on every return path.
			return baseListModel;
		}
		return baseListModel;

	}

	@Override
	public void onNetworkError(int requestCode, NetError error) {
		super.onNetworkError(requestCode, error);
		// Puts the screen into the failed state after the base class handles the error.
		setViewState(DecorViewEx.TViewState.failed);
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object resultData) {
		super.onNetworkSuccess(requestCode, resultData);
		OrderUserTrackListModel baseListModel = (OrderUserTrackListModel) resultData;
		if (baseListModel.isSucceed()) {
			// Old header rows are cleared first so repeated refreshes do not stack copies.
			mViewHeader.removeAllViews();
			OrderMgr.setUserTrackHeaderInfo(mViewHeader, baseListModel.getHeader());
		}
	}

	@Override
	public boolean onRetryClick() {
		// Falls back to a fresh request when the base class does not handle the retry; the click
		// always counts as handled.
		if (!super.onRetryClick())
			getDataFromNet();
		return true;
	}

	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object notifyData) {
		super.onGlobalNotify(type, notifyData);
		if (type == GlobalNotifier.TNotifyType.order_track_refresh) {
			// Reloads from the first page and shows a dialog while it loads.
			refresh(IRefresh.TRefreshWay.dialog);
		}else if(type == GlobalNotifier.TNotifyType.red_customerrecord){
			mIvRedPacket.setVisibility(View.GONE);
		}
	}

}
