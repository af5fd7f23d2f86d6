/*
 * Gives the old home banner's pager page typed access to its single network image view.
 */
package com.ixtetix.app.adapter.holder.homePage;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One page of the old home page banner.
 */
public class HomePageBannerHolder extends ViewHolderEx {
    public HomePageBannerHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getBannerIv() {
        return (NetworkImageView) getView(R.id.home_page_banner_item_iv);
    }
}
