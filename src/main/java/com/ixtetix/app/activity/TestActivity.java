/*
 * A developer test screen that shows a money progress bar demo and a long list of buttons, each
 * opening another screen of the app. initData builds the bar's unit labels, findViews looks up the
 * views, and setViewsValue pushes the labels and tips into the bar, so it relies on both of those
 * having run first. setViewsValue also queues a scroll of the bar's container and registers the
 * button ids, whose clicks are dispatched by id in onClick. Most buttons start a screen by class;
 * one checks login state first, and the city buttons build an Intent with extras.
 */
package com.ixtetix.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.microShop.MSCommentActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.microShop.MSCustomerActivity;
import com.ixtetix.app.activity.microShop.MSMarketingActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.microShop.MSProductAddTipActivity;
import com.ixtetix.app.activity.microShop.modify.MSInfoActivity;
import com.ixtetix.app.activity.microShop.modify.MSLoanCompanyActivity;
import com.ixtetix.app.activity.microShop.modify.MSLoanPersonActivity;
import com.ixtetix.app.activity.microShop.modify.MSUserEditActivity;
import com.ixtetix.app.activity.order.OrderCallEndActivity;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.activity.order.OrderMainAcitivty;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.activity.popup.SetRemindPopup;
import com.ixtetix.app.activity.popup.SharePopup;
import com.ixtetix.app.activity.setup.AboutActivity;
import com.ixtetix.app.activity.setup.NewFeedbackActivity;
import com.ixtetix.app.activity.setup.SetupActivity;
import com.ixtetix.app.activity.setup.SetupMarketActivity;
import com.ixtetix.app.activity.user.ChangePwdActivity;
import com.ixtetix.app.activity.user.FindPwdActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.activity.vip.AllRecordActicity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.activity.vip.RechargeDetailActivity;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.ActivityUtil;
import com.ixtetix.app.views.MoneyBarView;

import java.util.ArrayList;

import lib.hd.activity.SelectPhotoPopup;
import lib.hd.activity.base.BaseActivity;
import lib.hd.activity.city.HdCitiesListActivity;
import lib.self.LogMgr;

/**
 * Activity built on the library BaseActivity lifecycle hooks; it keeps no state beyond two view
 * references and the label list.
 */
public class TestActivity extends BaseActivity {

    /**
     * Container whose horizontal offset is set after layout so the bar is scrolled to the position
     * the bar reports.
     */
    private HorizontalScrollView moneyBarScroll;
    private MoneyBarView mBarView;

    /**
     * Unit labels for the money bar: six strings from "0" to "50" in steps of ten, created in
     * initData and read in setViewsValue.
     */
    private ArrayList<String> mList;

    @Override
    public int getContentViewId() {
        // Layout inflated for this screen; every id used in findViews and setViewsValue must exist
        // in it.
        return R.layout.activity_test;
    }

    @Override
    public void initData() {

        // A fresh list is made on each initData call, so calling it again replaces the labels
        // instead of appending a second set of six.
        mList = new ArrayList<String>();
        mList.add("0");
        mList.add("10");
        mList.add("20");
        mList.add("30");
        mList.add("40");
        mList.add("50");

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Only a centred text label is added on top of the base title bar built by the super call.
        getTitleBar().addTextViewMid("测试界面");
    }

    @Override
    public void findViews() {
        // The casts must match the element types in the layout, or findViews throws
        // ClassCastException.
        moneyBarScroll = (HorizontalScrollView) findViewById(R.id.test);
        mBarView = (MoneyBarView) findViewById(R.id.moneyBarView);
    }

