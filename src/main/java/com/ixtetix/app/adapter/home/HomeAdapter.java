/*
 * Builds the home screen list from ListModel rows and picks one of three layouts from each row's
 * type. Type one shows order entries, up to two notices and a promo image; type two shows a grid
 * of helper tools; type three shows recommended orders. Each bind creates fresh child adapters for
 * the nested views and keeps the last ones in fields for the getters. Taps lead to URL navigation
 * through ActivityUtil, a WeChat mini-program launch, an order-detail screen, a global
 * notification, or a callback to the listener passed to the constructor.
 */
package com.ixtetix.app.adapter.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.order.OrderAdapter;
import com.ixtetix.app.adapter.viewholder.home.HomeViewHolder;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.HomeModel.ContentModel;
import com.ixtetix.app.model.HomeModel.ItemModel;
import com.ixtetix.app.model.HomeModel.ListModel;
import com.ixtetix.app.model.HomeModel.SmallProModel;
import com.ixtetix.app.model.OrderListModel.OrderModel;
import com.ixtetix.app.utils.ActivityUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import lib.hd.notify.GlobalNotifier;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.self.LogMgr;
import lib.self.adapter.MultiAdapterEx;
import lib.self.adapter.interfaces.OnAdapterClickListener;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

import org.json.JSONException;

public class HomeAdapter extends MultiAdapterEx<ListModel, HomeViewHolder>{
	
	/**
	 * Row type codes compared with ListModel.getType; they also serve as view types and choose the
	 * layout.
	 */
	private final int KItemTypeOne = 1;
	private final int KItemTypeTwo = 2;
	private final int KItemTypeThree = 3;
	private Activity mActivity;
	/**
	 * Replaced on every bind of a type-one row, so it holds the adapter of the type-one row bound
	 * most recently.
	 */
	private HomeOrderEntryAdapter mOrderEntryAdapter;
	/**
	 * Replaced on every bind of a type-three row that has orders.
	 */
	private OrderAdapter mInTimeadapter;
	private HomeInTimeAdapterViewOnclikListener mListener;
	/**
	 * Receives taps on a view inside a recommended order row, along with that order and its index.
	 */
	public interface HomeInTimeAdapterViewOnclikListener {
		void onAdapterViewOnclick(OrderModel item, int position, View item_title_right);
	}
	public HomeAdapter(Activity activity,HomeInTimeAdapterViewOnclikListener listener) {
		mActivity = activity;
		mListener = listener;
	}

