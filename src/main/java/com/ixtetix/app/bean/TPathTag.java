/*
 * Maps named jump targets to classes. Each constant keeps the classes passed to its constructor,
 * getClz() returns the first and getClz(int) picks one by index. Several tags share a class; for
 * example, Homepage, MyCustomers, MakeMoneyHome and ImHomepage all map to MainActivity, so only
 * the tag tells them apart. A caller that switches on the class instead of the tag loses that
 * distinction.
 */
package com.ixtetix.app.bean;

import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.WalletActivity;
import com.ixtetix.app.activity.action.MyCoinActivity;
import com.ixtetix.app.activity.action.MyCouponActivity;
import com.ixtetix.app.activity.helpCenter.HelpCenterActivity;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.microShop.MSCreatNameCardActivity;
import com.ixtetix.app.activity.microShop.MSMyShopActivity;
import com.ixtetix.app.activity.microShop.MSNameCardPreViewActivity;
import com.ixtetix.app.activity.microShop.MSPreviewActivity;
import com.ixtetix.app.activity.order.AutoOrderSetupActivity;
import com.ixtetix.app.activity.order.OrderNumberAtLocalActivity;
import com.ixtetix.app.activity.order.OrderDetailActivity;
import com.ixtetix.app.activity.order.OrderMainAcitivty;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.activity.popup.CheckInSharePopup;
import com.ixtetix.app.activity.setup.SetupActivity;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;
import com.ixtetix.app.activity.vip.AllRecordActicity;
import com.ixtetix.app.activity.vip.BuyCardCenterActivity;
import com.ixtetix.app.activity.vip.MyVIPActivity;
import com.ixtetix.app.activity.vip.RechargeGoldActivity;
import com.ixtetix.app.activity.vip.RechargeVipActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.fragment.calc.tools.NewToolsActivity;

public enum  TPathTag {

    Homepage(MainActivity.class),//首页
    MyCustomers(MainActivity.class),//我的客户
    MakeMoneyHome(MainActivity.class),//赚钱首页
    HDWallet(WalletActivity.class),//钱包
    GetOrderList(OrderMainAcitivty.class),//抢单列表
    TaoOrderList(OrderMainAcitivty.class),//淘单列表
    PushOrderList(OrderMainAcitivty.class),//推单列表
    GrabDetail(OrderDetailActivity.class),//抢单详情
    TaoGrabDetail(OrderDetailActivity.class),//淘单详情
    GoldCard(RechargeGoldActivity.class),//购买金卡
    MembersCard(RechargeVipActivity.class),//购买会员卡
    SmallShop(MSMyShopActivity.class),//我的小店
    /**
     * This is the only tag with two classes: index 0 is MSCreatNameCardActivity and index 1 is
     * MSNameCardPreViewActivity.
     */
    SmallShopBusinessCard(MSCreatNameCardActivity.class, MSNameCardPreViewActivity.class),//小店名片
    SmallShopShare(MSPreviewActivity.class),//小店分享
    ImHomepage(MainActivity.class),//消息首页

    NewCertification(UserReviewPersonalMsgActivity.class),//新版认证
    SignIn(SignInActivity.class),//签到

    ImportCustomer(OrderNumberAtLocalActivity.class),//导入客户
    MyCoupon(MyCouponActivity.class),//我的优惠券
    MyCoin(MyCoinActivity.class),//我的Y币
    MyMember(MyVIPActivity.class),//我的会员
    MyVip(MyVIPActivity.class),//我的v卡
    NormalMembersCard(RechargeVipActivity.class),//普通会员卡
    H5View(ActionWebViewActivity.class),//h5链接
    AllRecord(AllRecordActicity.class),//所有消费记录
    YearVIPCardOrderList(YearOrderActivity.class),//年卡抢单列表
    ActivityVenue(YearOrderActivity.class),//活动会场
    Calculator(NewToolsActivity.class),//计算器
    MessageCenter(MessageCenterActivity.class),//消息中心
    AutoRobbingList(AutoOrderSetupActivity.class),//自动抢单设置
    PersonSetting(SetupActivity.class),//设置中心,个人设置
    HelpCenter(HelpCenterActivity.class),//帮助中心
    BuyCardCenter(BuyCardCenterActivity.class),//购买卡 卡中心
    HDShare(CheckInSharePopup.class),//分享

    /**
     * H5Close is built with no classes, so its array is empty and getClz() or getClz(0) throws
     * ArrayIndexOutOfBoundsException.
     */
    H5Close,//关闭h5页面


    ;
    private Class<?>[] mClz;
	/**
	 * Varargs lets a tag list zero, one or more classes, and the array is kept in the order
	 * passed.
	 */
	TPathTag(Class<?> ...clz) { this.mClz = clz; }
	
	/**
	 * The index must be below the number of classes this tag was given. Only SmallShopBusinessCard
	 * accepts 1, and no tag accepts 2.
	 */
	public Class<?> getClz(int index){
		return mClz[index];
	}
	public Class<?> getClz(){
		return mClz[0];
	}
}