    @Override
    public void setViewsValue() {

        // Labels are passed in before the progress and tips are set on the same bar.
        mBarView.setUnitList(mList);
        // Progress starts at 0, the first entry of the label list.
        mBarView.setProgress(0);
        mBarView.setTip1("每单");
        mBarView.setTip2("10%-20%");
        mBarView.setTip3("成单金额奖励");

        // Logs the scroll width read right away, before the posted runnable reads it again.
        LogMgr.e(TAG, "scroll = " + mBarView.getScollWidth());

        // post puts the runnable on the view's message queue, so the scroll happens after this
        // setup pass returns, normally once the views have been laid out and have real sizes.
        moneyBarScroll.post(new Runnable() {
            public void run() {
                // Scrolls horizontally to the bar's reported width and keeps the vertical offset
                // at 0.
                moneyBarScroll.scrollTo(mBarView.getScollWidth(), 0);
            }
        });


        // Each id is passed to the base class's click registration, and onClick switches on the
        // same ids. Registering an id does not add a branch for it; onClick must also handle it.
        setOnClickListener(R.id.set_remind_date_picker);
        setOnClickListener(R.id.msg_center);
        setOnClickListener(R.id.share);
        setOnClickListener(R.id.faqs_search);
        setOnClickListener(R.id.user_register);
        setOnClickListener(R.id.user_login);
        setOnClickListener(R.id.user_edit);
        setOnClickListener(R.id.user_upload);
        setOnClickListener(R.id.user_find_pwd);
        setOnClickListener(R.id.user_change_pwd);
        setOnClickListener(R.id.ms_normal);
        setOnClickListener(R.id.ms_customer);
        setOnClickListener(R.id.ms_add_product_succeed);
        setOnClickListener(R.id.ms_customer_comment);
        setOnClickListener(R.id.ms_marketing);
        setOnClickListener(R.id.ms_loan_person);
        setOnClickListener(R.id.ms_loan_company);
        setOnClickListener(R.id.ms_base_info);
        setOnClickListener(R.id.ms_my_shop);
        setOnClickListener(R.id.ms_user);
        setOnClickListener(R.id.me_vip);
        setOnClickListener(R.id.me_pay_record);
        setOnClickListener(R.id.me_recharge);
        setOnClickListener(R.id.me_recharge_detail);
        setOnClickListener(R.id.me_balance_recharge);
        setOnClickListener(R.id.me_balance_recharge_0);
        setOnClickListener(R.id.me_balance_recharge_100);
        setOnClickListener(R.id.me_balance_recharge_5000);
        setOnClickListener(R.id.me_balance_recharge_fu);
        setOnClickListener(R.id.city_list_all);
        setOnClickListener(R.id.city_list_all_multi);
        setOnClickListener(R.id.popup_select_pic);
        setOnClickListener(R.id.garb_single);
        setOnClickListener(R.id.call_end);
        setOnClickListener(R.id.call_end_recall);
        setOnClickListener(R.id.add_follow);
        setOnClickListener(R.id.garb_single_detial);
        setOnClickListener(R.id.loan_problem);
        setOnClickListener(R.id.order_fragment_list);
        setOnClickListener(R.id.order_config);
        setOnClickListener(R.id.year_order);
        setOnClickListener(R.id.find_peers);
        setOnClickListener(R.id.main);
        setOnClickListener(R.id.homepage);
        setOnClickListener(R.id.search);
        setOnClickListener(R.id.setup);
        setOnClickListener(R.id.setup_market);
        setOnClickListener(R.id.feedback);
        setOnClickListener(R.id.about);
        setOnClickListener(R.id.insur_online);
        setOnClickListener(R.id.select_insurance);
        setOnClickListener(R.id.my_credit_card);
    }