	@Override
	protected void refreshView(int position, HomeViewHolder holder, int itemType) {
		ListModel listModel = getItem(position);
		ContentModel contentModel = listModel.getContent();
		// The title is shown only when it is non-empty. Otherwise it is set to GONE so it takes no
		// space.
		if(!TextUtil.isEmpty(listModel.getTitle())){
			holder.getHomeTitle().setVisibility(View.VISIBLE);
			holder.getHomeTitle().setText(listModel.getTitle());
		}
		else{
			holder.getHomeTitle().setVisibility(View.GONE);
		}
		switch (itemType) {
		case KItemTypeOne:
			// A new adapter is attached to the nested list before its data is set and refreshed.
			mOrderEntryAdapter = new HomeOrderEntryAdapter(mActivity);
			holder.getHomeOrderRv().setAdapter(mOrderEntryAdapter);
			mOrderEntryAdapter.setData(contentModel.getGroup());
			mOrderEntryAdapter.notifyDataSetChanged();
			
			// The cast expects getHome_notice to return an ArrayList. A missing or empty list
			// hides the whole notice area, and a single notice hides the second line.
			final ArrayList<ItemModel> itemModels = (ArrayList<ItemModel>) contentModel.getHome_notice();
			int size = itemModels != null ? itemModels.size() : 0;
			if(itemModels != null && size > 0){
				holder.getHomeActivityLayout().setVisibility(View.VISIBLE);
				holder.getHomeNote1().setText(itemModels.get(0).getTitle());
				if(size > 1){
					holder.getHomeNote2().setVisibility(View.VISIBLE);
					holder.getHomeNote2().setText(itemModels.get(1).getTitle());
				}
				else {
					holder.getHomeNote2().setVisibility(View.GONE);
				}
				//点击公告链接
				holder.getHomeNote1().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listeners capture itemModels, so a tap opens the URL of the notice
						// bound at that time. A JSONException from navigation is only logged.
						try {
							ActivityUtil.getInstance().startActivityByUrl(mActivity,itemModels.get(0).getUrl());
						} catch (JSONException e) {
							LogMgr.e(TAG, e);
						}
					}
				});
				holder.getHomeNote2().setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							ActivityUtil.getInstance().startActivityByUrl(mActivity,itemModels.get(1).getUrl());
						} catch (JSONException e) {
							LogMgr.e(TAG, e);
						}
					}
				});
			}
			else {
				holder.getHomeActivityLayout().setVisibility(View.GONE);
			}
			
			// A null mini-program entry hides the promo image.
			final SmallProModel smallProData = contentModel.getSmall_pro();
			if(smallProData != null){
				showView(holder.getHomeSmallPro());
				holder.getHomeSmallPro().load(smallProData.getImg());
				holder.getHomeSmallPro().setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Type "1" launches a WeChat mini program. Any other type is opened as an
						// in-app URL, and a JSONException there is only printed.
						if("1".equals(smallProData.getType())){
							goWeiXin(smallProData);
						}else{
							try {
								ActivityUtil.getInstance().startActivityByUrl(mActivity,smallProData.getUrl());
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

				});
			}
			else {
				goneView(holder.getHomeSmallPro());
			}
			
			break;

		case KItemTypeTwo:
			// A missing or empty help list hides the grid.
			if(contentModel.getHelplist() != null && contentModel.getHelplist().size() > 0){
				holder.getHomeHelperGridView().setVisibility(View.VISIBLE);
				HomeHelperAdapter toolsAdapter = new HomeHelperAdapter(mActivity);
				toolsAdapter.setData(contentModel.getHelplist());
				holder.getHomeHelperGridView().setAdapter(toolsAdapter);

			}
			else {
				holder.getHomeHelperGridView().setVisibility(View.GONE);
			}
			break;
		case KItemTypeThree:
			final ArrayList<OrderModel> orders = (ArrayList<OrderModel>) contentModel.getOrderList();
			// Without orders, the whole recommended block is hidden.
			if(orders != null && orders.size() > 0){
				mInTimeadapter = new OrderAdapter();
				mInTimeadapter.setData(orders);
				showView(holder.getHomeRecommendOrderLayout());
				holder.getHomeRecommendOrderLv().setAdapter(mInTimeadapter);
				mInTimeadapter.notifyDataSetChanged();
				holder.getHomeRecommendOrderTvMore().setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The "more" view publishes tab_robbing through GlobalNotifier to its
						// subscribers.
						GlobalNotifier.getInstance().publish(TNotifyType.tab_robbing);
					}
				});

				holder.getHomeRecommendOrderLv().setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// Reads the tapped order back from the list's adapter and opens its detail
						// screen, with the order id under "oid" and category 1.
						OrderModel orderInTimeData = (OrderModel)parent.getItemAtPosition(position);
						Bundle bundle = new Bundle();
						bundle.putString("oid", orderInTimeData.getOid());
						bundle.putInt(Extra.KCategory, 1);
						ActivityUtil.getInstance().startOrderDetail(mActivity, bundle);
					}
				});
						
				mInTimeadapter.setOnAdapterClickListener(new OnAdapterClickListener() {
					
					@Override
					public void onAdapterClick(int position, View v) {
						// orders is the same list given to mInTimeadapter, so position indexes it
						// directly. mListener from the constructor must be non-null here.
						mListener.onAdapterViewOnclick(orders.get(position),position, v);
					}
				});
					
			}
			else {
				goneView(holder.getHomeRecommendOrderLayout());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int getConvertViewResId(int itemType) {
		// Any type other than the three codes yields 0.
		int convertView = 0;
		if(itemType == KItemTypeOne){
			convertView = R.layout.home_order_entry_and_activities;
		}
		else if(itemType == KItemTypeTwo){
			convertView = R.layout.home_credit_circle_helpers;
		}
		else if(itemType ==KItemTypeThree){
			convertView = R.layout.home_recommend_order_item;
		}
		return convertView;
	}

	@Override
	protected HomeViewHolder initViewHolder(View view, int itemType) {
		return new HomeViewHolder(view);
	}
	
	@Override
	public int getItemViewType(int position) {
		// A row with any other type maps to view type 0.
		if(getItem(position).getType() == KItemTypeOne){
			return KItemTypeOne;
		}else if(getItem(position).getType() == KItemTypeTwo){
			return KItemTypeTwo;
		}else if(getItem(position).getType() == KItemTypeThree){
			return KItemTypeThree;
		}
			return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Fixed at ten, which is above every value getItemViewType returns (0 to 3).
		return 10;
	}
	
	/**
	 * Returns null until a type-one row has been bound.
	 */
	public HomeOrderEntryAdapter getOrderEntryAdapter(){
		return mOrderEntryAdapter;
	}
	
	public OrderAdapter getOrderAdapter(){
		return mInTimeadapter;
	}


	private void goWeiXin(SmallProModel smallProData) {
		UMShareAPI shareAPI = UMShareAPI.get(mActivity);
		// The WeChat client must be installed; without it, a toast asks the user to install it and
		// nothing is launched.
		boolean isInstall = shareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN);
		if(isInstall){
			String appId = "YOUR_WECHAT_APP_ID";
			final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
			WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
			// userName takes the mini program's source id, and path takes the page URL.
			req.userName = smallProData.getSource_id();
			req.path = smallProData.getUrl();
			// In the WeChat SDK, type 0 selects the release build.
			req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
			api.sendReq(req);
			
		}else {
			ToastUtil.makeToast("请您安装微信客户端后再试！");
		}
	}

}
