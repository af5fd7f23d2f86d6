/*
 * Typed accessors for banner pages. One getter reads from home_banner and the other from
 * global_banner, so a holder built on either layout picks the matching getter.
 */
package com.ixtetix.app.adapter.viewholder.homePage;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One banner page of home_banner (HomeBannerAdapter, MyCenterBannerAdapter).
 */
public class BannerViewHolder extends ViewHolderEx {

    public BannerViewHolder(View convertView) {
        super(convertView);
    }

    /**
     * The image of a home_banner page, used by HomeBannerAdapter and MyCenterBannerAdapter.
     */
    public NetworkImageView getHomePagerBannerIv() {
        return (NetworkImageView) getView(R.id.home_banner_iv);
    }

    // other-version screens: GuideAdapter's pages (layout global_banner)
    public NetworkImageView getBannerIv() {
        return (NetworkImageView) getView(R.id.global_banner_niv);
    }
}
