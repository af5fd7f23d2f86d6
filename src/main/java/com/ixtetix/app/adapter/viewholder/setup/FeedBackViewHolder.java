/*
 * Gives a feedback list row typed access to three text fields, a red-dot image and a remotely
 * loaded picture, each fetched by id through the inherited getView and cast to its class.
 */
package com.ixtetix.app.adapter.viewholder.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

public class FeedBackViewHolder extends ViewHolderEx{

	public FeedBackViewHolder(View convertView) {
		super(convertView);
	}
	
	public TextView getFeedBackReply () {
		return (TextView) getView(R.id.item_feed_back_reply);
	}
	
	public TextView getFeedBackTime () {
		return (TextView) getView(R.id.item_feed_back_time);
	}
	
	public TextView getFeedBackContent () {
		return (TextView) getView(R.id.item_feed_back_content);
	}
	
	public ImageView getFeedBackRedDot () {
		return (ImageView) getView(R.id.item_feed_back_red_dot);
	}
	
	/**
	 * The cast throws ClassCastException if the row's view under this id is not a
	 * NetworkImageView.
	 */
	public NetworkImageView getFeedBackPic () {
		return (NetworkImageView) getView(R.id.item_feed_back_pic);
	}
	
}
