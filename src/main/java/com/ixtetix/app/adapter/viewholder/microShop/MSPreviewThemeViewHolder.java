/*
 * Fetches a theme preview item's name label, background image and check image by layout id through
 * the inherited getView; the ids keep the ms_preview_moduel_item_ prefix exactly as the resources
 * define it.
 */
package com.ixtetix.app.adapter.viewholder.microShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

public class MSPreviewThemeViewHolder extends ViewHolderEx {

    public MSPreviewThemeViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvName() {
        return getView(R.id.ms_preview_moduel_item_tv_name);
    }

    public ImageView getIvBg() {
        return getView(R.id.ms_preview_moduel_item_iv_bg);
    }

    public ImageView getIvCheck() {
        return getView(R.id.ms_preview_moduel_item_iv_check);
    }
}
