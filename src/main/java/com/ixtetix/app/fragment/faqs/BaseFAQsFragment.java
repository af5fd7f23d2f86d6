/*
 * Shared paged FAQ list. initData stores the current user's xid, and each subclass passes it with
 * its TYPE constant to NetworkRequestFactory.getFAQs. Replies are parsed with JsonParser.parseFAQs
 * into a FAQsMainResponse. Tapping a row opens FAQDetailActivity with the row's ask_id.
 */
package com.ixtetix.app.fragment.faqs;

import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.faqs.FAQDetailActivity;
import com.ixtetix.app.adapter.faqs.FAQsAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.faqs.FAQsMain;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.faqs.FAQsMainResponse;
import com.ixtetix.app.utils.Utils;

import lib.hd.fragment.base.BaseSRListFragment;
import lib.self.adapter.AdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public abstract class BaseFAQsFragment extends BaseSRListFragment<FAQsMain> {
    protected static final int TYPE_NEWEST = 1;
    protected static final int TYPE_ALL = 2;
    protected static final int TYPE_MINE = 3;

    /**
     * This holds the current user's xid once initData has run. Requests that read it before then
     * send null.
     */
    protected String userId;

    @Override
    public AdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
        userId = App.getAppUser().getString(User.TUser.xid);
    }

    public AdapterEx<FAQsMain, ?> createAdapter() {
        return new FAQsAdapter();
    }

    @Override
    public IListResponse<FAQsMain> parseNetworkResponse(int taskId, String data) throws JSONException {
        FAQsMainResponse ret = new FAQsMainResponse();
        JsonParser.parseFAQs(data, ret);

        return ret;
    }

    @Override
    public void onItemClick(View v, int index) {
        super.onItemClick(v, index);

        Intent intent = new Intent(getActivity(), FAQDetailActivity.class);
        // The row's ask_id goes to the detail screen under the extra key "aid".
        intent.putExtra("aid", getItem(index).getString(FAQsMain.TFAQsMain.ask_id));

        startActivity(intent);
    }

    @Override
    public View createEmptyView() {
        // The shared list empty view shows the empty_faqs text.
        return Utils.getSRListEmptyView(R.string.empty_faqs);
    }
}
