/*
 * Handles a tap on one home banner page. It reads the banner's url at tap time and hands it to
 * ActivityUtil, which decides between an in-app screen and the web view.
 */
package com.ixtetix.app.adapter.homePage;

import android.app.Activity;
import android.view.View;

import com.ixtetix.app.bean.Banner;
import com.ixtetix.app.utils.ActivityUtil;

import lib.self.LogMgr;
import lib.self.utils.TextUtil;

/**
 * A home page banner: opens its link (an app-scheme link opens its screen, any other the web view).
 */
public class HomePageBannerClickListener implements View.OnClickListener {

    private final HomePageBannerAdapter mAdapter;
    private final Banner mBanner;

    public HomePageBannerClickListener(HomePageBannerAdapter adapter, Banner banner) {
        mAdapter = adapter;
        mBanner = banner;
    }

    @Override
    public void onClick(View v) {
        String url = mBanner.getString(Banner.TBanner.url);
        // An empty url makes the tap do nothing.
        if (TextUtil.isEmpty(url)) {
            return;
        }
        // Any failure, including a ClassCastException when the view's context is not an Activity,
        // is logged instead of crashing the tap.
        try {
            ActivityUtil.getInstance().startActivityByUrl((Activity) v.getContext(), url);
        } catch (Exception e) {
            LogMgr.e(getClass().getSimpleName(), e);
        }
    }
}
