/*
 * Shows the About screen: a list of recommended apps loaded from the network, a "more" footer, and
 * a footer of entries for feedback, rating, about us, result history and clearing saved results.
 * initData creates the adapter and starts request 4. onNetworkResponse parses the body into
 * mRecommendAppList, and onNetworkSuccess and the item click listener both read that field, so
 * they depend on the parse having run first. On success the list shows at most four apps, with a
 * "more" footer that expands it to the full list. On error the loading view and the recommendation
 * heading are hidden.
 */
package com.ixtetix.calc.lib.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.calc.lib.CacheCalcUtil;
import com.ixtetix.calc.lib.R;
import com.ixtetix.calc.lib.activity.base.BaseActivity;
import com.ixtetix.app.activity.popup.SharePopup;
import com.ixtetix.calc.lib.adapter.AboutAppAdapter;
import com.ixtetix.calc.lib.http.HttpTaskFactory;
import com.ixtetix.calc.lib.http.bean.AppInfo;
import com.ixtetix.calc.lib.http.bean.RecommendAppList;
import com.ixtetix.calc.lib.parser.JsonParser;
import com.ixtetix.calc.lib.views.LoadingAnimView;

import java.io.File;
import java.util.ArrayList;

import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;
import lib.self.utils.FileUtil;
import lib.self.utils.NumberUtil;
import lib.self.utils.Util;

@SuppressLint("CutPasteId")
public class AboutActivity extends BaseActivity {
    /**
     * The cache label is built as KCachePart1 + size + KCachePart2, for example 清除结果(1.5M).
     */
    private static final String KCachePart1 = "清除结果(";
    private static final String KCachePart2 = "M)";

    private ListView mLv;

    private AboutAppAdapter mAdapter;
    private RecommendAppList mRecommendAppList;
    private ArrayList<AppInfo> mShowApps;

    /**
     * 是否正在检测更新
     */
    private boolean mIsCheckingUpdate = false;

    private View mFooterLayoutMore;
    private TextView mTvVersion;
    private View mLayoutViewHistory;
    private View mLayoutFeedback;
    private View mLayoutComment;
    private View mLayoutAboutUs;
    private View mLayoutClearCache;
    private TextView mTvClearCache;

    private View mLayoutUpdate;

    private View mLayoutLoading;
    private LoadingAnimView mViewLoading;

    /**
     * Number of recommended apps shown before the user taps "more".
     */
    private static final int KMaxShowCount = 4;

    private View mTvRecommend;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        mAdapter = new AboutAppAdapter();
        mShowApps = new ArrayList<AppInfo>();

