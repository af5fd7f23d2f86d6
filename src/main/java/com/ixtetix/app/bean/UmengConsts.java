/*
 * Event-name string constants, where each value equals its field name without the leading K. They
 * cover guide conversions and clicks on the grab-order page, and the steps of creating a micro
 * shop from its guide pages and from the experience flow. They also cover giving up an order,
 * sharing from the grab-order page and the seckill button. Changing a value changes the event key
 * used everywhere the constant is read.
 */
package com.ixtetix.app.bean;

public class UmengConsts {
    public final static String KOrderPageAuthenticationGuideConversion = "OrderPageAuthenticationGuideConversion";//抢单页面认证引导页面转化
    public final static String KOrderPageBuyMembershipGuideConversion = "OrderPageBuyMembershipGuideConversion";//抢单页面购买会员引导页转化
    public final static String KCreateVshopInGuidePage = "CreateVshopInGuidePage";//新建微店引导页
    public final static String KCreateVshopInPreciseMatchPage = "CreateVshopInPreciseMatchPage";//新建微店填写精确匹配页
    public final static String KCreateVshopInProImagePage = "CreateVshopInProImagePage";//新建微店产品图片页
    public final static String KCreateVshopInDoubleLinesPage = "CreateVshopInDoubleLinesPage";//新建微店填写双线参数页
    public final static String KCreateVshopInFreeApplayPage = "CreateVshopInFreeApplayPage";//新建微店免费申请页
    public final static String KCreateVshopDuetoOtherShops = "CreateVshopDuetoOtherShops";//他人微店页面点击新建微店
    /**
     * These four experience-flow names keep an underscore in both the field name and the value,
     * unlike the other names.
     */
    public final static String KCreateVshop_FromExpToSuccess = "CreateVshop_FromExpToSuccess";//经验微店成功
    public final static String KCreateVshop_FromExpToCompanyLoan = "CreateVshop_FromExpToCompanyLoan";//经验微店-企业产品页
    public final static String KCreateVshop_FromExpToPersonalLoan = "CreateVshop_FromExpToPersonalLoan";//经验微店-个人产品页
    public final static String KCreateVshop_FromExpToProductBasic = "CreateVshop_FromExpToProductBasic";//经验微店-产品基本资料页
    public final static String KOrderPageCreateVshopGuideConversion = "OrderPageCreateVshopGuideConversion";//抢单页面创建小店引导页面转化
    public final static String KCreateVshopForGettingOrders = "CreateVshopForGettingOrders";//小店主页抢单创建小店
    public final static String KOrderPageCreateVshopGuideClick = "OrderPageCreateVshopGuideClick";//抢单页面创建小店引导页面点击
    public final static String KGiveUpOrder = "GiveUpOrder";//放弃订单
    public final static String KGetOrderShare = "GetOrderShare";//抢单页面分享
    public final static String KOrderPageSeckillAmount = "OrderPageSeckillAmount";//抢单页面秒杀按钮点击（用于列表转化率计算）
}
