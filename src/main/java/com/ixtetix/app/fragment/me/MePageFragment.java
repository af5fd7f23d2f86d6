/*
 * Shows the personal page as a grid of entries supplied by newInstance. Each tap is dispatched by
 * the entry's id field to a screen: user review, shop, VIP, settings, invite web page, tools or
 * medals. The first entry's tip icon follows the user's check status. It is refreshed when the
 * review screen returns OK or when a refresh_me_medal notification arrives.
 */
package com.ixtetix.app.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.action.AllMedalsActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.setup.SetupActivity;
import com.ixtetix.app.activity.user.review.UserReviewInfoActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.adapter.me.MeItemAdapter;
import com.ixtetix.app.bean.User;
import com.ixtetix.app.bean.me.MeItem;
import com.ixtetix.app.fragment.calc.tools.NewToolsActivity;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.utils.AppUtils;
import com.ixtetix.app.utils.ActivityUtil;

import java.util.ArrayList;

import lib.hd.fragment.base.BaseFragment;
import lib.hd.notify.GlobalNotifier;
import lib.hd.view.LineGridView;

public class MePageFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set only by newInstance and handed to the adapter in initData, so a fragment built any other
     * way has null items.
     */
    private ArrayList<MeItem> items;

    private LineGridView gridView;
    private MeItemAdapter adapter;
    /**
     * idUserReview and idRealName share 0. The switch uses idUserReview, which also serves as the
     * request code for the review screen.
     */
    private final int idUserReview = 0;
    private final int idRealName = 0;
    private final int idStore = 1;
    private final int idVip = 2;
    private final int idSettings = 3;
    private final int idInvite = 4;
    private final int idTools = 6;
    private final int idMedals = 7;

    public static MePageFragment newInstance(ArrayList<MeItem> items) {
        MePageFragment fragment = new MePageFragment();
        fragment.items = items;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mepage;
    }

    @Override
    public void initData() {
        adapter = new MeItemAdapter();
        adapter.setData(items);
    }

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void findViews() {
        gridView = (LineGridView) findViewById(R.id.me_page_gv_content);
    }

    @Override
    public void setViewsValue() {
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id stored in the item, not its grid position, picks the action; ids without a case,
        // such as 5, do nothing.
        switch (items.get(position).getInt(MeItem.TMeItem.id)) {
            case idUserReview:
                startActivityForResult(UserReviewInfoActivity.class, 0);
                break;
            case idStore:
                if (App.getAppUser().getBoolean(User.TUser.is_store)) { // 有微店，进入店铺详情
                    startActivity(MSMyShopActivity.class);
                } else {
                    startActivity(MSCreateActivity.class);
                }
                break;
            case idVip:
                startActivity(MyVIPActivity.class);
                break;
            case idSettings:
                startActivity(SetupActivity.class);
                break;
            case idInvite:
                // 邀请好友
                String url = UrlUtil.getHttpUrl("Home/Invite/index");
                url = ActivityUtil.getInstance().getUrlNeedVerify(url);
                AppUtils.startWebView(getActivity(), ActionWebViewActivity.class, url, true);
                break;
            case idTools:
                startActivity(NewToolsActivity.class);
                break;
            case idMedals:
                startActivity(AllMedalsActivity.class);
                break;
        }
    }

    @Override
    protected void onResultData(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 0 refreshes the tip; cancelled or other results leave
        // it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == idUserReview) { // 实名认证，点击返回。刷新
                refreshRealNameTip();
            }
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object object) {
        switch (notifyType) {
            case refresh_me_medal:
                refreshRealNameTip();
                break;
        }
    }

    private void refreshRealNameTip() {
        // Writes into the first entry of items, taking it to be the real-name entry. A pass status
        // sets the tip icon and any other status sets 0 to clear it; notifyDataSetChanged then
        // redraws the grid.
        if (App.getAppUser().getStatus() == User.TCheckStatus.pass) {
            items.get(0).save(MeItem.TMeItem.tip_resId, R.mipmap.me_icon_real_name_tip);
            adapter.notifyDataSetChanged();
        } else {
            items.get(0).save(MeItem.TMeItem.tip_resId, 0);
            adapter.notifyDataSetChanged();
        }
    }
}
