/*
 * Wraps the root view of one about-app list row; each getter passes a fixed layout id to the
 * inherited getView and returns that child, so these ids tie the holder to the row layout,
 * including its network-loaded icon.
 */
package com.ixtetix.calc.lib.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.calc.lib.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class AboutAppViewHolder extends ViewHolderEx {

	public AboutAppViewHolder(View baseView) {
		super(baseView);
	}

	public View getLayout() {
		return getView(R.id.about_app_layout);
	}

	public View getDivider() {
		return getView(R.id.about_app_v_divider);
	}

	public TextView getTvFree() {
		return getView(R.id.about_app_tv_free);
	}

	public TextView getTvCost() {
		return getView(R.id.about_app_tv_cost);
	}

	public TextView getTvTitle() {
		return getView(R.id.about_app_tv_title);
	}

	public TextView getTvContent() {
		return getView(R.id.about_app_tv_content);
	}

	public NetworkImageView getIvIcon() {
		return getView(R.id.about_app_iv_icon);
	}

}
