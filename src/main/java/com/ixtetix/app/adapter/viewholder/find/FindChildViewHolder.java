/*
 * Gives typed access to a find-section child row: title, image, activity image, icon, description
 * and content, plus a LinearLayout container, all fetched with the inherited findViewById and cast
 * to their types.
 */
package com.ixtetix.app.adapter.viewholder.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * 发现-item 的ViewHolder
 *
 */
public class FindChildViewHolder extends ViewHolderEx {
    public FindChildViewHolder(View convertView) {
        super(convertView);
    }

    public TextView getFindChildTvTitle() {
        return (TextView) findViewById(R.id.free_order_tv_title);
    }

    public NetworkImageView getFindChildIvImage() {
        return (NetworkImageView) findViewById(R.id.free_order_IvImage);
    }
    /**
     * A separate ID from getFindChildIvImage, so the row holds two distinct network images.
     */
    public NetworkImageView getFindChildIvActiviesImage() {
        return (NetworkImageView) findViewById(R.id.find_child_IvActiviesImage);
    }

    public NetworkImageView getFindChildIvIcon() {
        return (NetworkImageView) findViewById(R.id.free_order_IvIcon);
    }
    public TextView getFindChildTvDesc() {
        return (TextView) findViewById(R.id.free_order_tvDesc);
    }
    public TextView getFindChildTvContent() {
        return (TextView) findViewById(R.id.free_order_tvContent);
    }
    //进行中的 活动过期
    public LinearLayout getFindChildExPire(){
        // Cast to LinearLayout, so find_child_llView must be declared as one; most other IDs here
        // use the free_order_ prefix instead.
        return (LinearLayout) findViewById(R.id.find_child_llView);
    }
}
