/*
 * Shows the details of one shop-creation option passed in under the intent extra "ms_create_item":
 * its name as the title, plus its icon, description and preview image. Tapping the create button
 * opens MSUserEditActivity and reports a stats event picked by the option's icon. The page closes
 * itself when the global notification ms_finish_create_shop arrives. The title and view setup both
 * read mMsCreate, so they rely on initData having filled it first.
 */
package com.ixtetix.app.activity.microShop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.modify.MSUserEditActivity;
import com.ixtetix.app.bean.microShop.MSCreate;
import com.ixtetix.app.utils.UmengStatsUtil;

import lib.hd.activity.base.BaseActivity;
import lib.hd.notify.GlobalNotifier;

public class MSFeatureActivity extends BaseActivity {

    /**
     * The option being shown, read once from the launching intent; if it is null, the title and
     * view setup throw.
     */
    private MSCreate        mMsCreate;

    private ImageView       mIvIcon, mIvPreview;

    private TextView        mTvName, mTvDesc;


    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_feature;
    }

    @Override
    public void initData() {
        mMsCreate = (MSCreate) getIntent().getSerializableExtra("ms_create_item");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(mMsCreate.getString(MSCreate.TMSCreate.name));
    }

    @Override
    public void findViews() {
        mTvName = (TextView) findViewById(R.id.ms_feature_tv_name);
        mIvIcon = (ImageView) findViewById(R.id.ms_feature_iv_icon);
        mTvDesc = (TextView) findViewById(R.id.ms_feature_tv_desc);
        mIvPreview = (ImageView) findViewById(R.id.ms_feature_iv_preview);
    }

    @Override
    public void setViewsValue() {
        // Only this one view is registered for clicks, so onClick does not check which view was
        // tapped.
        setOnClickListener(R.id.ms_feature_tv_create);

        mTvName.setText(mMsCreate.getString(MSCreate.TMSCreate.name));
        // drawable_id and preview_drawable_id hold drawable resource ids, which are passed
        // straight to setImageResource.
        mIvIcon.setImageResource(mMsCreate.getInt(MSCreate.TMSCreate.drawable_id));
        mTvDesc.setText(mMsCreate.getString(MSCreate.TMSCreate.desc));
        mIvPreview.setImageResource(mMsCreate.getInt(MSCreate.TMSCreate.preview_drawable_id));
    }

    @Override
    public void onClick(View v) {

        // The editor opens before the stats switch, so navigation happens whatever icon the option
        // has.
        startActivity(MSUserEditActivity.class);

        // The icon resource id doubles as the option's identity. For example, an option whose
        // drawable_id is R.mipmap.ms_create_icon_market reports "CreateVshopInDoubleLinesPage",
        // while an icon not listed here reports nothing.
        switch (mMsCreate.getInt(MSCreate.TMSCreate.drawable_id)) {
        case R.mipmap.ms_create_icon_free:
            UmengStatsUtil.onUmengEvent(this, "CreateVshopInFreeApplayPage");
            break;
        case R.mipmap.ms_create_icon_market:
            UmengStatsUtil.onUmengEvent(this, "CreateVshopInDoubleLinesPage");
            break;
        case R.mipmap.ms_create_icon_show:
            UmengStatsUtil.onUmengEvent(this, "CreateVshopInProImagePage");
            break;
        case R.mipmap.ms_create_icon_match:
            UmengStatsUtil.onUmengEvent(this, "CreateVshopInPreciseMatchPage");
            break;

        default:
            break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object data) {
        super.onGlobalNotify(type, data);

        switch (type) {
        // Once the create flow signals completion, this page closes instead of staying on the back
        // stack; every other type gets only the base handling.
        case ms_finish_create_shop:
            finish();
            break;

        default:
            break;
        }
    }
}
