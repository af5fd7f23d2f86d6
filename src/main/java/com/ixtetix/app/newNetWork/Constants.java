package com.ixtetix.app.newNetWork;

/**
 * Interface fields are implicitly public static final, so entries with and without those modifiers
 * behave the same.
 */
public interface Constants {

    public static final int KInTimeOrder = 0; //实时订单
    public static final int KPushOrder = 1; // 推单
    // 常量值必须和后台数据对应
    public static final int KAll = 0; // 全部
    /**
     * KGold to KTao continue the 0-based card kinds that start at KAll.
     */
    public static final int KGold = 1; // 金卡
    public static final int KMember = 2; // 会员卡
    public static final int KTao = 3; // 淘卡

    /*
     * 订单类型
     */
    public static final int Type_KAllOrder = 0; // 全部
    public static final int Type_KGoldOrder = 1; //金卡
    public static final int Type_KMemberOrder = 2; // 会员卡
    public static final int Type_KTaoOrder = 3; // 淘卡
    public static final int Type_KPushOrder = 4; // 推单

    // 订单类型 用于区别首页跳转类型
    public final static int Type_Category_InTimeOder = 1; //实时订单
    public final static int Type_Category_PushOder = 2; // 推单

    //客户端列表
    public static final int Type_KCustomerAllOrder = 0; // 全部
    public static final int Type_KCustomerGoldOrder = 1; //金卡
    public static final int Type_KCustomerTaoOrder = 2; // 淘卡
    public static final int Type_KCustomerFilingOrder = 3; //推单
    public final static int Type_KCustomerAutoOrder = 6; //自动化
    public final static int Type_KCustomerMemberOrder = 7; //会员卡


    //设备注册
    int NetWork_RegisterDevice = 1;
    //新设备注册接口
    int NetWork_NewRegisterDevice = 2;
    //全局配置信息
    int NetWork_Global_Config = 3;
    //新全局配置信息
    int NetWork_New_Global_Config = 4;
    //全局红包配置
    int NetWork_RedEnvelope = 5;
    //更新用户信息
    int NetWork_UpdateUserInfo = 6;
    //红包配置
    int NetWork_GetRedBag = 7;
    //红包配置
    int NetWork_RedBagGetFlow = 8;
    //分享获得红包次数
    public final static int NetWork_ShareRedBagCount = 9;
    //发送短信
    public final static int NetWork_SendVerifyCode = 10;
    //登陆
    public final static int NetWork_Login = 11;
    //微信忘记密码接口
    int NetWork_WxForgetPwd = 12;
    //找回密码
    int NetWork_findPwd = 13;
    //注销
    int NetWork_login_out = 14;
    //加载首页界面
    int NetWork_GetHomePage = 15;
    //加载首页弹窗界面
    int NetWork_GetHomePopup = 16;
    //获取置顶或订单信息状态
    int NetWork_GetCallStatus = 17;
    //消息列表
    int NetWork_GetSysMsgList = 18;
    //活动消息列表
    int NetWork_GetActMsgList = 19;
    //设置系统消息开关
    int NetWork_SetSysSwitch = 20;
    //设置活动消息开关
    int NetWork_SetActSwitch = 21;
    //签到
    int NetWork_Sign = 22;
    //获取金币
    int NetWork_getCoin = 23;
    //全局列表配置信息
    int NetWork_list_Config = 24;
    //获取所有城市接口
    int NetWork_GetAllCities = 25;
    //通过经纬度获取城市
    int NetWork_LocationCity = 26;
    //新增关注城市
    int NetWork_AddFocusCity = 27;
    //设置用户所在城市
    int NetWork_SetUserCity = 28;
    //获取订单列表
    int NetWork_OrderList = 29;
    //打电话
    int NetWork_AddCall = 30;
    //向服务推送pushid
    int NetWork_UploadNewCid = 31;
    //向服务推送cid
    int NetWork_UploadCid = 32;
    //获取所有订单
    int NetWork_CustomerOrderList = 33;
    //IT设置邮箱找回邮件
    int NetWork_getEmailCode = 34;
    //IT设置密码时，提交邮箱验证码
    public final static int NetWork_submitEmailCode = 35;
    //check version code
    int NetWork_checkVersionCode = 36;

    /**
     * KWhereFromCity_ values form their own 1-based set, separate from the NetWork_ ids.
     */
    int KWhereFromCity_HomeDialog = 1;
    int KWhereFromCity_OrderList = 2;
    int KWhereFromCity_RealName_Auth = 3;
    int KWhereFromCity_GoldBuyCard = 4;
}
