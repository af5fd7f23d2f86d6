/*
 * Feeds banner items into a looping pager, where each page shows a rounded image that opens its
 * item's URL when tapped. One CornerRenderer, made in the constructor, is shared by every page,
 * and every page indicator uses the same selector drawable.
 */
package com.ixtetix.app.adapter.home;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.homePage.BannerViewHolder;
import com.ixtetix.app.model.HomeModel.ItemModel;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.LogMgr;
import lib.self.adapter.PagerAdapterEx;
import lib.self.network.image.renderer.CornerRenderer;

import org.json.JSONException;

public class HomeBannerAdapter extends PagerAdapterEx<ItemModel,BannerViewHolder>{
	
	private Activity mActivity;
	private CornerRenderer mRenderer;
	public HomeBannerAdapter(Activity activity) {
		mActivity = activity;
		// The corner radius is 7 dp, converted to pixels once for all pages.
		mRenderer = new CornerRenderer(dpToPx(7));
	}
	
	@Override
	public int getIconResId(int index) {
		return R.drawable.selector_page_indictor;
	}

	@Override
	public int getConvertViewResId() {
		return R.layout.home_banner;
	}

	@Override
	protected void refreshView(int position, BannerViewHolder holder) {
		final ItemModel item = getItem(position);
		// The rectangle default image and the shared corner renderer are passed to every banner
		// load.
		holder.getHomePagerBannerIv().load(item.getImg(), R.drawable.rectangle_default_img,mRenderer);
		holder.getHomePagerBannerIv().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The listener captures this page's item. A JSONException from navigation is
					// logged, and the tap does nothing else.
					ActivityUtil.getInstance().startActivityByUrl(mActivity,item.getUrl());
				} catch (JSONException e) {
					LogMgr.e(TAG, e);
				}
			}
		});
	}

	@Override
	protected BannerViewHolder initViewHolder(View view) {
		return new BannerViewHolder(view);
	}

	@Override
	public boolean isLoop() {
		return true;
	}
}
