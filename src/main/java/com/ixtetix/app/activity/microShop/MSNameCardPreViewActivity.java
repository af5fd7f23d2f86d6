/*
 * Shows the user's business card, with name, phone, optional WeChat ID, description and a QR code
 * image, all fetched from the network when the screen opens. initData starts the request,
 * onNetworkResponse parses it, and onNetworkSuccess stores the four text values in fields and
 * fills the views. The stored values are handed to the editor screen. When the editor returns
 * RESULT_OK, the card is fetched again. Buttons save a screenshot, share an image of the card's
 * scroll view, hide a guide panel for good, or go to the user's shop or its creation screen.
 */
package com.ixtetix.app.activity.microShop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.microShop.share.CommonSharePicPopup;
import com.ixtetix.app.bean.microShop.MSNameCard;
import com.ixtetix.app.bean.microShop.MSNameCard.TMSNameCard;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.microShop.MSNameCardResponse;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.TakeScreenUtils;

import java.io.IOException;

import lib.hd.activity.base.BaseActivity;
import lib.hd.utils.PhotoUtil;
import lib.hd.view.LoadingAnimViewDecor;
import lib.network.bean.NetworkResponse;
import lib.self.LogMgr;
import lib.self.network.image.ImageInfo;
import lib.self.network.image.NetworkImageListener;
import lib.self.network.image.NetworkImageView;
import lib.self.util.bmp.BmpUtil;
import lib.self.utils.TextUtil;

import org.json.JSONException;

public class MSNameCardPreViewActivity extends BaseActivity {

    private View mGuide;

    private ScrollView mScrollView;

    private TextView mTvWeiXin;
    private TextView mTvMobile;
    private TextView mTvUserName;
    private TextView mTvInfo;

    private View mViewWeiXin;


    private NetworkImageView mAvTwoDimensionCode;
    private LoadingAnimViewDecor mLvTwoDimensionCodeLoading;

    /**
     * Card values from the last successful load. The editor receives them; they stay null until a
     * load succeeds.
     */
    private String mName;
    private String mMobile;
    private String mWeiXin;
    private String mInfo;

    /**
     * Request code for the editor. onActivityResult does not check it and reloads on any OK
     * result.
     */
    private final int KEditNameCard = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ms_name_card_preview;
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();


        getTitleBar().addTextViewRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Extra keys are passed exactly as written, including "moblie" and "infor". The
                // from_preview flag marks the launch as coming from this screen.
                Intent intent = new Intent(MSNameCardPreViewActivity.this, MSCreatNameCardActivity.class);
                intent.putExtra("name", mName);
                intent.putExtra("moblie", mMobile);
                intent.putExtra("weixin", mWeiXin);
                intent.putExtra("infor", mInfo);
                intent.putExtra("from_preview", true);

