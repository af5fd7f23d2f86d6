/*
 * Builds request URLs for the app. Most constants are relative endpoint paths that getHttpUrl
 * appends to the inherited KDomainName, and a few are full URLs used as they are. The five page
 * URLs are mutable statics so that a static initializer can swap their scheme and host for the
 * app.host system property, when it is set, while keeping their path and query. That swap runs
 * once, when the class is first initialized and after the field initializers above it, so a
 * property set later never reaches these fields. setDebugMode only forwards its flag to the base
 * class.
 */
package com.ixtetix.app.network;

import lib.hd.network.BaseUrlUtil;

public class UrlUtil extends BaseUrlUtil {
    /**
     * Passes the flag straight to BaseUrlUtil.setDebug and keeps no state of its own in this
     * class.
     */
    public static void setDebugMode(boolean b) {
        BaseUrlUtil.setDebug(b);
    }

    /**
     * Joins by plain string concatenation with no separator, so the path constants below are
     * written without a leading slash and appended as is. For example, getHttpUrl(KUserLogin)
     * yields KDomainName followed by "bapi/xdq/user_login". A null url appends the text "null".
     * Absolute URLs such as KBasicInformation must not be passed here, because the domain would be
     * put in front of their scheme.
     */
    public static String getHttpUrl(String url) {
        return KDomainName + url;
    }

    /**
     * Custom-scheme prefix; it is final and outside the host rewrite, since the static block only
     * touches the five page URLs below.
     */
    public static final String KJumpStart = "company://www.app.example/";// 外链跳跃协议
    /**
     * Full page URLs rather than relative paths. They are not final because the static block
     * reassigns them, and since they are public, other code can reassign them too.
     */
    public static String agreement_url = "https://api.portal.example/about/app/agreement.html";
    public static String privacy_policy_url = "https://web.portal.example/agreement/privacy_policy";
    /**
     * Ends in "value=", so callers append the value directly; the host rewrite keeps this query
     * text intact.
     */
    public static String privacy_nuo_url =  "https://web.portal.example/agreement/commitment?value=";
    public static String score_url = "https://api.portal.example/about/app/score.html";
    public static String introduce_url = "https://api.portal.example/about/app/introduce.html";

    static {
        // Under the app.host setting the page URLs keep their paths on that host.
        String host = System.getProperty("app.host");
        // Static initializers run in source order, so this block must stay after the five page URL
        // declarations; moved above them, their initializers would run afterwards and undo the
        // rewrite. Without the app.host property every default stays exactly as written.
        if (host != null) {
            agreement_url = agreement_url.replaceFirst("^https?://[^/]+", host);
            privacy_policy_url = privacy_policy_url.replaceFirst("^https?://[^/]+", host);
            // Only the scheme and host part is swapped, so privacy_nuo_url keeps
            // "/agreement/commitment?value=" with its open query parameter.
            privacy_nuo_url = privacy_nuo_url.replaceFirst("^https?://[^/]+", host);
            score_url = score_url.replaceFirst("^https?://[^/]+", host);
            introduce_url = introduce_url.replaceFirst("^https?://[^/]+", host);
        }
    }

    /**
     * Still resolvable through getHttpUrl like any other path; the annotation only makes the
     * compiler warn where the constant is used.
     */
    @Deprecated
    public static final String KUserRegister = "xdq/user_register";// 注册
    public static final String KUserLogin = "bapi/xdq/user_login";// 登录
    /**
     * Path casing is kept exactly as written, so "bapi/Xdq" here and "bapi/xdq" in KUserLogin stay
     * different strings; getHttpUrl does no case normalization.
     */
    public static final String KCaptchaLogin = "bapi/Xdq/user_code_login";// 验证码登录
    public static final String KWxLoginAuth = "bapi/Xdq/wx_login_auth";// 微信验证
    public static final String KUserChangePwd = "xdq/change_user_pwd";// 修改密码
    public static final String KWxRetrieveUserPwd = "Xdq/retrieve_wx_user_pwd";// 忘记密码
    public static final String KUserFindPwd = "bapi/xdq/retrieve_user_pwd";// 找回密码
    public static final String KUserLogout = "bapi/Xdq/Logout";// 退出登录
    public static final String KSetUpMarket = "Page/getPageById";
    public static final String KIsUserReview = "xdq/userChange";// 是否审核中的版本
    public static final String KUserCity = "bapi/Xdq/set_user_city";// 修改城市
    public static final String KSystemFriendSetup = "bapi/Xdq/isNewsButton";// 朋友圈展示设置
    public static final String KAppVersionUpdate = "Mycenter/appversion";// 版本升级
    public static final String KGlobalConfig = "bapi/Sys/getBapiGlobal";// 全局配置
    public static final String KHomepage = "HomePage/index_v52000";// 首页
    public static final String KHomeOrder = "HomePage/order_index";// 首页订单
    public static final String KGetNewMyVipDetails = "bapi/XdyCard/getCardDetail";// 新版VIP卡详情
    public static final String KGetNewMyVipList = "bapi/XdyCardNew/getXdyCard";// 新版VIP卡列表

