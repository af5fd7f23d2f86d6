/*
 * Binds feedback records to list rows: it names the item_feed_back layout, wraps row views in
 * FeedBackViewHolder, and refreshView fills one FeedBackInfo's content and time, then shows or
 * hides the picture, reply and red dot from that record's fields.
 */
package com.ixtetix.app.adapter.setup;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.setup.FeedBackViewHolder;
import com.ixtetix.app.bean.setup.FeedBackInfo;
import com.ixtetix.app.bean.setup.FeedBackInfo.TFeedBackInfo;

import lib.self.adapter.AdapterEx;

public class FeedBackAdapter extends AdapterEx<FeedBackInfo, FeedBackViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.item_feed_back;
    }

    @Override
    protected void refreshView(int position, FeedBackViewHolder holder) {
        FeedBackInfo feedBackInfo = getItem(position);
        holder.getFeedBackContent().setText(feedBackInfo.getString(TFeedBackInfo.content));
        holder.getFeedBackTime().setText(feedBackInfo.getString(TFeedBackInfo.c_time));

        // Only a value equal to the empty string hides the picture; any other value, null
        // included, shows it and is passed to load.
        if (!"".equals(feedBackInfo.getString(TFeedBackInfo.feedback_img1))) {
            showView(holder.getFeedBackPic());
            holder.getFeedBackPic().load(feedBackInfo.getString(TFeedBackInfo.feedback_img1));
        } else {
            goneView(holder.getFeedBackPic());
        }

        if (!"".equals(feedBackInfo.getString(TFeedBackInfo.reply))) {
            showView(holder.getFeedBackReply());
            holder.getFeedBackReply().setText(feedBackInfo.getString(TFeedBackInfo.reply));
        } else {
            goneView(holder.getFeedBackReply());
        }

        // The red dot shows while isread is false; every toggle here sets visibility in both
        // branches, so a row's result never depends on its earlier state.
        if (!feedBackInfo.getBoolean(FeedBackInfo.TFeedBackInfo.isread)) {
            showView(holder.getFeedBackRedDot());
        } else {
            goneView(holder.getFeedBackRedDot());
        }

    }

    @Override
    protected FeedBackViewHolder initViewHolder(View convertView) {
        return new FeedBackViewHolder(convertView);
    }

}
