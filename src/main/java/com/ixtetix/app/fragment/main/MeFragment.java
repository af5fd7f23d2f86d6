/*
 * Builds the account page, which shows the user's header, banner and menu grid and supports
 * pull-to-refresh. It sends two requests: center data under KLoadUserData, and a user-info post
 * under the literal id 6. onNetworkResponse parses each by id, and onNetworkSuccess either fills
 * the views through updateViewsValue or stores the user model and coin count. RefreshScrollView
 * calls back into startRefresh and hintChange. stopRefresh resets the pull header after a success,
 * a center-data error or a pause. The header field is set only by updateViewsValue and is read
 * later by onClick.
 */
package com.ixtetix.app.fragment.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.action.MyCoinActivity;
import com.ixtetix.app.activity.action.MyCouponActivity;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.me.PersonalInformationActivity;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.adapter.me.MyCenterBannerAdapter;
import com.ixtetix.app.adapter.me.MyCenterItemAdapter;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.bean.me.MyCenterBanner;
import com.ixtetix.app.bean.me.MyCenterDetail;
import com.ixtetix.app.bean.me.MyCenterHeader;
import com.ixtetix.app.bean.me.MyCenterHeader.TMyCenterHeader;
import com.ixtetix.app.dialog.GlobalDialog;
import com.ixtetix.app.dialog.base.BaseDialog;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.NetworkRequestFactory;
import com.ixtetix.app.network.response.me.MycenterResponse;
import com.ixtetix.app.newNetWork.JsonParserUtil;
import com.ixtetix.app.newNetWork.NetworkRequestUtils;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.utils.DialogUtil;
import com.ixtetix.app.utils.GlideImageLoader;
import com.ixtetix.app.utils.GsonQuick;
import com.ixtetix.app.utils.Utils;
import com.ixtetix.app.views.RefreshListener;
import com.ixtetix.app.views.RefreshScrollView;

import java.util.List;

import lib.hd.fragment.base.BaseFragment;
import lib.hd.model.BaseModel;
import lib.hd.notify.GlobalNotifier.TNotifyType;
import lib.hd.oauth.SpOauth;
import lib.hd.view.LineGridView;
import lib.network.bean.NetworkResponse;
import lib.network.error.NetError;
import lib.self.LogMgr;
import lib.self.ex.decor.DecorViewEx.TViewState;
import lib.self.network.image.NetworkImageView;
import lib.self.network.image.renderer.CircleRenderer;
import lib.self.view.pageIndicator.IconPageIndicator;
import lib.self.views.AutoScrollViewPager;
import lib.self.views.DecorProgressView;

import org.json.JSONException;

/**
 * Acts as the grid's item-click listener and as the RefreshListener that the scroll view drives
 * during pull-to-refresh.
 */
public class MeFragment extends BaseFragment implements AdapterView.OnItemClickListener, RefreshListener {

    /**
     * Holds the header from the latest successful center response and stays null until then;
     * onClick reads its status, avatar and coin values to fill intent extras.
     */
    private MyCenterHeader header;
    /**
     * Request id for center data; onNetworkResponse and onNetworkSuccess treat every other id,
     * here only 6, as the user-info request.
     */
    private final int KLoadUserData = 10010;
    private RefreshScrollView mScrollView;
    private ImageView mHeaderIvArrow;
    /**
     * 头像
     */
    private NetworkImageView mIvAvatar;
    /**降落动画*/
    private Animation mRotateDownAnim;
    /**升起动画*/
    private Animation mRotateUpAnim;
    /**name
     * */
    private TextView mTvName;
    private TextView mTvHint;
    private LinearLayout mHeadView;
    private LinearLayout mHeadViewRefresh;
    private LinearLayout mHeaderLayoutLoading;
    private DecorProgressView mHeaderProgressView;
    /**
     * Set by startRefresh and cleared by stopRefresh, so that onNetworkSuccess only stops the
     * header when a pull started the requests.
     */
    private boolean isRefresh;
    /**
     * 认证状态的icon
     */
    private ImageView mIvIcon;
    /**
     * 手机号码
     */
    private TextView mTvPhone;
    /**
     * 好贷币数量
     */
    private TextView mTvCoin;
    /**
     * 代金券数量
     */
    private TextView mTvVoucher;
    private MyCenterItemAdapter mAdapter;
    private LineGridView mGvContent;
    /**
     * 金卡数量
     */
    private TextView mTvGoldCard;
    /**
     * Set in initData so that the first onResume after creation skips a duplicate center request;
     * every later resume reloads.
     */
    private boolean mFirst = false;
    private AutoScrollViewPager mHomePagerBannerVP;//主页轮播图
    private MyCenterBannerAdapter mBannerAdapter;

