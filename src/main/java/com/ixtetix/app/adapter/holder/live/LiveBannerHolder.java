/*
 * Holds the one network image of a live square banner page, looked up by id through getView.
 */
package com.ixtetix.app.adapter.holder.live;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * One page of the live square banner.
 */
public class LiveBannerHolder extends ViewHolderEx {
    public LiveBannerHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getBannerIv() {
        return (NetworkImageView) getView(R.id.live_page_banner_iv);
    }
}
