package com.ixtetix.app.adapter.live;

import android.app.Activity;
import android.view.View;

import com.ixtetix.app.utils.ActivityUtil;

import lib.self.LogMgr;
import lib.self.utils.TextUtil;

/**
 * A live banner page: opens its link (an app-scheme link opens its screen, any other the web view).
 */
public class LiveBannerClickListener implements View.OnClickListener {

    private final LiveBannerAdapter mAdapter;
    private final String mUrl;

    public LiveBannerClickListener(LiveBannerAdapter adapter, String url) {
        mAdapter = adapter;
        mUrl = url;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(mUrl)) {
            return;
        }
        try {
            ActivityUtil.getInstance().startActivityByUrl((Activity) v.getContext(), mUrl);
        } catch (Exception e) {
            LogMgr.e(getClass().getSimpleName(), e);
        }
    }
}
