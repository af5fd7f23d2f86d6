/*
 * Shows all medals as an expandable grouped list loaded page by page from the network, with every
 * group kept expanded. The base class drives loading: getDataFromNet sends the request for the
 * current offset and limit, parseNetworkResponse turns the JSON into an AllMedalsResponse, and
 * onListResult hands it to the base list before expanding the groups. Tapping a medal opens its
 * detail page in a web view.
 */
package com.ixtetix.app.activity.action;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.WebViewActivity;
import com.ixtetix.app.adapter.action.AllMedalsAdapter;
import com.ixtetix.app.bean.action.GroupMedal;
import com.ixtetix.app.bean.action.Medal;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.response.action.AllMedalsResponse;

import lib.hd.activity.base.BaseSRGroupListActivity;
import lib.self.adapter.GroupAdapterEx;
import lib.self.ex.response.IListResponse;

import org.json.JSONException;

public class AllMedalsActivity extends BaseSRGroupListActivity<GroupMedal> {

    @Override
    public GroupAdapterEx initAdapter() {
        return createAdapter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_all_medals);
    }

    public GroupAdapterEx<GroupMedal, ?> createAdapter() {
        return new AllMedalsAdapter();
    }

    /**
     * Returning true consumes the group tap, so the list's default expand or collapse never runs
     * and groups stay open.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "勋章详情");
        // The child is cast to Medal, and its detail_url becomes the page the web view loads.
        intent.putExtra("url", ((Medal) getChild(groupPosition, childPosition)).getString(Medal.TMedal.detail_url));
        startActivity(intent);
        return true;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAllMedals(getOffset(), getLimit()));
    }

    @Override
    public IListResponse<GroupMedal> parseNetworkResponse(int taskId, String content) throws JSONException {
        AllMedalsResponse response = new AllMedalsResponse();
        JsonParser.parse(content, response);
        return response;
    }


    @Override
    protected void onListResult(IListResponse<GroupMedal> r) {
        super.onListResult(r);
        // Runs after super has taken the new result, so groups delivered by this page are expanded
        // as well as earlier ones.
        expandAllGroups();
    }
}
