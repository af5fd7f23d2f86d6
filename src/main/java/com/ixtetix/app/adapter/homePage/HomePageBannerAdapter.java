/*
 * Binds Banner items into a looping pager. For each page it takes the holder stored on the
 * recycled view and loads the banner's pic field into the holder's image view, with a default
 * banner drawable. It then attaches a click listener that carries this adapter and the whole
 * Banner.
 */
package com.ixtetix.app.adapter.homePage;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.holder.homePage.HomePageBannerHolder;
import com.ixtetix.app.bean.Banner;

import lib.self.adapter.PagerAdapterEx;
import lib.self.adapter.ViewHolderEx;

public class HomePageBannerAdapter extends PagerAdapterEx<Banner, ViewHolderEx> {

	private static final String BEGINNER_TASK_JUMP = "jump:HdOprBeginnerTaskList";
	
	private final String title;
	
	public HomePageBannerAdapter(){
		title = "示例机构";
	}
	@Override
	public int getIconResId(int position) {
		return R.drawable.homepage_banner_indicator_selector;
	}

	@Override
	public int getConvertViewResId() {
		return R.layout.home_page_banner_item;
	}

	@Override
	protected void refreshView(int position, ViewHolderEx vh) {
		View convertView = vh.getConvertView();
		// The cast assumes the view's tag holds a HomePageBannerHolder; any other tag object
		// throws ClassCastException.
		HomePageBannerHolder holder = (HomePageBannerHolder) convertView.getTag();
		final Banner bannerBean = getItem(position);
		
		holder.getBannerIv().load(bannerBean.getString(Banner.TBanner.pic), R.mipmap.homepage_icon_default_banner);
		holder.getBannerIv().setOnClickListener(new HomePageBannerClickListener(this, bannerBean));
	}

	@Override
	protected ViewHolderEx initViewHolder(View convertView) {
		return new HomePageBannerHolder(convertView);
	}

	@Override
	public boolean isLoop() {
		return true;
	}

}