    public static final String KGetVIPCardInfo = "bapi/MemberCard/getNewActuatPrice_v55000";// 兑换VIP页信息
    public static final String KGetNewPayRecord = "Wallet/getLogByType";// 新版记录
    public static final String KGetLianlianPayOrder = "bapi/paynew/get_llpay_orderno";// 获取连连订单号
    public static final String KGetPingPlusPayOrder = "bapi/paynew/get_pingpp_orderno";// 获取PingPP订单号
    public static final String KGoldVipOrder = "bapi/MemberCard/memCardOrder";// 金VIP下单	
    public static final String KVipOrder = "bapi/XdyCardNew/addCardOrder_51000";// VIP卡下单
    public static final String KGetVIPCenter = "bapi/userinfo/retNew";// 个人中心_金VIP过期横幅
    public static final String KGetVipRechargeList = "bapi/XdyCardNew/VipCardList";// VIP卡充值中心页面
    public static final String KHelpCenterQuestionDetail = "Mycenter/q_info";// 帮助中心 - 获取问题详情
    public static final String KHelpCenterQuestionEvaluate = "Mycenter/q_evaluate";// 帮助中心 - 评价
    public static final String KAuthUserInfo = "Mycenter/authuser_info";// 获取用户认证资料
    public static final String KAuthUserOne = "Mycenter/authuser_one";// 实名认证
    public static final String KAuthUserTwo = "Mycenter/authuser_two";// 工作认证
    public static final String KAuthUserThree = "Mycenter/authuser_three";// 银行认证
    public static final String KMSCreatNameCard = "bapi/WebShopExtend/saveCard";// 生成小微名片
    public static final String KMSNanmeCard = "bapi/WebShopExtend/busNewCard";// 获取小微名片数据
    public static final String KMSGetUserInfo = "bapi/WebShopExtend/getUserInfo";// 获取用户头像和新手帮助
    public static final String KMSSaveProduct = "bapi/product/saveAllProduct";// 批量保存产品
    public static final String KMSShowAllProduct = "bapi/Product/showAllProduct";// 获取产品列表
    public static final String KMSShowAll = "bapi/Product/showAll";// 获取简单产品列表
    public static final String KMSDeleteProduct = "bapi/Product/deleteProduct";// 删除产品
    public static final String KMSShareSuccess = "bapi/microshop/sharerecord";// 分享成功上传
    /**
     * Ends in "?", so callers append the query string directly after this text.
     */
    public static final String KMSPreview = "home/home_page?";// 预览网页
    /**
     * Ends in "uid=", so the uid value has to follow this text directly; KMSgetSta below is built
     * the same way.
     */
    public static final String KMSgetRank = "home/home_page/getRank?uid=";// 获取信贷员排名信息
    public static final String KMSgetSta = "home/home_page/getSta?uid=";
    public static final String KMSCustomer = "bapi/XindaiApply/getIntentList";// 获取当前用户的贷款/信用卡意向用户列表
    public static final String KCheckIn = "Sign/sign";// 签到
    public static final String KGetCoin = "sign/doTask";// 签到日常任务获取积分
    public static final String KCoinDetail = "bapi/Coin/coinDetail";// 积分明细

    public static final String KMSTheme = "Xdq/theme";// 获取主题
    public static final String KMSCustomerApply = "bapi/XindaiApply/showInfo";// 获取贷款/信贷意向用户信息
    public static final String KMSConfig = "bapi/GetOptions/get_options_list";// 获取配置
    // 小微系统
    public static final String KMSWorkExperience = "bapi/Xdq/up_realname_info";// 提交实名信息
    public static final String KMSCustomerStauts = "bapi/XindaiApply/changeStatus"; // 设置意向用户状态
    public static final String KGetAvailableCityInfo ="bapi/CityList/getCityList"; //新版城市列表

    public static final String KGetGuideAds = "bapi/Advert/getGuideAds";// 广告页

