/*
 * Feeds a looping banner pager with TaoListBanner items. Each page loads its picture, with a
 * default banner image as placeholder. A tap either opens the url through ActivityUtil's in-app
 * routing or starts ActionWebViewActivity with the url and title extras. The activity passed in is
 * used only on the routing path, and every page uses the same indicator selector.
 */
package com.ixtetix.app.adapter.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.adapter.viewholder.order.TaoListBannerViewHolder;
import com.ixtetix.app.bean.order.TaoListBanner;
import com.ixtetix.app.bean.order.TaoListBanner.TTaoListBanner;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.LogMgr;
import lib.self.adapter.PagerAdapterEx;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class TaoListBannerAdapter extends PagerAdapterEx<TaoListBanner, TaoListBannerViewHolder> {

    private Activity mActivity;

    public TaoListBannerAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.banner_indicator_selector;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.global_banner;
    }

    @Override
    protected void refreshView(int position, TaoListBannerViewHolder holder) {
        TaoListBanner item = getItem(position);
        // Captured as final for the click listener, so each page opens the url of the item bound
        // to it.
        final String url = item.getString(TTaoListBanner.url);
        holder.getTaoBannerIv().load(item.getString(TTaoListBanner.pic), R.mipmap.homepage_icon_default_banner);
        holder.getTaoBannerIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Urls with the app's own scheme prefix go to ActivityUtil. A JSONException from
                // that call is only logged, and nothing opens.
                if (url.startsWith("ixtetix://www.xindaiquan.com/")) {
                    try {
                        ActivityUtil.getInstance().startActivityByUrl(mActivity, url);
                    } catch (JSONException e) {
                        LogMgr.e(TAG, e);
                    }
                } else {
                    Intent intent = new Intent(App.ct(), ActionWebViewActivity.class);
                    // The flag is needed because the intent is built on the App.ct() context,
                    // which may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String title = item.getString(TTaoListBanner.title);
                    // Exactly one title extra is set. is_has_dh hides the title; otherwise an
                    // empty title sets js_title, and a non-empty title is passed as title.
                    if (item.getBoolean(TTaoListBanner.is_has_dh)) {
                        intent.putExtra("is_gone_title", true);
                    } else {
                        if (TextUtil.isEmpty(title)) {
                            intent.putExtra("js_title", true);
                        } else {
                            intent.putExtra("title", title);
                        }
                    }

                    intent.putExtra("url", url);
                    getContext().startActivity(intent);

                }
            }
        });
    }

    @Override
    protected TaoListBannerViewHolder initViewHolder(View view) {
        return new TaoListBannerViewHolder(view);
    }

    @Override
    public boolean isLoop() {
        return true;
    }

}
