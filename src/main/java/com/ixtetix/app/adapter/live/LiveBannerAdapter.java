/*
 * Looping pager adapter for the live page's top banners. Each refresh reads the banner's url and
 * pic fields and loads pic into the holder's image view, with the default banner drawable. It then
 * gives a click listener this adapter and only the url string.
 */
package com.ixtetix.app.adapter.live;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.holder.live.LiveBannerHolder;
import com.ixtetix.app.bean.Banner;

import lib.self.adapter.PagerAdapterEx;
import lib.self.adapter.ViewHolderEx;

/**
 * 直播头部banner的适配器
 */
public class LiveBannerAdapter extends PagerAdapterEx<Banner, ViewHolderEx> {
	@Override
	public int getIconResId(int position) {
		return R.drawable.live_banner_indicator_selector;
	}

	@Override
	public int getConvertViewResId() {
		return R.layout.live_page_banner;
	}

	@Override
	protected void refreshView(int position, ViewHolderEx vh) {
		View convertView = vh.getConvertView();

		LiveBannerHolder holder = (LiveBannerHolder) convertView.getTag();
		Banner item = getItem(position);
		// Read at bind time, so the listener keeps a plain string rather than the Banner item.
		final String bannerUrl = item.getString(Banner.TBanner.url);
		holder.getBannerIv().load(item.getString(Banner.TBanner.pic),
				R.mipmap.homepage_icon_default_banner);
		holder.getBannerIv().setOnClickListener(
				new LiveBannerClickListener(this, bannerUrl));
	}

	@Override
	protected ViewHolderEx initViewHolder(View convertView) {
		return new LiveBannerHolder(convertView);
	}

	@Override
	public boolean isLoop() {
		return true;
	}
}