    private IconPageIndicator mBannerIndicator;
    private View mViewTitleRed;
    private View mLayoutBanner;
    private LinearLayout meLayoutUserInfo;
    /**
     * Red packet entry, shown only when the stored envelope model says red_my is "0".
     */
    protected NetworkImageView mIvRedPacket;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_me;
    }

    /**
     * Reloads center data only when the base class did not handle the retry, and always reports
     * the click as consumed.
     */
    @Override
    public boolean onRetryClick() {

        if (!super.onRetryClick()){

            setViewState(TViewState.loading);
            exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
        }

        return true;
    }

    /**
     * Starts both requests together; the whole view stays in the loading state until the center
     * response sets normal or failed.
     */
    @Override
    public void initData() {
        mFirst = true;
        mAdapter = new MyCenterItemAdapter();
        setViewState(TViewState.loading);
        exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
        exeNetworkRequest(6, NetworkRequestUtils.generalPost("/xdq/auth/get_user_info"));
    }

    @Override
    public void findViews() {
        mIvRedPacket = findViewById(R.id.img_ren_packet);
        mIvAvatar = findViewById(R.id.me_iv_avatar);
        mTvHint = findViewById(R.id.sr_list_header_tv_hint);
        mHeadView = findViewById(R.id.sr_list_header_content);
        mHeadViewRefresh = findViewById(R.id.sr_list_header_layout_refresh);
        mHeaderIvArrow = findViewById(R.id.sr_list_header_iv_arrow);
        mHeaderLayoutLoading = findViewById(R.id.sr_list_header_layout_loading);
        mHeaderProgressView = findViewById(R.id.sr_list_header_progress_view);
        mScrollView = findViewById(R.id.scrollView);
        mTvName = findViewById(R.id.me_tv_name);
        mIvIcon = findViewById(R.id.me_iv_icon);
        mTvPhone = findViewById(R.id.me_tv_phone);
        mTvCoin = findViewById(R.id.me_tv_coin);
        mTvVoucher = findViewById(R.id.me_tv_voucher);
        mTvGoldCard = findViewById(R.id.me_tv_gold_card);
        mHomePagerBannerVP=findViewById(R.id.homepage_asvp);
        mBannerIndicator=findViewById(R.id.homepage_indicator);
        mLayoutBanner=findViewById(R.id.homepager_layout_banner);
        meLayoutUserInfo=findViewById(R.id.me_layout_user_info);
        mGvContent = findViewById(R.id.me_page_gv_content);
        // The icon URL comes from stored user preferences; an empty or null value skips loading
        // and leaves the image as it is.
        SpUser userSP = SpUser.getInstance();
        String url = userSP.getString("red_icon");
        if (!"".equals(url) && url != null) {
            mIvRedPacket.load(url);
        }
        // Any red_my value other than "0", or no stored model at all, hides the packet.
        RedEnvelopesModel.BegListModel begListModel = (RedEnvelopesModel.BegListModel) userSP.getSerializable("Red_Envelopes");
        if (null != begListModel) {
            if ("0".equals(begListModel.getRed_my())) {
                showRedPacket();
            } else {
                hideRedPacket();
            }
        } else {
            hideRedPacket();
        }
    }

    protected void showRedPacket() {
        mIvRedPacket.setVisibility(View.VISIBLE);
    }

    protected void hideRedPacket() {
        mIvRedPacket.setVisibility(View.GONE);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().addTextViewMid("我的", getResources().getColor(R.color.text_333));
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));
        // The message icon is inflated without a parent; its red point is kept so that
        // updateViewsValue and the hide_red_dot notification can toggle it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.home_titlebar_msg, null);
        mViewTitleRed=v.findViewById(R.id.home_title_view_red_point);
        getTitleBar().addViewRight(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageCenterActivity.class);
            }
        });
    }

    @Override
    public void setViewsValue() {
        setOnClickListener(R.id.me_layout_my_coin);
        setOnClickListener(R.id.me_layout_voucher);
        setOnClickListener(R.id.me_layout_gold_card);
        setOnClickListener(R.id.me_ll_user_info);
        setOnClickListener(R.id.img_ren_packet);
        mGvContent.setOnItemClickListener(this);
        // Hands the pull header and this listener to the scroll view, which then calls
        // startRefresh and hintChange.
        mScrollView.setHeadView(mHeadView);
        mScrollView.setListsner(this);
        mGvContent.setAdapter(mAdapter);
    }

    /**
     * Login changes and user-info refreshes reload center data. An unread-message refresh reloads
     * only when the stored msg_count is zero or less. The avatar notice carries the image path as
     * a String in msg.
     */
    @Override
    public void onGlobalNotify(TNotifyType type, Object msg) {
        switch(type) {
            case login_change_data:
                exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
                break;
            case refresh_user_info:
                exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
                break;
            case refresh_feed_back_unread_msg:
                if (SpOauth.getInstance().getInt("msg_count") <= 0) {
                    exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
                }
                break;
            case user_iamge_path:
                mIvAvatar.load((String)msg, R.mipmap.ic_avatar_default);
                break;
            case hide_red_dot:
                goneView(mViewTitleRed);
                break;
            case red_my:
                hideRedPacket();
                break;
            default:

                break;
        }
    }

    /**
     * Copies one center response into the views. It stores the header, saves the agreement URL to
     * config preferences, and picks the verified icon only for status 1. It shows the title red
     * point when the unread count is above 0. It then fills the text fields, sets the background,
     * rebuilds the banner and replaces the grid data.
     */
    private void updateViewsValue(MycenterResponse result) {
        header = result.getCenterHeader();
        
        //保存平台协议地址
        SpConfig.getInstance().save("agreement_url", header.getString(TMyCenterHeader.agreement_url)+"");
        
        //认证状态
        if (header.getInt(MyCenterHeader.TMyCenterHeader.status)==1){
            mIvIcon.setImageResource(R.mipmap.yirenzheng);
        }else {
            mIvIcon.setImageResource(R.mipmap.weirenzheng);
        }
        if (header.getInt(TMyCenterHeader.msg_unread_num)>0){
            showView(mViewTitleRed);
        }else {
            goneView(mViewTitleRed);
        }
        mIvAvatar.load(header.getString(TMyCenterHeader.avatar_img), R.mipmap.icon_avatar_default, new CircleRenderer());
        mTvName.setText(header.getString(TMyCenterHeader.name));
        // The mobile number passes through Utils.hideMiddlePhone before it is shown.
        mTvPhone.setText(Utils.hideMiddlePhone(header.getString(TMyCenterHeader.mobile)));
        mTvCoin.setText(header.getString(TMyCenterHeader.haodaibi));
        mTvVoucher.setText(header.getString(TMyCenterHeader.voucher));
        mTvGoldCard.setText(header.getString(TMyCenterHeader.gold_card));
        
        //判断用户中心背景图片
        if(!"".equals(header.getString(TMyCenterHeader.background_img))){
            new GlideImageLoader().loadImageBackground(App.ct(), header.getString(TMyCenterHeader.background_img),meLayoutUserInfo);

        }else{
            meLayoutUserInfo.setBackgroundColor(getResources().getColor(R.color.white));
        }

        initBanner(header.getMyCenterBanner());
        mAdapter.setData(result.getDetails());
        mAdapter.notifyDataSetChanged();
        mScrollView.smoothScrollTo(0, 20);
    }

    /**
     * The red packet opens the envelope dialog activity with what_red_bag set to the name of
     * red_my. User info passes the status and avatar from header, and the coin entry passes the
     * haodaibi text. Other ids fall through to the base handling only.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.img_ren_packet:
                Intent redBagIntent = new Intent(getActivity(), RedEnvelopeDialogActivity.class);
                redBagIntent.putExtra("what_red_bag", TNotifyType.red_my.toString());
                startActivity(redBagIntent);
                break;
            case R.id.me_ll_user_info:
                Intent intent = new Intent(getActivity(), PersonalInformationActivity.class);
                intent.putExtra("authentication_state",header.getInt(MyCenterHeader.TMyCenterHeader.status));
                intent.putExtra("head_Image_url",header.getString(MyCenterHeader.TMyCenterHeader.avatar_img));
                startActivity(intent);
                break;
            case R.id.me_layout_voucher:
                startActivity(MyCouponActivity.class);
                break;
            case R.id.me_layout_gold_card:
                startActivity(MyVIPActivity.class);
                break;
            case R.id.me_layout_my_coin:
                Intent coinIntent = new Intent(getActivity(), MyCoinActivity.class);
                coinIntent.putExtra("myCoinCount",header.getString(MyCenterHeader.TMyCenterHeader.haodaibi));
                startActivity(coinIntent);
                break;
        }
    }

    /**
     * Parses the body for onNetworkSuccess. For center data, a JSONException is printed and the
     * method returns null, which onNetworkSuccess turns into the failed state. For user info, the
     * BaseModel is returned even when parsing throws, so its data may be unset.
     */
    @Override
    public Object onNetworkResponse(int what, NetworkResponse response) {
        LogMgr.d(TAG, response.getText());
        if (what == KLoadUserData) {
            try{
                MycenterResponse result = new MycenterResponse();
                JsonParser.parsMyCenterData(response.getText(), result);
                return result;
            }catch (JSONException e){
                e.printStackTrace();
            }

        } else {
            BaseModel<UserModel> model = new BaseModel<>();
            try {
                String result = JsonParserUtil.getGlobalDetailObject(response.getText(), model);
                UserModel info = GsonQuick.toObject(result, UserModel.class);
                model.setData(info);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }

            return model;
        }
        return null;
    }

    /**
     * The first response of either kind stops a running pull refresh. Center data shows normal and
     * fills the views only when it is non-null and succeeded; otherwise it shows failed. User info
     * is saved to SpUser and overwrites the coin label with hd_coin, so that label shows whichever
     * of the two responses arrives last.
     */
    @Override
    public void onNetworkSuccess(int what, Object result) {
        if (isRefresh){
           stopRefresh();
        }
        if (KLoadUserData == what) {
            MycenterResponse mycenterResponse = (MycenterResponse) result;
            if (mycenterResponse != null && mycenterResponse.isSucceed()) {
                setViewState(TViewState.normal);
                updateViewsValue(mycenterResponse);
            } else {
                setViewState(TViewState.failed);
            }
        } else {
            BaseModel<UserModel> model = (BaseModel<UserModel>) result;
            if (model.isSucceed()) {
                UserModel info = model.getData();
                SpUser.getInstance().setUserModel(info);
                mTvCoin.setText(String.valueOf(info.getHd_coin()));
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only a center-data error marks the view failed and stops the refresh; a user-info error
     * leaves the header for the center response to reset.
     */
    @Override
    public void onNetworkError(int what, NetError error) {
        super.onNetworkError(what, error);
        if (KLoadUserData==what){
            setViewState(TViewState.failed);
            stopRefresh();
        }
    }

    /**
     * Type 1 opens the item's URL through ActivityUtil. Type 2 shows a two-button dialog with the
     * item's msg, and confirm opens the gold card screen while cancel does nothing. Other types
     * are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
        MyCenterDetail centerDetail = (MyCenterDetail) parent.getItemAtPosition(position);
        switch (centerDetail.getInt(MyCenterDetail.TMyCenterDetail.type)) {
            case 1:
                try {

                    ActivityUtil.getInstance().startActivityByUrl(getActivity(), centerDetail.getString(MyCenterDetail.TMyCenterDetail.url));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                GlobalDialog messageCenter = DialogUtil.getDoubleBtnDialog(getActivity(), centerDetail.getString(MyCenterDetail.TMyCenterDetail.msg), "取消", "去看看");
                messageCenter.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(BaseDialog.TDialogClickEvent event) {
                        switch (event) {
                            case confirm:
                                {
                                    startActivity(TPathTag.GoldCard.getClz());
                                }
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * A null or empty list hides the banner area. Otherwise a new adapter is built on each call
     * and the pager starts at twice the banner count, for example item 6 for 3 banners.
     */
    private void initBanner(List<MyCenterBanner> banners) {
        if (null != banners && banners.size() > 0) {
            showView(mLayoutBanner);
            mBannerAdapter = new MyCenterBannerAdapter(getActivity());
            mBannerAdapter.setData(banners);
            mBannerAdapter.notifyDataSetChanged();
            mHomePagerBannerVP.setAdapter(mBannerAdapter);
            mHomePagerBannerVP.setCurrentItem(mBannerAdapter.getData().size()*2);
            mBannerIndicator.setViewPager(mHomePagerBannerVP);
            mBannerIndicator.notifyDataSetChanged();
        }else {
            goneView(mLayoutBanner);
        }
    }
    /**
     * Releases the banner adapter, if one was built, and drops the pager reference after the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBannerAdapter!=null){
            mBannerAdapter.onDestroy();
            mBannerAdapter=null;
        }
        mHomePagerBannerVP=null;
    }
    /**
     * Horizontal scroll width from the refresh view is not used here.
     */
    @Override
    public void setWidthX(int totalX) {
    }

    /**
     * The flag is set before both requests start, so that whichever succeeds first calls
     * stopRefresh.
     */
    @Override
    public void startRefresh() {
        isRefresh = true;
        exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
        exeNetworkRequest(6, NetworkRequestUtils.generalPost("/xdq/auth/get_user_info"));
    }

    @Override
    public void loadMore() {

    }

    /**
     * Way 1 shows the hint with the arrow rotating down, way 2 with the arrow rotating up, and way
     * 3 switches to the spinning loading view; other values change nothing.
     */
    @Override
    public void hintChange(String hint, int way) {
        switch (way) {
            case 1:
                mHeadViewRefresh.setVisibility(View.VISIBLE);
                mHeaderLayoutLoading.setVisibility(View.GONE);
                mHeaderIvArrow.startAnimation(getAnimRotateDown());
                mTvHint.setText(hint);
                break;
            case 2:
                mHeadViewRefresh.setVisibility(View.VISIBLE);
                mHeaderLayoutLoading.setVisibility(View.GONE);
                mHeaderIvArrow.startAnimation(getAnimRotateUp());
                mTvHint.setText(hint);
                break;
            case 3:
                loading();
                break;
        }
    }

    /**
     * Loaded once and cached, so the same Animation instance is reused on each pull.
     */
    protected Animation getAnimRotateUp() {
        if (mRotateUpAnim == null) {
            mRotateUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up_opposite);
        }
        return mRotateUpAnim;
    }

    /**
     * Clears the arrow animation before hiding the arrow layout, then shows and starts the
     * progress view.
     */
    private void loading() {
        mHeaderIvArrow.clearAnimation();
        mHeadViewRefresh.setVisibility(View.GONE);
        mHeaderLayoutLoading.setVisibility(View.VISIBLE);
        mHeaderProgressView.start();
    }

    /**
     * Resets the pull header on pause so that it is not left spinning while the page is off
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    /**
     * Puts the header back into its arrow layout, stops the progress view and the scroll view's
     * refresh, and cancels an arrow animation only if it has started.
     */
    @Override
    public void stopRefresh() {
        isRefresh = false;
        mHeadViewRefresh.setVisibility(View.VISIBLE);
        mHeaderLayoutLoading.setVisibility(View.GONE);
        mHeaderProgressView.stop();
        mScrollView.stopRefresh();
        Animation arrowAnim = mHeaderIvArrow.getAnimation();
        if (arrowAnim != null && arrowAnim.hasStarted()) {
            arrowAnim.cancel();
            mHeaderIvArrow.clearAnimation();
        }
    }
    /**
     * Cached like getAnimRotateUp, but loaded with the application context from App.ct() rather
     * than the fragment's context.
     */
    protected Animation getAnimRotateDown() {
        if (mRotateDownAnim == null) {
            mRotateDownAnim = AnimationUtils.loadAnimation(App.ct(), R.anim.rotate_down_positive);
        }
        return mRotateDownAnim;
    }
    @Override
    protected boolean useLazyLoad() {
        return false;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    /**
     * Every resume except the first after initData reloads center data, so changes made on other
     * screens show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFirst){
            mFirst = false;
        }else {
            exeNetworkRequest(KLoadUserData, NetworkRequestFactory.getMyCenterData());
        }
    }
}
