/*
 * Feeds the typing-suggestion list: each SearchThink item puts its ask_title into the single text
 * view of faqs_search_think_item. No dedicated holder class is used; the generic holder looks the
 * view up by id.
 */
package com.ixtetix.app.adapter.faqs;

import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.bean.faqs.SearchThink;

import lib.self.adapter.AdapterEx;
import lib.self.adapter.ViewHolderEx;

/**
 * Suggestions while typing a search: one question title a row.
 */
public class SearchThinkAdapter extends AdapterEx<SearchThink, ViewHolderEx> {

    @Override
    public int getConvertViewResId() {
        return R.layout.faqs_search_think_item;
    }

    /**
     * The title view is fetched and cast on every bind rather than kept in a typed holder getter.
     */
    @Override
    protected void refreshView(int position, ViewHolderEx holder) {
        ((TextView) holder.getView(R.id.faqs_search_think_item_tv_title))
                .setText(getItem(position).getString(SearchThink.TSearchThink.ask_title));
    }

    @Override
    protected ViewHolderEx initViewHolder(View v) {
        // An empty anonymous subclass is enough, because refreshView reaches the title view by id
        // through getView.
        return new ViewHolderEx(v) {
        };
    }
}
