/*
 * Shared by FAQsAdapter and SearchResultAdapter for faqs_item: title, content, field and a count
 * line, each fetched by id and cast.
 */
package com.ixtetix.app.adapter.viewholder.faqs;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;

import lib.self.adapter.ViewHolderEx;

/**
 * Question row: title, content, its field and how many asked it.
 */
public class FAQsViewHolder extends ViewHolderEx {
    public FAQsViewHolder(View baseView) {
        super(baseView);
    }

    public TextView getTvTitle() {
        return (TextView) getView(R.id.faqs_item_tv_title);
    }

    public TextView getTvContent() {
        return (TextView) getView(R.id.faqs_item_tv_content);
    }

    public TextView getTvZone() {
        return (TextView) getView(R.id.faqs_item_tv_zone);
    }

    /**
     * The same view holds either an asked count or a view count, depending on which adapter binds
     * the row.
     */
    public TextView getTvCensus() {
        return (TextView) getView(R.id.faqs_item_tv_census);
    }
}