    @Override
    protected Boolean enableSwipeFinish() {
        // Returns false from the base class's swipe-finish hook for this screen.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. An id with no matching case falls out of the switch
        // and the click does nothing.
        switch (v.getId()) {
            case R.id.popup_select_pic:
                startActivity(SelectPhotoPopup.class);
                break;
            case R.id.set_remind_date_picker:
                startActivity(SetRemindPopup.class);
                break;
            case R.id.msg_center:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.share:
                startActivity(SharePopup.class);
                break;
            case R.id.user_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.user_edit:
                // The target is chosen inside the ActivityUtil singleton, not by a class named
                // here.
                ActivityUtil.getInstance().startReviewUserAuthActivity();
                break;
            case R.id.user_find_pwd:
                startActivity(FindPwdActivity.class);
                break;
            case R.id.user_change_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.ms_normal:
                // Login gate: a logged-in user goes to shop creation, and anyone else is sent to
                // the login screen.
                if (SpUser.getInstance().userIsLogin()) {
                    startActivity(MSCreateActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ms_customer:
                startActivity(MSCustomerActivity.class);
                break;
            case R.id.ms_add_product_succeed:
                startActivity(MSProductAddTipActivity.class);
                break;
            case R.id.ms_customer_comment:
                startActivity(MSCommentActivity.class);
                break;
            case R.id.ms_marketing:
                startActivity(MSMarketingActivity.class);
                break;
            case R.id.ms_loan_person:
                startActivity(MSLoanPersonActivity.class);
                break;
            case R.id.ms_loan_company:
                startActivity(MSLoanCompanyActivity.class);
                break;
            case R.id.ms_base_info:
                startActivity(MSInfoActivity.class);
                break;
            case R.id.ms_my_shop:
                startActivity(MSMyShopActivity.class);
                break;
            case R.id.ms_user:
                startActivity(MSUserEditActivity.class);
                break;
            case R.id.me_vip:
                startActivity(MyVIPActivity.class);
                break;
            case R.id.me_pay_record:
                startActivity(AllRecordActicity.class);
                break;
            case R.id.me_recharge:
                // The target class comes from the GoldCard constant of TPathTag, so changing that
                // constant changes which screen opens.
                startActivity(TPathTag.GoldCard.getClz());
                break;
            case R.id.me_recharge_detail:
                startActivity(RechargeDetailActivity.class);
                break;
            case R.id.city_list_all://选省市
                // Built with the application context from App.ct(). It is still started through
                // this activity's startActivity, so it opens in the current task.
                Intent intent = new Intent(App.ct(), CCCitiesListActivity.class);
                // 是否只显示城市不显示省份
                intent.putExtra("isOnlyShowCities", false);
                // Single-selection list type. Together with isOnlyShowCities set to false, this
                // case asks for both provinces and cities.
                intent.putExtra("city_list_type", HdCitiesListActivity.TCitiesListType.single);
                startActivity(intent);
                break;
            case R.id.city_list_all_multi://选多个城市
                // Built with this activity as context and the multi-selection type. No
                // isOnlyShowCities extra is put, so the receiving screen falls back to whatever
                // default it reads for that key.
                Intent intent1 = new Intent(this, CCCitiesListActivity.class);
                intent1.putExtra("city_list_type", HdCitiesListActivity.TCitiesListType.multi);
                startActivity(intent1);
                break;
            case R.id.garb_single://抢单大厅
                // Opens the grab-order hall named in the case comment.
                startActivity(OrderMainAcitivty.class);
                break;
            case R.id.call_end:
                // Opens the call-end screen directly, with no extras.
                startActivity(OrderCallEndActivity.class);
                break;
            case R.id.order_fragment_list://我的订单
                // The my-orders button opens the combined order info and user follow screen.
                startActivity(OrderInfoAndUserFollowActivity.class);
                break;
            case R.id.year_order://年化列表
                // Opens the annualised order list.
                startActivity(YearOrderActivity.class);
                break;
            case R.id.setup://设置
                // The settings cases below each start their screen by class with no extras.
                startActivity(SetupActivity.class);
                break;
            case R.id.setup_market://设置-市场地域
                startActivity(SetupMarketActivity.class);
                break;
            case R.id.feedback://设置-反馈页面
                startActivity(NewFeedbackActivity.class);
                break;
            case R.id.about://设置-关于页面
                startActivity(AboutActivity.class);
                break;
        }

    }

}
