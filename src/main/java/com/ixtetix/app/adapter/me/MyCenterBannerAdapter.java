/*
 * Feeds MyCenterBanner entries to a looping image pager. Each page loads the entry's img address
 * into the banner view, falling back to a default drawable. Tapping a page opens the entry's url
 * through ActivityUtil, using the Activity given to the constructor.
 */
package com.ixtetix.app.adapter.me;

import android.app.Activity;
import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.adapter.viewholder.homePage.BannerViewHolder;
import com.ixtetix.app.bean.me.MyCenterBanner;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.LogMgr;
import lib.self.adapter.PagerAdapterEx;

import org.json.JSONException;

public class MyCenterBannerAdapter extends PagerAdapterEx<MyCenterBanner, BannerViewHolder> {

    /**
     * Held so the click handlers created in refreshView can start activities from a banner page.
     */
    private Activity mActivity;

    public MyCenterBannerAdapter(Activity activity) {
        super();
        mActivity = activity;
    }

    @Override
    public boolean isLoop() {
        return true;
    }

    /**
     * Every page uses the same selector drawable for its indicator dot, whatever the index.
     */
    @Override
    public int getIconResId(int index) {
        return R.drawable.selector_page_indictor;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.home_banner;
    }

    @Override
    protected void refreshView(int position, BannerViewHolder holder) {
        final MyCenterBanner item = getItem(position);
        holder.getHomePagerBannerIv().load(item.getString(MyCenterBanner.TMyCenterBanner.img), R.drawable.rectangle_default_img);
        holder.getHomePagerBannerIv().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A JSONException from reading the url or opening it is logged under the
                // superclass TAG, and the tap then has no effect.
                try {
                    ActivityUtil.getInstance().startActivityByUrl(mActivity, item.getString(MyCenterBanner.TMyCenterBanner.url));
                } catch (JSONException e) {
                    LogMgr.e(TAG, e);
                }
            }
        });
    }

    @Override
    protected BannerViewHolder initViewHolder(View convertView) {
        return new BannerViewHolder(convertView);
    }

}
