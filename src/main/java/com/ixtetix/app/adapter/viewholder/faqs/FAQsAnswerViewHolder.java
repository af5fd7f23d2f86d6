/*
 * Fetches and casts the views of faqs_answer_item for AnswerListAdapter. AnswerListAdapter fills
 * the avatar, resolved name, institution, answer text and time through these getters.
 */
package com.ixtetix.app.adapter.viewholder.faqs;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;
import lib.self.network.image.NetworkImageView;

/**
 * Answer row of a question: avatar, name, institution, answer and time.
 */
public class FAQsAnswerViewHolder extends ViewHolderEx {
    public FAQsAnswerViewHolder(View baseView) {
        super(baseView);
    }

    /**
     * A NetworkImageView so the avatar loads from a URL with a placeholder.
     */
    public NetworkImageView getIvAvatar() {
        return (NetworkImageView) getView(R.id.faqs_answer_item_iv_avatar);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.faqs_answer_item_tv_name);
    }

    public TextView getTvBank() {
        return (TextView) getView(R.id.faqs_answer_item_tv_bank);
    }

    public TextView getTvContent() {
        return (TextView) getView(R.id.faqs_answer_item_tv_content);
    }

    public TextView getTvTime() {
        return (TextView) getView(R.id.faqs_answer_item_tv_time);
    }
}
