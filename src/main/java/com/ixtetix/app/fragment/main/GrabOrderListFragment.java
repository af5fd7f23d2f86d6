/*
 * Shows two order lists, switched by two title-bar tabs: a real-time grab list (OrderMainFragment)
 * and a push list (PushOrderListFragment), each created as a child fragment on first selection.
 * mIsPush holds the shown tab, 1 for left and 2 for right. It is what the filter button sends to
 * OrderFilterActivity, what is saved under "order_push", and what picks the red envelope to open.
 * setViewsValue picks the starting tab from "order_current". onResume shows the auto-order button
 * only for auto-grab users, and global notifications hide the red-envelope icon or reach the grab
 * list.
 */
package com.ixtetix.app.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.dialog.RedEnvelopeDialogActivity;
import com.ixtetix.app.activity.order.AutoOrderSetupActivity;
import com.ixtetix.app.activity.order.OrderFilterActivity;
import com.ixtetix.app.fragment.order.OrderMainFragment;
import com.ixtetix.app.fragment.order.PushOrderListFragment;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.RedEnvelopesModel;
import com.ixtetix.app.sp.SpUser;

import lib.hd.fragment.base.BaseFragMgrFragment;
import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.SpOauth;
import lib.self.ex.TitleBarEx;
import lib.self.network.image.NetworkImageView;

/**
 * 抢单列表页
 */

public class GrabOrderListFragment extends BaseFragMgrFragment {

    private final int KStart = 1;
    private TextView mTvTabLeft, mTvTabRight, mTvTitleText;
    private OrderMainFragment mFragmentMid;

    private int mIsAutoOrder;
    private ImageView mIvAutoOrder;
    private NetworkImageView mIvRedPacket;
    private Activity mActivity;
    private View mViewTitleBarRight;
    private View mViewTitleIcon;


    /**
     * 1 while the left, real-time tab is shown and 2 while the right, push tab is shown; it starts
     * at 1.
     */
    private int mIsPush = 1;
    /**
     * Starting tab read from the "order_current" extra, default 0; 1 opens the right tab, any
     * other value the left.
     */
    private int mCurrent;

    @Override
    public void initTitleBar() {

        TitleBarEx titleBarEx = getTitleBar();
        titleBarEx.setBackgroundColor(this.getResources().getColor(R.color.white));
        View viewTitleMid = getLayInflater().inflate(R.layout.tab_view_pager_title_mid, null);
        titleBarEx.addViewMid(viewTitleMid, null);

        mTvTabLeft = (TextView) viewTitleMid.findViewById(R.id.tab_view_pager_title_mid_tv_left);
        mTvTabRight = (TextView) viewTitleMid.findViewById(R.id.tab_view_pager_title_mid_tv_right);


        mTvTabLeft.setText("实时抢单");
        mTvTabLeft.setTextColor(0xFF377BEE);
        mTvTabLeft.setBackgroundDrawable(null);
        mTvTabLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);

