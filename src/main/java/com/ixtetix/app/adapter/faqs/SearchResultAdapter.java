/*
 * Shows search hits in the same faqs_item row and FAQsViewHolder used by the question list, so
 * results look like ordinary questions. The difference is that the count field is labelled as
 * views rather than askers.
 */
package com.ixtetix.app.adapter.faqs;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.faqs.FAQsViewHolder;
import com.ixtetix.app.bean.faqs.SearchResult;
import com.ixtetix.app.bean.faqs.SearchResult.TSearchResult;

import lib.self.adapter.AdapterEx;

/**
 * Search results: question rows as in the question lists (title, content, field, views).
 */
public class SearchResultAdapter extends AdapterEx<SearchResult, FAQsViewHolder> {

    @Override
    public int getConvertViewResId() {
        return R.layout.faqs_item;
    }

    @Override
    protected void refreshView(int position, FAQsViewHolder holder) {
        SearchResult item = getItem(position);
        holder.getTvTitle().setText(item.getString(TSearchResult.title));
        holder.getTvContent().setText(item.getString(TSearchResult.content));
        holder.getTvZone().setText(item.getString(TSearchResult.zone_name));
        // The same census view that FAQsAdapter labels 人提问 here reads as views; for example, 30
        // gives 30人浏览.
        holder.getTvCensus().setText(item.getString(TSearchResult.census) + "人浏览");
    }

    @Override
    protected FAQsViewHolder initViewHolder(View v) {
        return new FAQsViewHolder(v);
    }
}