        exeNetworkRequest(4, HttpTaskFactory.getAppListTask());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_name_about);
        getTitleBar().addImageViewRight(R.drawable.titlebar_icon_share_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SharePopup.class);
            }
        });
    }

    @Override
    public void findViews() {
        mLv = (ListView) findViewById(R.id.about_listview);

        // This footer holds the "more" row, which stays hidden until a response holds more than
        // four apps.
        View footerMore = getLayoutInflater().inflate(R.layout.about_footer_view_more, null);
        mFooterLayoutMore = footerMore.findViewById(R.id.about_foorter_more_layout_more);
        /*
         * --------- special initialization --------- start
         */
        autoFitAll(footerMore);
        /*
         * --------- special initialization --------- end
         */
        mLv.addFooterView(footerMore);

        View footerOther = getLayoutInflater().inflate(R.layout.about_footer_view, null);
        mTvVersion = (TextView) footerOther.findViewById(R.id.about_footer_tv_version);
        /*
         * --------- special initialization --------- start
         */
        autoFitAll(footerOther);
        /*
         * --------- special initialization --------- end
         */
        mLv.addFooterView(footerOther);

        mLayoutFeedback = findViewById(R.id.about_footer_layout_feedback);
        mLayoutComment = findViewById(R.id.about_footer_layout_comment);
        mLayoutUpdate = findViewById(R.id.about_footer_layout_update);
        mLayoutAboutUs = findViewById(R.id.about_footer_layout_about_us);
        mLayoutLoading = findViewById(R.id.about_footer_layout_loading);
        mLayoutViewHistory = findViewById(R.id.about_footer_layout_view_history);
        mLayoutClearCache = findViewById(R.id.about_footer_layout_clear_cache);
        mTvClearCache = (TextView) findViewById(R.id.about_footer_tv_clear_cache);

        mTvRecommend = findViewById(R.id.about_tv_recommend);
        mViewLoading = (LoadingAnimView) findViewById(R.id.about_footer_v_loading);
    }

    @Override
    public void setViewsValue() {
        mLv.setAdapter(mAdapter);

        mLayoutFeedback.setOnClickListener(this);
        mLayoutComment.setOnClickListener(this);
        mLayoutAboutUs.setOnClickListener(this);
        mLayoutViewHistory.setOnClickListener(this);
        mLayoutClearCache.setOnClickListener(this);
        mLayoutUpdate.setOnClickListener(this);
        mTvVersion.setText(DeviceUtil.getAppVersionName());

        // If measuring the folder fails, the label keeps its layout text and the exception is only
        // logged.
        try {
            // The folder size is divided by 1024 before display, so a size of 1536 becomes 1.5 and
            // is then limited to two decimals.
            float cacheSize = FileUtil.getFolderSize(CacheCalcUtil.getResultSaveFolderDir()) / 1024f;
            mTvClearCache.setText(KCachePart1 + NumberUtil.limitFloatDecimal(cacheSize, 2) + KCachePart2);
        } catch (Exception e) {
            LogMgr.e(TAG, e);
        }

        goneView(mFooterLayoutMore);

        startLoading();

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Footer rows come after the adapter's items, so any index at or past the adapter
                // count is ignored here.
                int realIndex = position - mLv.getHeaderViewsCount();
                if (realIndex >= mAdapter.getCount()) {
                    return;
                }
                String url = mRecommendAppList.getItem(position).getUrl();
                Util.startOuterBrowser(AboutActivity.this, url);
                LogMgr.d(TAG,  "url = " + url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mLayoutFeedback)) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (v.equals(mLayoutComment)) {
            toGrade();
        } else if (v.equals(mLayoutAboutUs)) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (v.equals(mLayoutViewHistory)) {
            // listFiles returns null when the folder is missing or cannot be read, so both null
            // and an empty array count as having no history.
            File[] files = CacheCalcUtil.getResultSaveFolderDir().listFiles();
            if (files == null || files.length == 0) {
                showToast("还没有任何记录");
            } else {
                startActivity(HistoryViewerActivity.class);
            }
        } else if (v.equals(mLayoutClearCache)) {
            // Removes only the contents and keeps the folder itself, then sets the label to zero
            // without measuring the folder again.
            FileUtil.delOnlyFolderContained(CacheCalcUtil.getResultSaveFloderPath());
            mTvClearCache.setText(KCachePart1 + NumberUtil.limitFloatDecimal(0f, 2) + KCachePart2);
        } else if (v.equals(mLayoutUpdate)) {
            // update check is not performed
        }
    }

    @Override
    public void onNetworkSuccess(int id, Object result) {
        int count = mRecommendAppList.getCount();
        // With no apps, the recommendation heading is hidden and the spinner stopped, and nothing
        // is added to the adapter.
        if (count == 0) {
            stopLoading();
            goneView(mTvRecommend);
            return;
        }
        // Copies at most KMaxShowCount items; with 7 apps, items 0 to 3 are shown and the "more"
        // footer appears.
        for (int i = 0; i < KMaxShowCount && i < count; i++) {
            mShowApps.add(mRecommendAppList.getItem(i));
        }

        mAdapter.setData(mShowApps);
        mAdapter.notifyDataSetChanged();

        // With four or fewer apps everything is already shown, so the adapter goes straight to its
        // show-all state and the footer stays hidden.
        if (count <= 4) {
            mAdapter.setShowAllState(true);
            goneView(mFooterLayoutMore);
        } else {
            showView(mFooterLayoutMore);
            // Tapping "more" hides the footer and swaps in the full list, so this can only happen
            // once.
            mFooterLayoutMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    goneView(mFooterLayoutMore);
                    mAdapter.setData(mRecommendAppList.getItems());
                    mAdapter.setShowAllState(true);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        // Both branches end by stopping the loading view.
        stopLoading();
    }

    @Override
    public Object onNetworkResponse(int id, NetworkResponse nr) {
        LogMgr.d(TAG, nr.getText());
        // Keeps the parsed list in a field that onNetworkSuccess and the item click listener read
        // later.
        mRecommendAppList = JsonParser.parseAppList(nr.getText());
        return mRecommendAppList;
    }

    @Override
    public void onNetworkError(int id, NetError error) {
        // On failure the list stays empty, and the heading is hidden so no empty section is left
        // on screen.
        stopLoading();
        goneView(mTvRecommend);
    }

    private void startLoading() {
        mViewLoading.start();
    }

    /**
     * Besides stopping the animation, also hides the whole loading layout.
     */
    private void stopLoading() {
        mViewLoading.stop();
        goneView(mLayoutLoading);
    }

    private void toGrade() {
        Intent intent_market = DeviceUtil.getMarketIntent();

        // When no market intent is available, a toast "无此应用" is shown instead of starting an
        // activity.
        if (intent_market == null) {
            showToast("无此应用");
        } else {
            startActivity(intent_market);
        }
    }
}
