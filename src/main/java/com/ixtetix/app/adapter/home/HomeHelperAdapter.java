/*
 * Binds home helper tool items into list rows. For each row it loads the item's image with Glide,
 * using a circular placeholder while loading, and sets the title and description text. A tap on
 * the row opens the item's URL through ActivityUtil. BaseAdapter calls getConvertViewResId and
 * initViewHolder to build rows, then refreshView for each position.
 */
package com.ixtetix.app.adapter.home;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.homePage.HomeToolsViewHolder;
import com.ixtetix.app.model.HomeModel;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.calc.lib.adapter.BaseAdapter;

import lib.self.LogMgr;

import org.json.JSONException;

public class HomeHelperAdapter extends BaseAdapter<HomeModel.ItemModel, HomeToolsViewHolder> {
    /**
     * Serves both as the Glide lifecycle scope for image loads and as the context passed when a
     * row's URL is opened.
     */
    private Activity mActivity;

    public HomeHelperAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.home_helpers_item;
    }

    @Override
    protected void refreshView(int position, HomeToolsViewHolder holder) {
        final HomeModel.ItemModel item = getItem(position);
        // A null item returns before any view or listener is set for this row.
        if (item == null)
            return;
        Glide.with(mActivity).load(item.getImg()).apply(new RequestOptions().placeholder(R.drawable.circle_default_img)).into(holder.getHomeToolsIv());
        holder.getHomeToolsTvTitle().setText(item.getText());
        holder.getHomeToolsTvDesc().setText(item.getDesc());

        holder.getToolsItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivityByUrl can throw JSONException. Here it is logged under TAG and not
                // rethrown, so a bad URL makes the tap do nothing visible.
                try {
                    ActivityUtil.getInstance().startActivityByUrl(mActivity, item.getUrl());
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
            }
        });
    }

    @Override
    protected HomeToolsViewHolder initViewHolder(View v) {
        return new HomeToolsViewHolder(v);
    }
}