    // 找客户
    public static final String KNewOrderPush = "bapi/OrderInfo/getPushOrderList_v42000";// 推送订单列表
    /**
     * Starts with "Bapi" in capitals, unlike the other "bapi" paths, and is sent exactly as
     * written.
     */
    public static final String KFindCustomersGrabSingle = "Bapi/TaoNewsOrder/grabOrder_v3300";// 找客户抢单
    public static final String KOrderGrabSingle = "bapi/GrabOrder/grab";// 订单抢单
    public static final String KShareOrder = "bapi/GrabOrder/shareStatus";// 订单分享状态
    public static final String KNewTaoList = "bapi/TaoNewsOrder/getOrderList_v42000";// 找客户列表
    public static final String KOrderAndTaoList = "bapi/OrderDeal/getBOrdersList_v3200";// 淘单列表
    public static final String KCustomer = "bapi/OrderDeal/orderSort"; // 私盘排序管理
    public static final String KNewFindCustomersDetial = "bapi/TaoNewsOrder/getOrderInfo_v42000";///找客户详情列表
    public static final String KOrderListFilter = "bapi/NewShare/userShare";// 公海订单列表筛选
    public static final String KOrderListFilterData = "bapi/NewShare/getListShare";// 公海订单列表筛选
    public static final String KGiveUpOrder = "bapi/GrabOrder/giveUpOrder"; // 放弃客户
    public static final String KImportDelete = "bapi/OrderDeal/delImportOrder"; // 删除进单
    public static final String KOrderChargeback = "";
    // 新订单服务筛选添加
    public static final String KGetOrderPush = "bapi/NewOrderPush/getWhere";///筛选信息
    public static final String KSetOrderPush = "bapi/NewOrderPush/setPushShare"; ///提交筛选信息
    public static final String KGetAutoOrderFilter = "bapi/NewScreen/getListShare"; //获取自动接单筛选详细信息
    public static final String KSetAutoOrderFilter = "bapi/NewScreen/storageCond"; //提交自动接单筛选信息

    // 私盘
    public static final String KNewOrderAndTaoList = "bapi/OrderDeal/getBOrdersList_v42000";
    public static final String KOrderSetup = "bapi/OrderDetail/up_user_push_set"; // 订单推单设置接口
    public static final String KNewOrderInfo = "bapi/orderDeal/getOrderInfoNew_v42000";// 订单详情
    public static final String KOrderFollow = "bapi/orderDeal/selectRemarksNew";// 订单所有跟进记录
    public static final String KOrderNumber = "bapi/OrderDeal/enterAddressBook";// 获取客户电话号码
    public static final String KUpUserFeedBack = "Mycenter/up_user_feedback";// 反馈
    public static final String KGetVoucherActivityList = "HomePage/activity_get"; // 优惠卷活动弹框
    public static final String KGetBag = "Redbag/get_bag";// 获取砍币链接
    public static final String KGetFlow = "Redbag/get_flow"; // 获取领现金金额
    public static final String KRedBagInfo = "Redbag/bag_info"; // 获取红包活动信息
    public static final String KGetNum = "Redbag/get_num"; // 获取客户实体卡剩余数量

    // 外链钱包页面
    public static final String KWalletPage = "Wallet/getWalletList"; // 外链钱包页面

    // IM 更新联系人
    public static final String KUpdateContact = "bapi/XdyLink/ImportBook";// 刷新通讯录

    public static final String KGETREDENVELOPES = "activity/Invitation/get_red";// 领取红包
    public static final String KGETREDENVELOPESLIST = "activity/Invitation/redbag";// 已领取红包列表
    public static final String KVoucherActivityList = "HomePage/activity_list";// 优惠卷活动列表
    public static final String KInvitationplus = "activity/Invitationplus/frame"; // 优惠券活动子页面
    // 拨打电话记录
    public static final String KAddCall = "Customercall/add_call"; // 添加拨打电话记录
    public static final String KCallStatus = "Customercall/call_status"; // 通话录音
    public static final String KUploadPic = "bapi/Xdq/up_file";// 上传头像
    // 拨打电话成功随机领现金
    public static final String KShareCoupon = "activity/Invitationplus/share_coupon"; // 分享随机领取现金

    // 打点统计
    public static final String KStatistics = "home/Burialpoint/setlistburial"; // 底部登录打点上传接口

    // 跟进相关
    public static final String KOrderListAdd = "bapi/OrderDeal/addRemark"; // 添加跟进记录
    public static final String KOrderListRemark = "bapi/OrderDeal/updateOneRemark"; // 更新跟进备注

