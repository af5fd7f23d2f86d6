/*
 * Guide screen for creating a micro shop. On start it downloads the shop configuration and shows a
 * loading state until the request succeeds or fails. The raw reply is written to a cache file,
 * replacing any earlier copy. Four feature tiles are built into MSCreate beans kept in a list;
 * tapping a tile opens MSFeatureActivity with its bean. The create button opens
 * MSUserEditActivity, and a ms_finish_create_shop notification closes the screen.
 */
package com.ixtetix.app.activity.microShop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSUserEditActivity;
import com.ixtetix.app.bean.microShop.MSCreate;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.UmengStatsUtil;

import java.io.File;
import java.util.ArrayList;

import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx;
import lib.self.utils.FileUtil;

public class MSCreateActivity extends BaseActivity {

    /**
     * Request id for the configuration download. Both the success and error callbacks check it to
     * leave the loading state.
     */
    private final int KGetMsConfig = 0x41;
    private View mLayoutFree;
    private View mLayoutShow;
    private View mLayoutMatch;
    private View mLayoutMarket;
    private ArrayList<MSCreate> mCreates;
    private boolean mIsUmengStats;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_create;
    }

    @Override
    public void initData() {
        mIsUmengStats = getIntent().getBooleanExtra("umeng_stats", false);
        mCreates = new ArrayList<>();
        // The loading state lasts until the config request finishes either way. mCreates must be
        // created here, before setViewsValue fills it.
        setViewState(DecorViewEx.TViewState.loading);
        exeNetworkRequest(KGetMsConfig, NetworkRequestFactory.getMSConfig());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.titlebar_micro_shop_create);
    }

    @Override
    public void findViews() {
        mLayoutFree = findViewById(R.id.ms_create_layout_free);
        mLayoutShow = findViewById(R.id.ms_create_layout_show);
        mLayoutMatch = findViewById(R.id.ms_create_layout_match);
        mLayoutMarket = findViewById(R.id.ms_create_layout_market);
    }

    @Override
    public void setViewsValue() {
        // Tiles are added in the order free, show, match, market. onClick reads mCreates by index
        // 0 to 3, so this order must match those indexes.
        setOnClickListener(R.id.ms_create_tv_create);
        setLayoutValue(mLayoutFree, R.mipmap.ms_create_icon_free,
                R.string.ms_create_free, R.string.ms_create_free_desc, R.mipmap.ms_feature_icon_preview_customer);
        setLayoutValue(mLayoutShow, R.mipmap.ms_create_icon_show,
                R.string.ms_create_show, R.string.ms_create_show_desc, R.mipmap.ms_feature_icon_preview_h5);
        setLayoutValue(mLayoutMatch, R.mipmap.ms_create_icon_match,
                R.string.ms_create_match, R.string.ms_create_match_desc, R.mipmap.ms_feature_icon_preview_order);
        setLayoutValue(mLayoutMarket, R.mipmap.ms_create_icon_market,
                R.string.ms_create_market, R.string.ms_create_market_desc, R.mipmap.ms_feature_icon_preview_barcode);
    }

    private void setLayoutValue(View view, int iconId, int titleId, int descId, int previewResId) {
        // Packs icon, title, description and preview image into an MSCreate bean, which is handed
        // to MSFeatureActivity when the tile is tapped.
        MSCreate create = new MSCreate();
        create.save(MSCreate.TMSCreate.drawable_id, iconId);
        create.save(MSCreate.TMSCreate.name, getString(titleId));
        create.save(MSCreate.TMSCreate.desc, getString(descId));
        create.save(MSCreate.TMSCreate.preview_drawable_id, previewResId);
        mCreates.add(create);

        // Routes tile clicks to onClick, which identifies the tile by the view's id.
        view.setOnClickListener(this);

        ImageView iv = (ImageView) view.findViewById(R.id.ms_create_item_iv);
        iv.setImageResource(iconId);

        TextView tv = (TextView) view.findViewById(R.id.ms_create_item_tv);
        tv.setText(titleId);
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());

        // Any earlier cached config is deleted before the new reply text is saved to the same
        // path. The method returns null, because onNetworkSuccess uses only the request id.
        File file = new File(CacheUtil.getMSConfigFilePath());
        if (file.exists()) {
            file.delete();
        }

        FileUtil.saveFile(file, response.getText());
        return null;
    }

    @Override
    public void onNetworkSuccess(int what, Object response) {
        if (what == KGetMsConfig) {
            setViewState(DecorViewEx.TViewState.normal);
        }
    }

    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        // Clears the loading state on failure too, so the screen stays usable without a fresh
        // config.
        if (what == KGetMsConfig) {
            setViewState(DecorViewEx.TViewState.normal);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ms_create_tv_create:
                // Passes the received umeng_stats flag on unchanged, and logs the guide-page event
                // on each tap.
                Intent intent = new Intent(this, MSUserEditActivity.class);
                intent.putExtra("umeng_stats", mIsUmengStats);
                startActivity(intent);
                UmengStatsUtil.onUmengEvent(this, "CreateVshopInGuidePage");
                break;
            case R.id.ms_create_layout_free:
                startFeatureActivity(mCreates.get(0));
                break;
            case R.id.ms_create_layout_show:
                startFeatureActivity(mCreates.get(1));
                break;
            case R.id.ms_create_layout_match:
                startFeatureActivity(mCreates.get(2));
                break;
            case R.id.ms_create_layout_market:
                startFeatureActivity(mCreates.get(3));
                break;
        }
    }

    private void startFeatureActivity(MSCreate create) {
        Intent intent = new Intent(this, MSFeatureActivity.class);
        intent.putExtra("ms_create_item", create);
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);
        switch (type) {
            // Closes this screen when another screen publishes ms_finish_create_shop.
            case ms_finish_create_shop:
                finish();
                break;
        }
    }
}
