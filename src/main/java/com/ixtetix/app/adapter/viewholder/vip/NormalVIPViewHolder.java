/*
 * Serves both row layouts of NormalVIPAdapter: the in-use getters resolve normal_vip_using_ ids
 * from the in-use layout, and the others resolve normal_vip_ ids from the plain layout. Each
 * getter calls getView and casts, so only the getters that match the row's inflated layout can be
 * expected to find their views. The adapter picks which set to use from use_status.
 */
package com.ixtetix.app.adapter.viewholder.vip;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class NormalVIPViewHolder extends ViewHolderEx{

	public NormalVIPViewHolder(View convertView) {
		super(convertView);
	}
	
	//列表存在已启用的会员时使用
	public TextView getVipUsingName () {
		return (TextView) getView(R.id.normal_vip_using_item_tv_name);
	}
	
	public TextView getVipUsingCount () {
		return (TextView) getView(R.id.normal_vip_using_item_tv_count);
	}
	
	public TextView getVipUsingDeadline () {
		return (TextView) getView(R.id.normal_vip_using_item_tv_deadline);
	}
	
	/**
	 * Resolves normal_vip_item_tv_deadline_desc, the same id as getVipDeadlineDesc rather than a
	 * normal_vip_using_ id, so in-use rows fill whichever view carries that id.
	 */
	public TextView getVipUsingDeadlineDesc () {
		return (TextView) getView(R.id.normal_vip_item_tv_deadline_desc);
	}

	public TextView getVipUsingRestDesc () {
		return (TextView) getView(R.id.normal_vip_using_item_tv_rest_desc);
	}
	
	public TextView getVipUsingUnit () {
		return (TextView) getView(R.id.normal_vip_using_item_tv_unit);
	}
	
	public NetworkImageView getVipUsingIcon () {
		return (NetworkImageView) getView(R.id.normal_vip_using_item_niv_icon);
	}

	//会员未启用时使用
	public TextView getVipName () {
		return (TextView) getView(R.id.normal_vip_item_tv_name);
	}
	
	public TextView getVipDeadline () {
		return (TextView) getView(R.id.normal_vip_item_tv_deadline);
	}
	
	public NetworkImageView getVipIcon () {
		return (NetworkImageView) getView(R.id.normal_vip_item_niv_icon);
	}
	
	public TextView getVipDeadlineDesc () {
		return (TextView) getView(R.id.normal_vip_item_tv_deadline_desc);
	}
	
	public TextView getVipDesc () {
		return (TextView) getView(R.id.normal_vip_item_tv_desc);
	}
}