                startActivityForResult(intent, KEditNameCard);
            }
        });

        getTitleBar().addTextViewMid("名片预览");
    }

    @Override
    public void findViews() {
        mTvWeiXin = (TextView) findViewById(R.id.activity_ms_tv_name_card_priview_weixin);
        mTvMobile = (TextView) findViewById(R.id.activity_ms_tv_name_card_priview_phone);
        mTvUserName = (TextView) findViewById(R.id.activity_ms_tv_name_card_priview_username);
        mTvInfo = (TextView) findViewById(R.id.activity_ms_tv_name_card_priview_remark);

        mViewWeiXin = findViewById(R.id.activity_ms_view_name_card_priview_weixin);


        mAvTwoDimensionCode = (NetworkImageView) findViewById(R.id.activity_ms_av_name_card_priview_two_dimension_code);
        mLvTwoDimensionCodeLoading = (LoadingAnimViewDecor) findViewById(R.id.activity_ms_lv_name_card_priview_two_dimension_code_loading);

        mScrollView = (ScrollView) findViewById(R.id.activity_ms_name_card_priview_scrollview);
        mGuide = findViewById(R.id.activity_ms_tv_name_card_priview_layout);
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.activity_ms_tv_name_card_priview_save);
        setOnClickListener(R.id.activity_ms_tv_name_card_priview_share);
        setOnClickListener(R.id.activity_ms_tv_name_card_priview_no_remind);
        setOnClickListener(R.id.activity_ms_tv_name_card_priview_go_ms);

        // The guide is shown only while the "ms_card" flag is unset and the flag looked up under
        // the user's is_product value is false. The no-remind button sets "ms_card" to true.
        if (!SpUser.getInstance().getBoolean("ms_card")
                && !SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_product())) {
            showView(mGuide);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_ms_tv_name_card_priview_save:
                try {
                    // Using the current millis as the file name gives each save a new file. An
                    // IOException is logged and a failure toast appears instead of the success one.
                    PhotoUtil.saveBitmapByBase64(CacheUtil.getMSNameCardFile(), "" + System.currentTimeMillis(), TakeScreenUtils.getBitmapByScreen(this));
                    showToast("保存成功");
                } catch (IOException e) {
                    LogMgr.e(TAG, e);
                    showToast("保存失败");
                }
                break;
            case R.id.activity_ms_tv_name_card_priview_share:

                // The share image comes from the scroll view, not the whole screen. It is
                // compressed as JPEG at quality 100, then passed through loadBitmapBytes with the
                // given limits before it goes into the intent as bytes.
                byte[] source = BmpUtil.compressJpeg(TakeScreenUtils.getBitmapByView(mScrollView), 100);
                Intent intent = new Intent(this, CommonSharePicPopup.class);
                intent.putExtra("share_byte", BmpUtil.loadBitmapBytes(source, 153600, 60));
                intent.putExtra("share_from_name_card", true);
                startActivity(intent);

                break;
            case R.id.activity_ms_tv_name_card_priview_no_remind:
                goneView(mGuide);
                // Saving the flag keeps the guide hidden on later visits, not just for this one.
                SpUser.getInstance().save("ms_card", true);
                break;
            case R.id.activity_ms_tv_name_card_priview_go_ms:
                // The flag read under the user's is_store value decides whether the user goes to
                // the existing shop page or to shop creation.
                if (SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_store())) {
                    startActivity(MSMyShopActivity.class);

                } else {
                    startActivity(MSCreateActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataFromNet() {
        showLoadingDialog();
        exeNetworkRequest(0, NetworkRequestFactory.msNameCard());
    }

    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        // A JSON error is only logged, and the partly filled response is still returned, so
        // onNetworkSuccess decides from isSucceed() whether to use it.
        MSNameCardResponse msNameCardResponse = new MSNameCardResponse();
        try {
            JsonParser.parseMSNameCard(response.getText(), msNameCardResponse);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        return msNameCardResponse;
    }

    @Override
    public void onNetworkSuccess(int what, Object obj) {
        MSNameCardResponse response = (MSNameCardResponse) obj;
        // The loading dialog is dismissed before the success check. A failed response closes it
        // too and leaves every view unchanged.
        dismissLoadingDialog();
        if (response.isSucceed()) {
            MSNameCard data = response.getData();

            // The spinner runs until the image listener reports either success or failure; both
            // callbacks stop it and hide it.
            showView(mLvTwoDimensionCodeLoading);
            mLvTwoDimensionCodeLoading.start();

            mAvTwoDimensionCode.setListener(new NetworkImageListener() {
                @Override
                public void onImageSet(ImageInfo imageInfo) {

                    mLvTwoDimensionCodeLoading.stop();
                    goneView(mLvTwoDimensionCodeLoading);

                }

                @Override
                public void onFailure() {
                    mLvTwoDimensionCodeLoading.stop();
                    goneView(mLvTwoDimensionCodeLoading);

                    showToast("二维码加载失败");
                }
            });
            // The cached copy is cleared first so a QR image that changed on the server is fetched
            // again even when its URL is the same. The default card-code image appears until it
            // loads.
            mAvTwoDimensionCode.clearFromCache(data.getString(TMSNameCard.wd_url));
            mAvTwoDimensionCode.load(data.getString(TMSNameCard.wd_url), R.mipmap.ms_name_card_code);


            mName = data.getString(TMSNameCard.bbc_name);
            mMobile = data.getString(TMSNameCard.bbc_tel);
            mWeiXin = data.getString(TMSNameCard.bbc_webchat);
            mInfo = data.getString(TMSNameCard.bbc_explain);

            mTvUserName.setText(mName);
            mTvMobile.setText(mMobile);
            // An empty WeChat value hides its whole row, and a later non-empty value shows the row
            // again.
            if (TextUtil.isEmpty(mWeiXin)) {
                goneView(mViewWeiXin);
            } else {
                showView(mViewWeiXin);
                mTvWeiXin.setText(mWeiXin);
            }
            mTvInfo.setText(mInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result triggers a refetch, and the dialog shows while it loads. A cancelled edit
        // leaves the card as it is.
        if (resultCode == Activity.RESULT_OK)
            getDataFromNet();
    }
}