    // 今日进单
    public static final String KNewOrderInTime = "bapi/OrderInfo/getOrderList_v42000";// 今日进单列表
    public static final String KNewOrderInTimeDetial = "bapi/OrderInfo/getOrderInfo_v42000";// 今日进单详情

    // 年卡VIP订单
    public static final String KYearVIPOrderListGrab = "bapi/GrabYear/Grab";
    public static final String KYearVIPOrderListHeader = "bapi/OrderYear/getInfo";
    public static final String KYearVIPOrderNewList = "bapi/OrderYear/getOrderList_v42000";

    /*** 客户评价 */
    public static final String KNewOrderComm = "bapi/OrderDeal/commentOrder_v44000"; // 新版客户详情--客户评价
    public static final String KNewGetOrderComm = "bapi/OrderDeal/select_commentOrder_v44000"; // 新版客户详情--客户评价

    /*** 充值卡券设计新逻辑(卡券*********************************) */
    // 卡券列表
    public static final String KCouponList = "bapi/Draw/getMyCouponList"; // 卡券列表

    // VIP卡在线购买主页，请求卡券为VIP未使用卡券
    public static final String KSelectVipCoupon = "bapi/Draw/getAllVipCoupon"; // VIP在线购买选择卡券列表
    public static final String KSelectVipRedBag = "bapi/Draw/getAllVipRed"; // VIP在线购买选择红包
    // 充值卡充值主页，请求卡券为充值卡未使用的卡券
    public static final String KSelectCoupon = "bapi/Draw/getAllCoupon"; // 充值卡选择卡券列表
    public static final String KSelectRedBag = "bapi/Draw/getAllRed"; // 充值卡选择红包
    /*** 充值卡券设计新逻辑(卡券*********************************) */
    // 砍币拉新
    public static final String KGetUserInfo = "bapi/Xdq/getUserInfo"; // 先获取，确保是否显示图标
    public static final String KButtonInfo = "Mycenter/button_info";// 获取砍币拉新按钮信息
    public static final String KHelpCenterAll = "Mycenter/helpcenterall"; // 帮助中心问题详情（全部）
    public static final String KHelpCenterList = "Mycenter/helpcenterlist"; // 帮助中心问题首页列表
    public static final String KMessageCenterList = "Pushcenter/msg_list"; // 消息推单首页列表
    public static final String KUpUserFeedBackList = "Mycenter/up_user_feedback_list"; // 反馈记录列表
    public static final String KUpUserFeedBackInfo = "Mycenter/up_user_feedback_info"; // 反馈详情列表
    public static final String KMycenter = "Mycenter/index"; // 我的
    public static final String KUpUserImage = "Mycenter/up_user_image"; // 编辑头像

    // 反欺诈接口
    @Deprecated
    public static final String KBasicInformation = "http://fengkong.company.example/companyInside/query?type=company&selectstr=qyjbbg"; // 基本信息
    @Deprecated
    public static final String KBlackList = "http://fengkong.company.example/companyInside/query?type=personal&selectstr=grsdhmd"; // 黑名单
    @Deprecated
    public static final String KBreakFaith = "http://fengkong.company.example/companyInside/query?type=personal&selectstr=sxbzxrcx";// 失信被执行人查询
    @Deprecated
    public static final String KEnterpriseCourt = "http://fengkong.company.example/companyInside/query?type=personal&selectstr=qyktgg";// 企业开庭公告
    @Deprecated
    public static final String KEnterpriseExecuteAnnouncement = "http://fengkong.company.example/companyInside/query?type=personal&selectstr=qybzxgg";// 企业执行公告
    @Deprecated
    public static final String KExecuteAnnouncement = "http://fengkong.company.example/companyInside/query?type=personal&selectstr=grbzxggcx";// 个人执行公告查询

    /**
     * Also a full absolute URL, so it is left out of both getHttpUrl joining and the app.host
     * rewrite.
     */
    @Deprecated
    public static final String KToolsCarLoan = "http://www.che300.com/company";// 车贷估价

    public static final String KPaySuccessVerify ="bapi/Paynew/pingppCallBack";

    public static final String KIsMarkNews ="Xdq/isMarkNews";

    // other-version screens: MyCommissionWebViewActivity's pages
    public static final String KMyCommission = "commission/mine";// 我的佣金
    /**
     * Relative path without the "bapi/" prefix, appended through getHttpUrl like the other plain
     * paths.
     */
    public static final String KWithdraw = "commission/withdraw";// 提现
}