        mTvTabRight.setText("推送抢单");
        mTvTabRight.setTextColor(getResources().getColor(R.color.text_333));
        mTvTabRight.setBackgroundDrawable(null);
        mTvTabRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);

        // Both tabs route to this fragment's onClick, which tells them apart by view id.
        mTvTabLeft.setOnClickListener(this);
         mTvTabRight.setOnClickListener(this);

        mViewTitleBarRight = getLayInflater().inflate(R.layout.order_titlebar_right, null);

        // The category is read at click time, so the filter screen gets the value for whichever
        // tab is shown then.
        getTitleBar().addViewRight(mViewTitleBarRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.ct(), OrderFilterActivity.class);
                intent.putExtra(Extra.KCategory, mIsPush);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mCurrent = getIntent().getIntExtra("order_current", 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_intime_list_tab;
    }

    @Override
    public void findViews() {
        mIvAutoOrder = (ImageView) findViewById(R.id.auto_order_iv_btn);
        mIvRedPacket = (NetworkImageView) findViewById(R.id.img_ren_packet);
        // mViewTitleBarRight is inflated in initTitleBar, so these lookups rely on the title bar
        // being built before findViews runs.
        mTvTitleText = (TextView) mViewTitleBarRight.findViewById(R.id.order_title_text);
        mViewTitleIcon = mViewTitleBarRight.findViewById(R.id.order_title_icon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the button follows the currently stored user value; its click
        // listener is only attached when the value is 1.
        mIsAutoOrder = SpUser.getInstance().getUserModel().getIs_auto_grab();
        if (mIsAutoOrder == 1) {
            setOnClickListener(R.id.auto_order_iv_btn);
            mIvAutoOrder.setVisibility(View.VISIBLE);
        } else {
            mIvAutoOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewsValue() {
        // This runs the left-tab branch of onClick, which sets mIsPush to 1 and the tab colors.
        // The right tab for "order_current" 1 is opened by its own click, which sets mIsPush to 2
        // and the colors.
        mTvTabLeft.performClick();

        if (getIntent().getBooleanExtra("show_right_fragment", false)) {
            // This switches to the right list through setCurrentItem alone, leaving mIsPush and
            // the tab colors as the left-tab click set them.
            setCurrentItem(R.id.tab_view_pager_title_mid_tv_right);
        }
        //红包判断
        String redIconUrl = SpUser.getInstance().getString("red_icon");
        // With no stored icon URL nothing is loaded; the click listener below is attached either
        // way, and the icon's visibility is decided in setCurrentItem.
        if ("".equals(redIconUrl) || null == redIconUrl) {

        }else {
            mIvRedPacket.load(redIconUrl);
        }
        setOnClickListener(R.id.img_ren_packet);

        // The click goes through onClick, so mIsPush becomes 2 and the tab colors and saved value
        // change with it, which a plain setCurrentItem would not do.
        if (mCurrent == 1) {
            mTvTabRight.performClick();
        } else {
            setCurrentItem(R.id.tab_view_pager_title_mid_tv_left);
        }
        // mIsPush here follows the tab clicked above, so the saved value and the title match the
        // shown tab.
        SpOauth.getInstance().save("order_push", mIsPush);

        if (mIsPush == 1) {
            mTvTitleText.setText("筛选");
            mViewTitleIcon.setBackgroundResource(R.mipmap.shaixuan);
        } else {
            mTvTitleText.setText("推送");
            mViewTitleIcon.setBackgroundResource(R.mipmap.tuisong);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.auto_order_iv_btn:
                startActivity(AutoOrderSetupActivity.class);
                break;
            case R.id.tab_view_pager_title_mid_tv_left:
                // The left tab saves 1 and the right tab saves 2 under "order_push", the same
                // value the filter button sends as its category.
                mIsPush = 1;
                mTvTitleText.setText("筛选");
                mTvTabLeft.setTextColor(0xFF377BEE);
                mViewTitleIcon.setBackgroundResource(R.mipmap.shaixuan);
                mTvTabRight.setTextColor(getResources().getColor(R.color.text_333));
                setCurrentItem(R.id.tab_view_pager_title_mid_tv_left);
                SpOauth.getInstance().save("order_push", mIsPush);
                break;
            case R.id.tab_view_pager_title_mid_tv_right:
                mIsPush = 2;
                mTvTitleText.setText("推送");
                mTvTabRight.setTextColor(0xFF377BEE);
                mViewTitleIcon.setBackgroundResource(R.mipmap.tuisong);
                mTvTabLeft.setTextColor(getResources().getColor(R.color.text_333));
                setCurrentItem(R.id.tab_view_pager_title_mid_tv_right);
                SpOauth.getInstance().save("order_push", mIsPush);
                break;
            case R.id.img_ren_packet:
                // The red envelope opened follows the shown tab: red_push on the push tab and
                // red_rob otherwise, sent as the enum's name in "what_red_bag".
                if (mIsPush == 2) {
                    Intent intent = new Intent(mActivity, RedEnvelopeDialogActivity.class);
                    intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_push.toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, RedEnvelopeDialogActivity.class);
                    intent.putExtra("what_red_bag", GlobalNotifier.TNotifyType.red_rob.toString());
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the red-envelope intents; the cast requires the fragment to be
        // attached to an Activity.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object obj) {
        super.onGlobalNotify(type, obj);
        switch (type) {
            case red_rob:
                // Either red-envelope notification hides the icon; the next setCurrentItem call
                // may show it again if the stored flags allow.
                goneView(mIvRedPacket);
                break;
            case red_push:
                goneView(mIvRedPacket);
                break;
            case tab_robbing:
                // mFragmentMid is only set once the left tab has been shown through
                // setCurrentItem, so it can still be null here.
                if (mFragmentMid != null) {
                    mFragmentMid.setCurentGold();
                }
                break;
        }
    }

    /**
     * Shows the child fragment for a tab id. It reuses the one registered under that id or creates
     * and adds it on first use, then shows the red-envelope icon only when the stored
     * "Red_Envelopes" model has that tab's flag equal to "0".
     */
    public void setCurrentItem(int id) {
        switch (id) {
            case R.id.tab_view_pager_title_mid_tv_left:
                // The left fragment is also kept in mFragmentMid so tab_robbing notifications can
                // reach it.
                mFragmentMid = (OrderMainFragment) getFragment(R.id.tab_view_pager_title_mid_tv_left);
                if (mFragmentMid == null) {
                    mFragmentMid = new OrderMainFragment();
                    add(R.id.tab_view_pager_title_mid_tv_left, mFragmentMid);
                }
                show(R.id.tab_view_pager_title_mid_tv_left);
                final RedEnvelopesModel.BegListModel redRob = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
                // For example, a stored model whose red_rob is "0" shows the icon on the left tab,
                // while a missing model or any other value hides it.
                if (null != redRob && "0".equals(redRob.getRed_rob())) {
                    showView(mIvRedPacket);
                } else {
                    goneView(mIvRedPacket);
                }

                break;
            case R.id.tab_view_pager_title_mid_tv_right:
                // Unlike the left tab, this fragment is not kept in a field; it is looked up by id
                // on every call.
                Fragment mFragment = getFragment(R.id.tab_view_pager_title_mid_tv_right);
                if (mFragment == null) {
                    mFragment = new PushOrderListFragment();
                    add(R.id.tab_view_pager_title_mid_tv_right, mFragment);

                }
                show(R.id.tab_view_pager_title_mid_tv_right);
                final RedEnvelopesModel.BegListModel redPush = (RedEnvelopesModel.BegListModel) SpUser.getInstance().getSerializable("Red_Envelopes");
                // Same rule as the left tab, but on the red_push flag, so the icon can differ
                // between the two tabs.
                if (null != redPush && "0".equals(redPush.getRed_push())) {
                    showView(mIvRedPacket);
                } else {
                    goneView(mIvRedPacket);
                }


                break;
        }
    }

}
