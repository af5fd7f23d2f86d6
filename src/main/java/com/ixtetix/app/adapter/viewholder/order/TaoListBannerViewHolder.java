/*
 * Holds a banner row whose only widget, a NetworkImageView under the global_banner_niv id, is
 * fetched through the inherited getView.
 */
package com.ixtetix.app.adapter.viewholder.order;

import android.view.View;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class TaoListBannerViewHolder extends ViewHolderEx {
    public TaoListBannerViewHolder(View convertView) {
        super(convertView);
    }

    public NetworkImageView getTaoBannerIv() {
        return getView(R.id.global_banner_niv);
    }
}
