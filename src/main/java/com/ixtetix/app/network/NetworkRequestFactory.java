/*
 * Builds the app's server requests: each public static method picks an endpoint path, creates a
 * NetworkRequest through one of the private builders near the end of the file, adds that
 * endpoint's parameters, and returns the request. The builders choose between two base addresses:
 * UrlUtil.getDomainName() when the isOld flag is true, and UrlUtil.getDomainNameXdqApi() when it
 * is false. POST and upload builders fold the global parameters into the URL's query string. GET
 * builders add the global parameters to the request itself. Both add the stored uid as xid. The
 * private nested classes at the bottom hold the parameter key strings the builders use.
 */
package com.ixtetix.app.network;

import com.ixtetix.app.App;
import com.ixtetix.app.sp.SpUser;

import java.net.URLEncoder;
import java.util.ArrayList;

import lib.hd.bean.city.GpsCity;
import lib.hd.network.BaseNetworkRequestFactory;
import lib.hd.oauth.OauthArithmetic;
import lib.hd.oauth.SpOauth;
import lib.hd.utils.TimeUtils;
import lib.network.NetworkUtil;
import lib.network.bean.NetworkRequest;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;

/**
 * Description: 网络请求工厂类
 */

public class NetworkRequestFactory extends BaseNetworkRequestFactory {

    /**
     * Mode flags read only by modeListOldPageId. Only a value equal to KGet selects a GET request;
     * KPost and any other value fall through to POST.
     */
    private static final int KGet = 0x01;
    private static final int KPost = 0x02;

    /**
     * 获取"我的"界面的数据
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getMyCenterData() {
        // Passing false resolves the path against UrlUtil.getDomainNameXdqApi() instead of
        // getDomainName(). The same true/false split applies to every newPost, newGet and
        // newUpload call in this file.
        return newPost("Mycenter/index", false);
    }

    /**
     * 注册
     *
     * @param phone    手机号
     * @param pwd      密码
     * @param checkSms 验证码
     * @param zoneId   地区id
     *
     * @return NetworkRequest
     */
    public static NetworkRequest register(String phone, String pwd, String checkSms, String zoneId) {

        // Passing true selects the getDomainName() base. The phone, password, SMS code and zone
        // are all sent as request parameters, next to the xid that newPost has already added.
        NetworkRequest task = newPost("xdq/user_register", true);
        task.addParam(UserParam.KPhone, phone);
        task.addParam(UserParam.KPwd, pwd);
        task.addParam(UserParam.KCheckSms, checkSms);
        task.addParam(GlobalParam.KZoneId, zoneId);

        // Location is optional. Both coordinates are sent only when App has a GpsCity and its
        // longitude is not empty. Latitude is not checked on its own, so a city with a longitude
        // of "121.4" and an empty latitude still sends both keys.
        GpsCity city = App.getGpsCity();
        if (city != null) {
            String longitude = city.getString(GpsCity.TGpsCity.longitude);
            if (!TextUtil.isEmpty(longitude)) {
                task.addParam(UserParam.KLongitude, longitude);
                task.addParam(UserParam.KLatitude, city.getString(GpsCity.TGpsCity.latitude));
            }
        }

        return task;
    }

    /**
     * 找回密码
     *
     * @param phone    手机号
     * @param pwd      密码
     * @param checkSms 验证码
     *
     * @return NetworkRequest
     */
    public static NetworkRequest findPwd(String phone, String pwd, String checkSms) {
        // The "bapi/" prefix is part of the path and is appended to the domain as written. Paths
        // are never normalised here, so their prefix and letter case must match what the server
        // expects.
        NetworkRequest task = newPost("bapi/xdq/retrieve_user_pwd", true);
        task.addParam(UserParam.KPhone, phone);
        task.addParam(UserParam.KPwd, pwd);
        task.addParam(UserParam.KCheckSms, checkSms);
        return task;

    }

    /**
     * 微信找回密码
     *
     * @param phone    手机号
     * @param pwd      密码
     * @param checkSms 验证码
     * @param openId
     * @param unionId
     * @param name
     * @param iconUrl
     *
     * @return NetworkRequest
     */
    public static NetworkRequest wxfindPwd(String phone, String pwd, String checkSms, String openId, String unionId, String name, String iconUrl) {
        // Unlike userLogin, this method adds every WeChat field without a null check. A null
        // openId or name is passed to addParam rather than skipped.
        NetworkRequest task = newPost("Xdq/retrieve_wx_user_pwd", true);
        task.addParam(UserParam.KPhone, phone);
        task.addParam(UserParam.KPwd, pwd);
        task.addParam(UserParam.KCheckSms, checkSms);
        task.addParam(UserParam.KOpenId, openId);
        task.addParam(UserParam.KUnionId, unionId);
        task.addParam(UserParam.KName, name);
        task.addParam(UserParam.KIconurl, iconUrl);
        return task;

    }

    /**
     * 修改密码
     *
     * @param phone  手机号
     * @param pwdOld 旧密码
     * @param pwdNew 新密码
     *
     * @return NetworkRequest
     */
    public static NetworkRequest changePwd(String phone, String pwdOld, String pwdNew) {
        // The old and new passwords go under the separate keys old_pwd and new_pwd. The phone is
        // sent next to the xid that newPost fills in.
        NetworkRequest task = newPost("xdq/change_user_pwd", true);
        task.addParam(UserParam.KPhone, phone);
        task.addParam(UserParam.KPwdOld, pwdOld);
        task.addParam(UserParam.KPwdNew, pwdNew);
        return task;
    }

    /**
     * 用户登陆
     *
     * @param phone       手机号
     * @param pwd         密码
     * @param openid      微信绑定手机号所需openid
     * @param unionid     微信unionid
     * @param name        微信用户昵称
     * @param iconurl     微信用户头像地址
     *
     * @return NetworkRequest
     */

    public static NetworkRequest userLogin(String phone, String pwd, String openid, String unionid, String name, String iconurl) {
        // The phone and password are always sent. Each of the four WeChat fields is added only
        // when it is not null, so a caller without WeChat data passes null for all four and sends
        // only mobile and pwd.
        NetworkRequest task = newPost("bapi/xdq/user_login", true);
        task.addParam(UserParam.KPhone, phone);
        task.addParam(UserParam.KPwd, pwd);
        if (openid != null) {
            task.addParam(UserParam.KOpenId, openid);
        }
        if (unionid != null) {
            task.addParam(UserParam.KUnionId, unionid);
        }
        if (name != null) {
            task.addParam(UserParam.KName, name);
        }
        if (iconurl != null) {
            task.addParam(UserParam.KIconurl, iconurl);
        }
        return task;
    }

    /**
     * 用户注销
     *
     * @return NetworkRequest
     */
    public static NetworkRequest userLogout(String xid, String ukey) {
        // Logout signs the request itself from the caller's xid and ukey, instead of relying only
        // on the uid that newPost reads from SpOauth.
        NetworkRequest task = newPost("bapi/Xdq/Logout", true);
        // One 14-digit timestamp is both sent as auth_tms and used by getUsig, so the signature
        // and the sent time always come from the same reading. Two separate clock reads could
        // differ across a second boundary.
        String tms = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
        task.addParam(GlobalParam.KTms, tms);
        // The caller's xid goes out under both xid and auth_uid. newPost has already set the xid
        // key from SpOauth's stored uid, and this line adds that key again with the caller's
        // value.
        task.addParam(GlobalParam.KXid, xid);
        task.addParam(GlobalParam.KUid, xid);
        task.addParam(GlobalParam.KUsig, OauthArithmetic.getUsig(tms, ukey));
        return task;

    }

    /**
     * 获取启动页广告
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getGuideAds() {
        // This request is built directly rather than through newGet. It gets no header, no global
        // parameters and no xid, only the getDomainName() URL with the path appended.
        return new NetworkRequest(NetworkRequest.TNetworkMethod.get, UrlUtil.getDomainName() + "bapi/Advert/getGuideAds");
    }

    public static NetworkRequest userGetInfo() {
        // Takes no arguments. The only user-specific value it carries is the xid that newPost
        // takes from SpOauth.
        return newPost("bapi/Xdq/getUserInfo", true);
    }

    /**
     * 微信获取code
     *
     * @param openid
     * @param unionid
     *
     * @return
     */
    public static NetworkRequest userWxLogin(String openid, String unionid) {
        NetworkRequest task = newPost("bapi/Xdq/wx_login_auth", true);
        // These literal keys are the same strings as UserParam.KOpenId and UserParam.KUnionId.
        task.addParam("openid", openid);
        task.addParam("unionid", unionid);
        return task;
    }

    /**
     * 获取首页红包数据
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getMainData() {
        // Uses the XdqApi base address, so this path is not prefixed with "bapi/".
        return newPost("Mycenter/button_info", false);
    }


    /**
     * 获取红包首页信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getRedBagInfo() {
        return newPost("Redbag/bag_info", false);
    }

    /**
     * 领取红包
     *
     * @param whatRedBagMsg 哪种红包
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getRedBag(String whatRedBagMsg) {
        NetworkRequest task = newPost("Redbag/get_bag", false);
        // The red-bag choice goes under the literal key "number", exactly as the caller passes it.
        task.addParam("number", whatRedBagMsg);
        return task;
    }


    /**
     * 获取领红包tab数量
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getRedBagNum() {
        return newPost("Redbag/get_num", false);
    }

    /**
     * 获取客服电话开关状态
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getCallStatus() {
        return newPost("Customercall/call_status", false);
    }

    /**
     * 增加拨打客服电话次数统计
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getAddCall(int type) {
        NetworkRequest task = newPost("Customercall/add_call", false);
        // The int type is sent as given. Nothing here limits its range.
        task.addParam("type", type);
        return task;
    }

    /**
     * 上传资料图片
     *
     * @param img_type 图片类型
     *
     * @return NetworkRequest
     */
    public static NetworkRequest uploadPic(String img_type, String businessCard, String idCard1
            , String idCard2, String licenseCard
            , String taxTable, String workCard, String avatarImg,
                                           String inHand, String contract, String company) {

        // newUpload builds the same URL as newPost and adds xid, but sets no POST header. img_type
        // is always sent. Each of the ten file slots is attached only when TextUtil.isEmpty is
        // false for its path, so a call with only idCard1 set uploads a single i_img part.
        NetworkRequest task = newUpload("bapi/Xdq/up_file", true);
        task.addParam(UploadPicTypeParam.KType, img_type);
        if (!TextUtil.isEmpty(businessCard)) {
            task.addFileParam(UploadPicTypeParam.KBusinessCard, businessCard);
        }
        if (!TextUtil.isEmpty(idCard1)) {
            task.addFileParam(UploadPicTypeParam.KIdCard1, idCard1);
        }
        if (!TextUtil.isEmpty(idCard2)) {
            task.addFileParam(UploadPicTypeParam.KIdCard2, idCard2);
        }
        if (!TextUtil.isEmpty(licenseCard)) {
            task.addFileParam(UploadPicTypeParam.KLicenseCard, licenseCard);
        }
        if (!TextUtil.isEmpty(taxTable)) {
            task.addFileParam(UploadPicTypeParam.KTaxTable, taxTable);
        }
        if (!TextUtil.isEmpty(workCard)) {
            task.addFileParam(UploadPicTypeParam.KWorkCard, workCard);
        }
        if (!TextUtil.isEmpty(avatarImg)) {
            task.addFileParam(UploadPicTypeParam.KAvatarImg, avatarImg);
        }
        if (!TextUtil.isEmpty(inHand)) {
            task.addFileParam(UploadPicTypeParam.KInHand, inHand);
        }
        if (!TextUtil.isEmpty(contract)) {
            // Here the parameter names and keys differ: contract is sent under contract_img and
            // company under group_img.
            task.addFileParam(UploadPicTypeParam.KContractImg, contract);
        }
        if (!TextUtil.isEmpty(company)) {
            task.addFileParam(UploadPicTypeParam.KGroupImg, company);
        }
        return task;
    }

    /**
     * The constant "license_img" is used twice: as the img_type value and as the file key. If
     * license is empty, the request still carries img_type but no file part.
     */
    public static NetworkRequest uploadPic(String license) {

        NetworkRequest task = newUpload("bapi/Xdq/up_file", true);
        task.addParam(UploadPicTypeParam.KType, UploadPicTypeParam.KLicenseImg);
        if (!TextUtil.isEmpty(license)) {
            task.addFileParam(UploadPicTypeParam.KLicenseImg, license);
        }

        return task;
    }

    /**
     * 上传资料图片
     *
     * @param img_type  图片类型
     * @param key       图片key
     * @param imagePath 图片地址
     *
     * @return NetworkRequest
     */
    public static NetworkRequest uploadNewPic(String img_type, String key, String imagePath) {

        // The caller chooses the file key. imagePath is not checked, so even an empty path is
        // passed to addFileParam.
        NetworkRequest task = newUpload("bapi/Xdq/up_file", true);
        task.addParam(UploadPicTypeParam.KType, img_type);
        task.addFileParam(key, imagePath);

        return task;
    }

    /**
     * 上传意见反馈图片
     *
     * @param img_type 图片类型
     * @param path     图片地址
     *
     * @return NetworkRequest
     */
    public static NetworkRequest uploadFeedBackPic(String img_type, String path) {
        // The single feedback image is always attached under feedback_img. Compare newFeedback,
        // which numbers its keys.
        NetworkRequest task = newUpload("bapi/Xdq/up_file", true);
        task.addParam(UploadPicTypeParam.KType, img_type);
        task.addFileParam(UploadPicTypeParam.KFeedBackImage, path);
        return task;
    }

    /**
     * 获取我的会员卡列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getMyVipList(int type,
                                              int p, int PgSize) {
        // Page-number paging: p goes under "p" and PgSize under "pg_size". The card type is sent
        // as card_type.
        NetworkRequest task = newPost("bapi/XdyCardNew/getXdyCard", true);
        task.addParam(MyVip.KMyVipCardType, type);
        task.addParam(GlobalParam.KPage, p);
        task.addParam(GlobalParam.KPgSize, PgSize);
        return task;
    }

    /**
     * 获取我的会员卡使用详情
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getMyVipUseDetails(int type, int cardid, int page, int page_size) {
        // Same paging and card_type keys as getMyVipList, plus card_id. Note that the path is
        // under XdyCard, not XdyCardNew.
        NetworkRequest task = newPost("bapi/XdyCard/getCardDetail", true);
        task.addParam(MyVip.KMyVipCardType, type);
        task.addParam(MyVip.KMyVipCardId, cardid);
        task.addParam(GlobalParam.KPage, page);
        task.addParam(GlobalParam.KPgSize, page_size);
        return task;
    }


    // ********************** 获取"会员中心界面"的信息 start **********************
    public static NetworkRequest getVIPCenterInfo() {
        // No parameters beyond what newPost adds.
        return newPost("bapi/userinfo/retNew", true);
    }
    // ********************** 获取"会员中心界面"的信息 end **********************

    /**
     * 会员中心 -- > 充值 -- > 获取用户可充值信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getRechargeInfo(String zone_id) {
        // The zone is sent under "zid", not under GlobalParam's "zone_id" key.
        NetworkRequest task = newPost("bapi/MemberCard/getNewActuatPrice_v55000", true);
        task.addParam(RechargeInfoParam.KZoneID, zone_id);
        return task;
    }

    /**
     * 获取城市列表
     * 更换/选择城市 获取城市数据
     * 传值是否获取开通的城市
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getAvailableCityInfo(int is_used) {
        // is_used is passed through as an int. The server decides how to read it.
        NetworkRequest task = newPost("bapi/CityList/getCityList", true);
        task.addParam(AvailableCityInfoParam.KIsUsed, is_used);
        return task;
    }


    // ********************** 获取"交易记录界面"的信息 start **********************
    public static NetworkRequest getAllPayRecord(int oneType, int twoType, int page, int page_size) {
        // Uses the one-argument newPost, so the XdqApi base address. oneType goes under "type" and
        // twoType under "second_type", then page-number paging follows.
        NetworkRequest task = newPost("Wallet/getLogByType");
        task.addParam(PayRecordParam.KPayRecordType, oneType);
        task.addParam(PayRecordParam.KPayRecordSecondType, twoType);
        task.addParam(GlobalParam.KPage, page);
        task.addParam(GlobalParam.KPgSize, page_size);
        return task;
    }
    // ********************** 获取"交易记录界面"的信息 end **********************


    // ********************** 获取"VIP购买"的信息 start **********************
    public static NetworkRequest getVipRechargeList() {
        // Returns the list of purchasable cards. No parameters beyond newPost's.
        return newPost("bapi/XdyCardNew/VipCardList", true);
    }

    public static NetworkRequest selectCoupon(String zone_id, String price, String type,
                                              int card_type, String page_id, int page_size) {
        // Sends zid and card_type from SelectCouponParam, type from CouponParam, the page_id
        // cursor under pg_id, price under a literal key, and the page size. selectRedBag sends the
        // same keys to getAllRed.
        NetworkRequest task = newPost("bapi/Draw/getAllCoupon", true);
        task.addParam(SelectCouponParam.KZoneId, zone_id);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam(CouponParam.KType, type);
        task.addParam(GlobalParam.KPgId, page_id);
        task.addParam("price", price);
        task.addParam(GlobalParam.KPgSize, page_size);
        return task;
    }

    public static NetworkRequest selectVipCoupon(String price, String type, int card_type,
                                                 String page_id, int page_size) {
        // Same keys as selectCoupon, minus the zone: no zid is sent for VIP cards.
        NetworkRequest task = newPost("bapi/Draw/getAllVipCoupon", true);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam(CouponParam.KType, type);
        task.addParam(GlobalParam.KPgId, page_id);
        task.addParam("price", price);
        task.addParam(GlobalParam.KPgSize, page_size);
        return task;
    }

    public static NetworkRequest selectRedBag(String zone_id, String price, String type,
                                              int card_type, String page_id, int page_size) {
        // Same keys as selectCoupon, but sent to the getAllRed endpoint.
        NetworkRequest task = newPost("bapi/Draw/getAllRed", true);
        task.addParam(SelectCouponParam.KZoneId, zone_id);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam(CouponParam.KType, type);
        task.addParam(GlobalParam.KPgId, page_id);
        task.addParam("price", price);
        task.addParam(GlobalParam.KPgSize, page_size);
        return task;
    }

    public static NetworkRequest selectVipRedBag(String price, String type, int card_type,
                                                 String page_id, int page_size) {
        // Same keys as selectVipCoupon, so again no zid, sent to getAllVipRed.
        NetworkRequest task = newPost("bapi/Draw/getAllVipRed", true);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam(CouponParam.KType, type);
        task.addParam(GlobalParam.KPgId, page_id);
        task.addParam("price", price);
        task.addParam(GlobalParam.KPgSize, page_size);

        return task;
    }

    /**
     * 获取连连支付订单号
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getLianlianPayOrder(int pay_amt) {
        // The int amount is sent under pay_amt as given. Any unit conversion is left to the
        // caller.
        NetworkRequest task = newPost("bapi/paynew/get_llpay_orderno", true);
        task.addParam(LianlianPayParam.KMoney, pay_amt);
        return task;
    }

    /**
     * 获取Ping++支付订单号
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getPingPlusPayOrder(String order_id, String amount, String channel, String balance) {
        // amount goes under "amount" and channel under "pay_channel". order_id and balance use
        // literal keys. All four are Strings and are not checked.
        NetworkRequest task = newPost("bapi/paynew/get_pingpp_orderno", true);
        task.addParam(PingPlusPayParam.KAmount, amount);
        task.addParam(PingPlusPayParam.KChannel, channel);
        task.addParam("order_id", order_id);
        task.addParam("balance", balance);
        return task;
    }


    // ********************** 提交"支付订单号"到服务器生成新的数据 start **********************
    public static NetworkRequest goldvipOrder(String zone_id, String card_type, String price,
                                              String cid, String rid, String order_id,
                                              String group_card_type) {
        // The coupon id cid goes under "cid" and the red-bag id rid under "red_id".
        // group_card_type is the only optional field and is added only when it is not null.
        NetworkRequest task = newPost("bapi/MemberCard/memCardOrder", true);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam(GlobalParam.KZoneId, zone_id);
        task.addParam("price", price);
        task.addParam("red_id", rid);
        task.addParam("cid", cid);
        task.addParam("order_id", order_id);
        if (group_card_type != null) {
            task.addParam("group_card_type", group_card_type);
        }
        return task;
    }

    public static NetworkRequest vipOrder(int card_type, String price, String cid, String rid, String order_id) {
        // Unlike goldvipOrder, card_type is an int here and there is no zone or group card type.
        NetworkRequest task = newPost("bapi/XdyCardNew/addCardOrder_51000", true);
        task.addParam(SelectCouponParam.KCardType, card_type);
        task.addParam("price", price);
        task.addParam("red_id", rid);
        task.addParam("cid", cid);
        task.addParam("order_id", order_id);
        return task;
    }


    public static NetworkRequest paySuccessVerify(String order_no, String order_id, String pay_channel, String money) {
        // Both the payment order number (order_no) and the app's order_id are sent, with the
        // channel under pay_channel, the same key getPingPlusPayOrder uses.
        NetworkRequest task = newPost("bapi/Paynew/pingppCallBack", true);
        task.addParam("order_no", order_no);
        task.addParam("money", money);
        task.addParam(PingPlusPayParam.KChannel, pay_channel);
        task.addParam("order_id", order_id);
        return task;
    }
    // ********************** 提交"支付订单号"到服务器生成新的数据 end **********************

    // ********************** 获取"贷款配置项"的信息 start **********************
    public static NetworkRequest getMSConfig() {
        // newGet does not fold the global parameters into the URL. It adds them, plus xid, as
        // request parameters through addGlobalParams.
        return newGet("bapi/GetOptions/get_options_list", true);
    }
    // ********************** 获取"贷款配置项"的信息 end **********************


    // ********************** 获取"订单详情"的信息 start **********************
    public static NetworkRequest newOrderInfo(String oid) {
        // The order is identified by oid alone.
        NetworkRequest task = newPost("bapi/orderDeal/getOrderInfoNew_v42000", true);
        task.addParam(OrderParams.KOId, oid);
        return task;
    }
    // ********************** 获取"订单详情"的信息 end **********************

    public static NetworkRequest getOrderCommon(String oid) {
        // Reads the comment data for one order. Its companion orderNewCommon writes to the
        // commentOrder endpoint.
        NetworkRequest task = newPost("bapi/OrderDeal/select_commentOrder_v44000", true);
        task.addParam(OrderParams.KOId, oid);
        return task;
    }

    public static NetworkRequest orderNewCommon(String oid, String level, String label_id, String info) {
        // level, label_id and info are sent as given, even when null.
        NetworkRequest task = newPost("bapi/OrderDeal/commentOrder_v44000", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(OrderParams.Klevel, level);
        task.addParam(OrderParams.KlabelId, label_id);
        task.addParam(OrderParams.Kinfo, info);
        return task;
    }

    // ********************** 获取"订单列表"的信息 start **********************
    public static NetworkRequest newOrderInTime(String p, int pg_size, int sift_status) {
        // Paging goes through modeListOldPinId, which sends p under "p". The city comes from the
        // stored user model, so SpUser must hold a user whose zone is set. Otherwise the
        // getUserModel().getZone_id().getId() chain fails before the request is returned.
        NetworkRequest task = modeListOldPinId("bapi/OrderInfo/getOrderList_v42000", p, pg_size);
        task.addParam(OrderParams.KSiftStatus, sift_status);
        task.addParam(OrderParams.KCityId, SpUser.getInstance().getUserModel().getZone_id().getId());
        return task;
    }

    public static NetworkRequest newtakeOrderList(String p, int pg_size) {
        // Uses the same paging helper as newOrderInTime, but adds no status or city.
        return modeListOldPinId("bapi/OrderInfo/getPushOrderList_v42000", p, pg_size);
    }
    // ********************** 获取"订单列表"的信息 end **********************

    // ********************** 获取"订单详情"的信息 start **********************
    public static NetworkRequest newOrderInTimeDetail(String oid) {
        // Fetches the detail of one order by oid.
        NetworkRequest task = newPost("bapi/OrderInfo/getOrderInfo_v42000", true);
        task.addParam(OrderParams.KOId, oid);
        return task;
    }
    // ********************** 获取"订单详情"的信息 end **********************

    // ********************** 放弃订单 start **********************
    public static NetworkRequest giveUpOrder(String xid, String oid, String type) {
        // The caller's xid is added on top of the xid newPost set. type goes under is_owe_order.
        NetworkRequest task = newPost("bapi/GrabOrder/giveUpOrder", true);
        task.addParam(GlobalParam.KXid, xid);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(OrderParams.KIsOweOrder, type);
        return task;
    }

    // ********************** 放弃订单 end **********************

    // ********************** 分享订单 start **********************
    public static NetworkRequest shareOrder(String xid, String oid) {
        // Sends the caller's xid and the oid, like giveUpOrder.
        NetworkRequest task = newPost("bapi/GrabOrder/shareStatus", true);
        task.addParam(GlobalParam.KXid, xid);
        task.addParam(OrderParams.KOId, oid);
        return task;
    }
    // ********************** 分享订单 end **********************


    // ********************** 获取"接单详情、抢单、保留等操作"的信息 start **********************
    public static NetworkRequest orderList(int p, int pageSize, int type) {

        // Page-number paging through modeListOldPageId with KPost. The list type goes under
        // "type".
        NetworkRequest task = modeListOldPageId(KPost, "bapi/OrderDeal/getBOrdersList_v3200", p, pageSize);
        task.addParam(OrderParams.KType, type);
        return task;
    }

    public static NetworkRequest newOrderList(int p, int pageSize, int type) {

        // Identical to orderList except for the versioned endpoint path.
        NetworkRequest task = modeListOldPageId(KPost, "bapi/OrderDeal/getBOrdersList_v42000", p, pageSize);
        task.addParam(OrderParams.KType, type);
        return task;
    }

    public static NetworkRequest customerFiling(String oid, int gis) {
        // customerFiling and customerTop call the same orderSort path and differ only in the flag
        // key, gis here and zis there. The two MS variants do the same against
        // XindaiApply/changeStatus.
        NetworkRequest task = newPost("bapi/OrderDeal/orderSort", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(CustomerParam.KGis, gis);
        return task;
    }

    public static NetworkRequest customerMSFiling(String oid, int gis) {
        NetworkRequest task = newPost("bapi/XindaiApply/changeStatus", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(CustomerParam.KGis, gis);
        return task;
    }

    public static NetworkRequest customerTop(String oid, int zis) {
        NetworkRequest task = newPost("bapi/OrderDeal/orderSort", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(CustomerParam.KZis, zis);
        return task;
    }

    public static NetworkRequest customerMSTop(String oid, int zis) {
        NetworkRequest task = newPost("bapi/XindaiApply/changeStatus", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(CustomerParam.KZis, zis);
        return task;
    }

    public static NetworkRequest importDelete(String oid) {
        // Only the oid is sent.
        NetworkRequest task = newPost("bapi/OrderDeal/delImportOrder", true);
        task.addParam(OrderParams.KOId, oid);
        return task;
    }

    public static NetworkRequest orderListRemark(String rid, String rk, String rtime, String rcont, int status, int type) {
        // The remark is addressed by its rid, while orderListAdd addresses the order by oid. Here
        // status and type are ints.
        NetworkRequest task = newPost("bapi/OrderDeal/updateOneRemark", true);
        task.addParam(OrderParams.KRid, rid);
        task.addParam(OrderParams.KRk, rk);
        task.addParam(OrderParams.KRtime, rtime);
        task.addParam(OrderParams.KRcont, rcont);
        task.addParam(OrderParams.KStatus, status);
        task.addParam(OrderParams.KType, type);
        return task;
    }

    public static NetworkRequest orderListAdd(String oid, int status, String rk, String rtime, String rcont, String type) {
        // Adds a remark to an order. Unlike orderListRemark, type is a String here.
        NetworkRequest task = newPost("bapi/OrderDeal/addRemark", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(OrderParams.KRk, rk);
        task.addParam(OrderParams.KStatus, status);
        task.addParam(OrderParams.KRtime, rtime);
        task.addParam(OrderParams.KRcont, rcont);
        task.addParam(OrderParams.KType, type);
        return task;
    }

    public static NetworkRequest getOrder(String oid, int expenseType) {
        // expense_type tells the server which payment form the grab uses.
        NetworkRequest task = newPost("bapi/GrabOrder/grab", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(OrderParams.KExpenseType, expenseType);
        return task;
    }

    public static NetworkRequest orderSetup(int isPush, int beginTime, int endTime, int allDayPush, String pushCycle) {
        // The four int settings are boxed before addParamIfNotNull receives them, so they are
        // never null. Only pushCycle can be null.
        NetworkRequest task = newPost("bapi/OrderDetail/up_user_push_set", true);
        addParamIfNotNull(task, MsgCenterSetup.KIsPush, isPush);
        addParamIfNotNull(task, MsgCenterSetup.KBeginTime, beginTime);
        addParamIfNotNull(task, MsgCenterSetup.KEndTime, endTime);
        addParamIfNotNull(task, MsgCenterSetup.KAlldayPush, allDayPush);
        addParamIfNotNull(task, MsgCenterSetup.KPushCycle, pushCycle);
        return task;
    }

    public static NetworkRequest systemFriendSetup(int isSystem, int isActive) {
        // Both flags are primitive ints, so they always reach addParamIfNotNull as non-null
        // values.
        NetworkRequest task = newPost("bapi/Xdq/isNewsButton", true);
        addParamIfNotNull(task, MsgCenterSetup.KIsSystemNews, isSystem);
        addParamIfNotNull(task, MsgCenterSetup.KIsActivityNews, isActive);
        return task;
    }

    public static NetworkRequest orderFollow(String oid, int p, int pageSize) {
        // Page-number paging through POST, with the order's oid added after the paging keys.
        NetworkRequest task = modeListOldPageId(KPost, "bapi/orderDeal/selectRemarksNew", p, pageSize);

        task.addParam(OrderParams.KOId, oid);


        return task;

    }

    public static NetworkRequest orderUploadContacts(String data) {
        NetworkRequest task = newPost("bapi/OrderDeal/enterAddressBook", true);
        // The data is percent-encoded here, before it is handed to addParam. The one-argument
        // URLEncoder.encode uses the platform's default charset.
        task.addParam(OrderParams.KData, URLEncoder.encode(data));
        return task;
    }

    // 普通版订单筛选(待定)
    public static NetworkRequest orderListFilter(String jsonData) {
        // The filter JSON goes under "jsonstring" as one opaque string.
        NetworkRequest task = newPost("bapi/NewShare/userShare", true);
        task.addParam(MSParam.KJsonString, jsonData);

        return task;
    }

    // 普通版订单筛选 获取数据(待定)
    public static NetworkRequest orderListFilterData() {
        // Reads back the filter that orderListFilter stored.
        return newPost("bapi/NewShare/getListShare", true);
    }


    // ********************** 获取"批量挖单"的信息 start **********************
    public static NetworkRequest newTaoList(int p, int pg_size, String city_id) {
        // p + "" turns the int page into the String that modeListOldPinId expects. Page 3 is sent
        // as p=3, with city_id added afterwards.
        NetworkRequest task = modeListOldPinId("bapi/TaoNewsOrder/getOrderList_v42000", p + "", pg_size);
        task.addParam(OrderParams.KCityId, city_id);
        return task;
    }

    // ********************** 获取"买批量订单的详情 start **********************
    public static NetworkRequest getFindCustomersOrder(String oid, String cointype, String isTaoTao) {
        // cointype and is_tao_tao are optional and are added only when not null. The path begins
        // with "Bapi" in upper case.
        NetworkRequest task = newPost("Bapi/TaoNewsOrder/grabOrder_v3300", true);
        task.addParam(OrderParams.KOId, oid);
        if (cointype != null) {
            task.addParam("cointype", cointype);
        }
        if (isTaoTao != null) {
            task.addParam("is_tao_tao", isTaoTao);
        }
        return task;
    }
    // ********************** 获取"买批量订单的详情 end **********************

    // ********************** 获取"批量挖单详情的信息 start **********************
    public static NetworkRequest newFindCustomersDetial(String oid) {
        NetworkRequest task = newPost("bapi/TaoNewsOrder/getOrderInfo_v42000", true);
        // The xid added here comes from SpUser's stored user id, in addition to the SpOauth uid
        // that newPost supplies.
        task.addParam(GlobalParam.KXid, SpUser.getInstance().getUserId());
        task.addParam(OrderParams.KOId, oid);
        return task;
    }
    // ********************** 获取"批量挖单详情的信息 end **********************


    // ********************** 获取"批量挖单推送筛选"的信息 start **********************
    public static NetworkRequest setOrderListPushFilter(String jsonData) {
        // Stores the push filter as one JSON string. pushOrderListFilterData reads it back.
        NetworkRequest task = newPost("bapi/NewOrderPush/setPushShare", true);
        task.addParam(MSParam.KJsonString, jsonData);

        return task;
    }

    // ********************** 获取"批量挖单推送筛选 获取数据"的信息 start **********************
    public static NetworkRequest pushOrderListFilterData() {
        // Reads the push filter that setOrderListPushFilter stored.
        return newPost("bapi/NewOrderPush/getWhere", true);
    }

    // 托管单推送筛选
    public static NetworkRequest submitAutoOrderFilter(String json) {
        // The literal "jsonstring" matches MSParam.KJsonString.
        NetworkRequest task = newPost("bapi/NewScreen/storageCond", true);
        task.addParam("jsonstring", json);
        return task;
    }

    public static NetworkRequest getAutoOrderFilter() {
        return newPost("bapi/NewScreen/getListShare", true);
    }

    //  优速贷订单列表
    public static NetworkRequest getYearVIPOrderNewList(String p, int pg_size, int type) {
        // Built inline rather than through a paging helper. The String p goes under "p", and the
        // user id from SpUser goes under auth_uid.
        NetworkRequest task = newPost("bapi/OrderYear/getOrderList_v42000", true);
        task.addParam(GlobalParam.KPage, p);
        task.addParam(GlobalParam.KPgSize, pg_size);
        task.addParam(OrderParams.KType, type);
        task.addParam(GlobalParam.KUid, SpUser.getInstance().getUserId());
        return task;
    }

    //  优速贷订单列表头部数据
    public static NetworkRequest getYearVIPOrderHeader(int type) {
        NetworkRequest task = newPost("bapi/OrderYear/getInfo", true);
        // The list type decides which header data is returned.
        task.addParam(OrderParams.KType, type);
        return task;
    }

    //  优速贷订单抢单
    public static NetworkRequest yearVIPrderListGrab(String oid, int type) {
        // Sends the oid and type, with SpUser's user id under auth_uid, like
        // getYearVIPOrderNewList.
        NetworkRequest task = newPost("bapi/GrabYear/Grab", true);
        task.addParam(OrderParams.KOId, oid);
        task.addParam(OrderParams.KType, type);
        task.addParam(GlobalParam.KUid, SpUser.getInstance().getUserId());
        return task;
    }

    /**
     * 我要推广：分享成功赚金币
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msShareSuccess() {
        // A GET through newGet, so the global parameters and xid are request parameters rather
        // than part of the URL.
        return newGet("bapi/microshop/sharerecord", true);
    }

    /**
     * 我要推广 保存产品信息
     *
     * @param jsonString
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msSaveProduct(String jsonString) {
        // The whole product list travels as one JSON string under jsonstring.
        NetworkRequest task = newPost("bapi/product/saveAllProduct", true);
        task.addParam(MSParam.KJsonString, jsonString);
        return task;
    }

    /**
     * 某个用户的展示列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msShowAllProduct() {
        // Takes no arguments. The user is identified by newPost's xid.
        return newPost("bapi/Product/showAllProduct", true);
    }

    /**
     * 某个用户的展示列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msShowAll() {
        // Same base and arguments as msShowAllProduct, but a different endpoint.
        return newPost("bapi/Product/showAll", true);
    }

    /**
     * 删除某个用户的展示列表
     *
     * @param xdId
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msDeleteProduct(String xdId) {
        // A GET request, with xd_id added after the global parameters.
        NetworkRequest task = newGet("bapi/Product/deleteProduct", true);
        task.addParam(MSParam.KXdId, xdId);
        return task;
    }

    /**
     * 我要推广 保存用户信息
     *
     * @param jsonString
     *
     * @return NetworkRequest
     */
    public static NetworkRequest userWorkInfo(String jsonString) {
        // The user's details travel as one JSON string under jsonstring.
        NetworkRequest task = newPost("bapi/Xdq/up_realname_info", true);
        task.addParam(MSParam.KJsonString, jsonString);
        return task;
    }

    /**
     * 我要推广 读取用户信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msUserInfo() {
        // Sent to the WebShopExtend controller, not Xdq.
        return newPost("bapi/WebShopExtend/getUserInfo", true);
    }

    /**
     * 获取用户权限信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest isUserReview() {
        // Sent to the getDomainName() base with no leading "bapi/".
        return newPost("xdq/userChange", true);
    }

    /**
     * 设置主题
     *
     * @param theme 主题编号
     *
     * @return NetworkRequest
     */
    public static NetworkRequest changeTheme(int theme) {
        // The int theme number is sent under "theme" as given.
        NetworkRequest task = newPost("Xdq/theme", true);
        task.addParam(MSParam.KXdTheme, theme);
        return task;
    }

    /**
     * 获取客户申请信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msCustomerApply() {
        // No parameters beyond what newPost adds.
        return newPost("bapi/XindaiApply/showInfo", true);
    }

    /**
     * 获取意向客户
     *
     * @param type
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msCustomer(int type) {
        // type picks which list of intended customers is returned.
        NetworkRequest task = newPost("bapi/XindaiApply/getIntentList", true);
        task.addParam(OrderParams.KType, type);
        return task;
    }

    /**
     * 获取分享时的名片
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msNameCard() {
        // Returns the card used when sharing. msCreatNameCard saves a new one.
        return newPost("bapi/WebShopExtend/busNewCard", true);
    }

    /**
     * 创建新的名片
     *
     * @return NetworkRequest
     */
    public static NetworkRequest msCreatNameCard(String name, String tel, String webchat, String explain) {
        // Sends the four card fields under name, tel, webchat and explain, without checks.
        NetworkRequest task = newPost("bapi/WebShopExtend/saveCard", true);
        task.addParam(MsgCenterParams.KMsName, name);
        task.addParam(MsgCenterParams.KMsTel, tel);
        task.addParam(MsgCenterParams.KMsWebChat, webchat);
        task.addParam(MsgCenterParams.KMsExplain, explain);
        return task;
    }

    /**
     * 获取全局信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getGlobalConfig() {
        // Uses newGetNoGlobalParams, so only the GET header is set. Neither the base global
        // parameters nor xid are attached.
        return newGetNoGlobalParams("bapi/Sys/getBapiGlobal", true);
    }

    /**
     * 获取首页信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getHomepageInfo() {
        NetworkRequest task;
        // The one-argument newPost selects the XdqApi base address.
        task = newPost("HomePage/index_v52000");
        return task;
    }

    /**
     * 获取新首页订单信息
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getHomeOrder() {
        NetworkRequest task;
        // Uses the XdqApi base address, like getHomepageInfo.
        task = newPost("HomePage/order_index");
        return task;
    }

    /**
     * 获取优惠券列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getHomeEnvelopesList() {
        NetworkRequest task;
        // The path begins with "activity/" on the XdqApi base address.
        task = newPost("activity/Invitation/redbag");
        return task;
    }

    /**
     * 获取邀请打开页面列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getInvitationplus() {
        NetworkRequest task;
        // Uses the same activity controller prefix as getHomeEnvelopesList.
        task = newPost("activity/Invitationplus/frame");
        return task;
    }

    /**
     * 分享成功后分享优惠券
     *
     * @return NetworkRequest
     */
    public static NetworkRequest shareCoupon(String oid) {
        NetworkRequest task;
        // The oid names the order whose share earned the coupon.
        task = newPost("activity/Invitationplus/share_coupon");
        task.addParam(OrderParams.KOId, oid);
        return task;
    }

    /**
     * 获取首页获取礼包金额
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getHomeGift(String request_id, String url) {
        NetworkRequest task;
        // The path comes from the caller and is appended to getDomainNameXdqApi(), so it must be a
        // relative path, not a full address.
        task = newPost(url);
        task.addParam("request_id", request_id);
        return task;
    }

    /**
     * 获取首页获取现金红包列表
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getHomeEnvelopes(String redType, String redId) {
        NetworkRequest task;
        // redId goes under "rid" and redType under "reType".
        task = newPost("activity/Invitation/get_red");
        task.addParam(OrderParams.KRid, redId);
        task.addParam("reType", redType);
        return task;
    }

    /**
     * 获取首页新人代金券
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getVoucherActivityList() {
        NetworkRequest task;
        // No parameters beyond newPost's.
        task = newPost("HomePage/activity_list");
        return task;
    }

    /**
     * 获取首页新人代金券
     *
     * @return NetworkRequest
     */
    public static NetworkRequest getGetVoucherActivity() {
        NetworkRequest task;
        // Same base address as getVoucherActivityList, but the activity_get endpoint.
        task = newPost("HomePage/activity_get");
        return task;
    }

    /**
     * 设置用户城市
     *
     * @return NetworkRequest
     */
    public static NetworkRequest setUserCity(String zoneId) {
        NetworkRequest task = newPost("bapi/Xdq/set_user_city", true);
        // The zone is sent under "zone_id", GlobalParam's key.
        task.addParam(GlobalParam.KZoneId, zoneId);
        return task;
    }

    //上传通讯录
    public static NetworkRequest updateContact(String jsonData, String xdy_id) {
        // The address book goes under jsonData, and the caller's id under xdy_id.
        NetworkRequest task = newPost("bapi/XdyLink/ImportBook", true);
        task.addParam(UpdateContact.KJsonData, jsonData);
        task.addParam(UpdateContact.KXDYID, xdy_id);
        return task;
    }

    // 我的金币明细
    public static NetworkRequest myCoinDetailList(String lastItemId, int pageSize) {
        // Cursor paging: lastItemId is the cursor and pageSize the page size.
        return modeListPgId("bapi/Coin/coinDetail", lastItemId, pageSize);
    }

    // 我的的优惠券列表
    public static NetworkRequest couponList(int type, String lastItemId, int pageSize) {
        // Built inline with the same keys as modeListPgId, plus type.
        NetworkRequest task = newPost("bapi/Draw/getMyCouponList", true);
        task.addParam(CouponParam.KType, type);
        task.addParam(GlobalParam.KPgId, lastItemId);
        task.addParam(GlobalParam.KPgSize, pageSize);
        return task;
    }

    /**
     * 使用PgId的ListModeType
     *
     * @param url
     * @param lastItemId 游标类型
     * @param pageSize
     *
     * @return
     */
    private static NetworkRequest modeListPgId(String url, String lastItemId, int pageSize) {
        // lastItemId is sent under pg_id and pageSize under pg_size. The path always resolves
        // against the getDomainName() base.
        NetworkRequest task = newPost(url, true);
        task.addParam(GlobalParam.KPgId, lastItemId);
        task.addParam(GlobalParam.KPgSize, pageSize);
        return task;
    }

    /**
     * 旧版Get,Post模式页码类型传值方式
     *
     * @param mode GET, POST模式选择
     * @param url
     * @param page 页码
     * @param pageSize
     *
     * @return
     */
    private static NetworkRequest modeListOldPageId(int mode, String url, int page, int pageSize) {
        NetworkRequest task;
        // Only an exact match with KGet picks newGet. Both branches use the getDomainName() base.
        // The GET branch adds the global parameters as request parameters, and the POST branch
        // folds them into the URL.
        if (mode == KGet) {
            task = newGet(url, true);
        } else {
            task = newPost(url, true);
        }
        // The page number goes under "p" and the size under "pg_size".
        task.addParam(GlobalParam.KPage, page);
        task.addParam(GlobalParam.KPgSize, pageSize);
        return task;
    }

    /**
     * 旧版Pinid类型传值
     *
     * @param url
     * @param pgId
     * @param pageSize
     *
     * @return
     */
    private static NetworkRequest modeListOldPinId(String url, String pgId, int pageSize) {
        NetworkRequest task;
        // pgId is sent under "p", the key modeListOldPageId uses for page numbers, not under
        // pg_id. So callers such as newTaoList pass a page number as a String.
        task = newPost(url, true);
        task.addParam(GlobalParam.KPage, pgId);
        task.addParam(GlobalParam.KPgSize, pageSize);
        return task;
    }

    /**
     * 一建开通获取信息第一步
     *
     * @param name             用户名
     * @param identity_aes     身份证号码
     * @param zone_id          地区id
     * @param identity_img     身份证正面图
     * @param identity_end_img 身份证反面图
     * @param identity_hand_img 身份证手持图
     *
     * @return
     */
    public static NetworkRequest authUserOne(String name, String identity_aes, String zone_id,
                                             String identity_img, String identity_end_img,
                                             String identity_hand_img) {
        // Uses the XdqApi base address. Each field goes through addParamIfNotNull.
        NetworkRequest task = newPost("Mycenter/authuser_one", false);
        addParamIfNotNull(task, AuthUserOne.KName, name);
        addParamIfNotNull(task, AuthUserOne.KIdentityAes, identity_aes);
        addParamIfNotNull(task, AuthUserOne.KZoneId, zone_id);
        addParamIfNotNull(task, AuthUserOne.KIdengtityImg, identity_img);
        addParamIfNotNull(task, AuthUserOne.KIdengtityEndImg, identity_end_img);
        addParamIfNotNull(task, AuthUserOne.KIdengtityHandImg, identity_hand_img);
        return task;
    }

    /**
     * 一建开通获取信息第二步
     *
     * @param bank_category  银行分类
     * @param bank_name      银行名称
     * @param bank_type      银行分类
     * @param stores         银行支行
     * @param bank_type_name 银行分类名称
     *
     * @return
     */
    public static NetworkRequest authUserTwo(String bank_category, String bank_name,
                                             String bank_type, String stores, String bank_type_name) {
        NetworkRequest task = newPost("Mycenter/authuser_two", false);
        // bank_type_name is added before bank_type. The order of the add calls differs from the
        // order of the arguments.
        addParamIfNotNull(task, AuthUserTwo.KBankCategory, bank_category);
        addParamIfNotNull(task, AuthUserTwo.KBankName, bank_name);
        addParamIfNotNull(task, AuthUserTwo.KBankTypeName, bank_type_name);
        addParamIfNotNull(task, AuthUserTwo.KBankType, bank_type);
        addParamIfNotNull(task, AuthUserTwo.KStores, stores);
        return task;
    }

    /**
     * 一建开通获取信息第三步
     *
     * @param prove_img                        开户许可证
     * @param group_img                        工商证图片
     * @param financial_license_img            移动户口/金融营业执照照片
     * @param financial_plate_img              手持营业执照照片
     * @param financial_legality_promise_img   法定代表人承诺书照片
     * @param agent_license_img                移动户口/组织机构代码证照片
     * @param agent_plate_img                  手持执照照片
     * @param agent_company_license_img        授权委托代理函照片
     * @param agent_company_plate_img          手持组织机构代码证图片
     * @param agent_legality_promise_img       法定代表人承诺书图片
     * @param contract_img                     脉络签订材料照片
     * @param certification_img                FF金融行业从业证格式照片
     * @param security_img                     证券金融行业从业证格式照片
     * @param fund_img                         FF基金金融行业从业证格式照片
     * @param other_img                        FF其他金融行业相关执照格式照片（如涉及）
     * @param json                             json Json串[ { 'product_id':6, 'sale_amt':5000 }, { 'product_id':8, 'sale_amt':5000 } ]
     *
     * @return
     */
    public static NetworkRequest authUserThree(String prove_img, String group_img,
                                               String financial_license_img,
                                               String financial_plate_img,
                                               String financial_legality_promise_img,
                                               String agent_license_img,
                                               String agent_plate_img,
                                               String agent_company_license_img,
                                               String agent_company_plate_img,
                                               String agent_legality_promise_img,
                                               String contract_img,
                                               String certification_img,
                                               String security_img,
                                               String fund_img,
                                               String other_img,
                                               String json) {
        // Only prove_img, group_img and contract_img come from AuthUserThree. The other keys are
        // literals. The loan product JSON goes under "loan_product".
        NetworkRequest task = newPost("Mycenter/authuser_three", false);
        addParamIfNotNull(task, AuthUserThree.KProveImg, prove_img);
        addParamIfNotNull(task, AuthUserThree.KGroupImg, group_img);
        addParamIfNotNull(task, "financial_license_img", financial_license_img);
        addParamIfNotNull(task, "financial_plate_img", financial_plate_img);
        addParamIfNotNull(task, "financial_legality_promise_img", financial_legality_promise_img);
        // 代理资料与金融资料共用同一组参数名
        addParamIfNotNull(task, "financial_license_img", agent_license_img);
        addParamIfNotNull(task, "financial_plate_img", agent_plate_img);
        addParamIfNotNull(task, "agent_company_license_img", agent_company_license_img);
        addParamIfNotNull(task, "agent_company_plate_img", agent_company_plate_img);
        addParamIfNotNull(task, "financial_legality_promise_img", agent_legality_promise_img);
        addParamIfNotNull(task, AuthUserThree.KContractImg, contract_img);
        addParamIfNotNull(task, "certification_img", certification_img);
        addParamIfNotNull(task, "security_img", security_img);
        addParamIfNotNull(task, "fund_img", fund_img);
        addParamIfNotNull(task, "other_img", other_img);
        addParamIfNotNull(task, "loan_product", json);

        return task;
    }

    /**
     * 获取用户认证信息
     *
     * @return
     */
    public static NetworkRequest getAuthUserData() {
        // No parameters beyond newPost's.
        return newPost("Mycenter/authuser_info", false);
    }

    /**
     * 更新头像上传
     *
     * @return
     */
    public static NetworkRequest getUpUserImage(String path) {
        NetworkRequest task = newPost("Mycenter/up_user_image", false);
        // The avatar path goes through addParamIfNotNull under "avatar_img". This is newPost, not
        // an upload.
        addParamIfNotNull(task, "avatar_img", path);
        return task;
    }

    /**
     * 新版意见反馈（内部ceshi 用）
     *
     * @param content     反馈内容
     * @param phoneNumber 电话号码
     * @param filePaths   提交图片路径
     *
     * @return
     */
    public static NetworkRequest newFeedback(String content, String phoneNumber, ArrayList<String> filePaths) {
        // Goes through newPost, not newUpload. Each path is added with addParamIfNotNull rather
        // than addFileParam, so the paths are sent as ordinary parameters.
        NetworkRequest task = newPost("Mycenter/up_user_feedback", false);
        addParamIfNotNull(task, NewFeedBackParam.KContent, content);
        addParamIfNotNull(task, NewFeedBackParam.KPhoneNumber, phoneNumber);

        // Keys are numbered from 1: with three paths the parameters are feedback_img1,
        // feedback_img2 and feedback_img3. A null or empty list adds none.
        if (filePaths != null && filePaths.size() > 0) {
            for (int i = 0; i < filePaths.size(); i++) {
                addParamIfNotNull(task, String.format("%s%s", NewFeedBackParam.KFeedBackImage, (i + 1)), filePaths.get(i));
            }
        }
        // sys_v is added after the images, from DeviceUtil.getMobileType().
        addParamIfNotNull(task, NewFeedBackParam.KSysV, DeviceUtil.getMobileType());
        return task;
    }

    /**
     * 新版意见反馈列表（内部ceshi 用）
     *
     * @return
     */
    public static NetworkRequest feedbackList() {
        // No parameters beyond newPost's.
        return newPost("Mycenter/up_user_feedback_list", false);
    }

    /**
     * 新版意见反馈详情（内部ceshi 用）
     *
     * @param msgId 反馈意见编号
     *
     * @return
     */
    public static NetworkRequest feedbackDetail(String msgId) {
        // msgId goes under "msg_id" through addParamIfNotNull.
        NetworkRequest task = newPost("Mycenter/up_user_feedback_info", false);
        addParamIfNotNull(task, "msg_id", msgId);
        return task;
    }

    /**
     * APP更新版本接口
     *
     * @return
     */
    public static NetworkRequest appVersionUpdate() {
        // Uses the Mycenter controller on the XdqApi base address.
        return newPost("Mycenter/appversion", false);
    }

    /**
     * 帮助中心
     * 帮助和反馈列表带分组
     *
     * @return
     */
    public static NetworkRequest helpCenterList() {
        // The grouped list. helpCenterAll returns the same entries without groups.
        return newPost("Mycenter/helpcenterlist", false);
    }

    /**
     * 帮助中心
     * 不带分组的帮助和反馈列表
     *
     * @return
     */
    public static NetworkRequest helpCenterAll() {
        // The ungrouped variant of helpCenterList.
        return newPost("Mycenter/helpcenterall", false);
    }

    /**
     * 帮助中心
     * 帮助中心详情
     *
     * @param question_id 帮助中心id
     *
     * @return
     */
    public static NetworkRequest helpCenterDetail(String question_id) {
        // question_id is sent under "q_id".
        NetworkRequest task = newPost("Mycenter/q_info", false);
        task.addParam("q_id", question_id);
        return task;
    }

    /**
     * 帮助中心
     * 帮助中心评价
     *
     * @param question_id
     * @param questionType
     *
     * @return
     */
    public static NetworkRequest helpCenterEvaluate(String question_id, String questionType) {
        // The same q_id key as helpCenterDetail, plus q_type for the evaluation.
        NetworkRequest task = newPost("Mycenter/q_evaluate", false);
        task.addParam("q_id", question_id);
        task.addParam("q_type", questionType);
        return task;
    }

    /**
     * 账户记录
     * 导出记录
     *
     * @param url
     * @param dir
     * @param fileName
     *
     * @return
     */
    public static NetworkRequest downloadRecord(String url, String dir, String fileName) {

        // url is used as given, with no domain prefix, so callers pass a full address. dir and
        // fileName name the local target.
        return newFileDownload(url, dir, fileName);
    }

    /**
     * 消息中心
     * 各消息列表接口
     *
     *
     * @return
     */
    public static NetworkRequest msgCenterList(String msgType) {
        // msgType is sent as text under msg_type. getMsgDetailList builds on this request.
        NetworkRequest task = newPost("Pushcenter/msg_list", false);
        task.addParam("msg_type", msgType);
        return task;
    }

    /**
     * 领金币页面的签到
     */
    public static NetworkRequest checkIn() {
        // Uses the XdqApi base address through the one-argument newPost.
        return newPost("Sign/sign");
    }

    /**
     *
     * 点击领取,领取该任务的金币
     * @param type 任务类型
     * @return
     */
    public static NetworkRequest getCoin(String type) {
        // The task type goes under "type" as given.
        NetworkRequest task = newPost("sign/doTask");
        task.addParam("type", type);
        return task;
    }

    /**
     * 功能描述:进入app 接口 判断是否接受系统标进件
     *
     * @param markButton 接受、拒绝标记
     *
     * @return
     */
    public static NetworkRequest IsAcceptMarkNews(int markButton) {
        NetworkRequest task = newPost("Xdq/isMarkNews", true);
        // markButton is an int, so it is boxed and always sent.
        addParamIfNotNull(task, AuthMark.KIsAcceptMarkNews, markButton);
        return task;
    }

    public static NetworkRequest getFlow(String id) {
        // Sends one id under "id" to the Redbag controller.
        NetworkRequest task = newPost("Redbag/get_flow");
        task.addParam("id", id);
        return task;
    }

    /**
     * 功能描述: 账户钱包
     */
    public static NetworkRequest WalletPage() {
        // No parameters beyond newPost's.
        return newPost("Wallet/getWalletList");
    }

    public static NetworkRequest setupMarket() {
        // No parameters beyond newPost's.
        return newPost("Page/getPageById");
    }

    public static NetworkRequest statistics(String data) {
        // The collected statistics go as one string under "data".
        NetworkRequest task = newPost("home/Burialpoint/setlistburial");
        task.addParam("data", data);
        return task;
    }

    public static NetworkRequest login(String mobile, String captcha,  String openid, String unionid, String name, String iconurl) {
        // Code login: the same optional WeChat fields as userLogin, but the SMS code goes under
        // checksms in place of a password.
        NetworkRequest task = newPost("bapi/Xdq/user_code_login", true);
        task.addParam(UserParam.KPhone, mobile);
        task.addParam(UserParam.KCheckSms, captcha);
        if (openid != null) {
            task.addParam(UserParam.KOpenId, openid);
        }
        if (unionid != null) {
            task.addParam(UserParam.KUnionId, unionid);
        }
        if (name != null) {
            task.addParam(UserParam.KName, name);
        }
        if (iconurl != null) {
            task.addParam(UserParam.KIconurl, iconurl);
        }
        return task;
    }



    /**
     * Shorthand for newPost(url, false), which uses the XdqApi base address.
     */
    private static NetworkRequest newPost(String url) {
        return newPost(url, false);
    }

    private static NetworkRequest newPost(String url, boolean isOld) {
        String getUrl;
        if (isOld) {
            // The global parameters are encoded into the URL's query string, so they reach the
            // server beside the POST body. The path is appended with no separator, so it must not
            // begin with a slash.
            getUrl = NetworkUtil.generateGetUrl(UrlUtil.getDomainName() + url, getGlobalParams());
        } else {
            getUrl = NetworkUtil.generateGetUrl(UrlUtil.getDomainNameXdqApi() + url, getGlobalParams());
        }
        NetworkRequest task = NetworkRequest.newPost(getUrl);
        addPostHeader(task);
        // xid is read from SpOauth at build time. A request built before the uid changes keeps the
        // old value.
        addParamIfNotNull(task, GlobalParam.KXid, SpOauth.getInstance().getUid());
        return task;
    }

    private static NetworkRequest newGet(String url, boolean isOld) {
        String baseUrl;
        // Same base address choice as newPost, but here the global parameters are not encoded into
        // the URL.
        if (isOld) {
            baseUrl = UrlUtil.getDomainName();
        } else {
            baseUrl = UrlUtil.getDomainNameXdqApi();
        }
        NetworkRequest task = NetworkRequest.newGet(baseUrl + url);
        addGetHeader(task);
        // addGlobalParams adds the base global parameters and then xid as request parameters,
        // after the GET header.
        addGlobalParams(task);
        return task;
    }

    private static NetworkRequest newUpload(String url, boolean isOld) {
        String getUrl;
        if (isOld) {
            getUrl = NetworkUtil.generateGetUrl(UrlUtil.getDomainName() + url, getGlobalParams());
        } else {
            getUrl = NetworkUtil.generateGetUrl(UrlUtil.getDomainNameXdqApi() + url, getGlobalParams());
        }
        // The URL carries the global parameters just as in newPost, but no POST header is set
        // before xid is added.
        NetworkRequest task = NetworkRequest.newUpload(getUrl);
        addParamIfNotNull(task, GlobalParam.KXid, SpOauth.getInstance().getUid());
        return task;
    }

    private static NetworkRequest newFileDownload(String url, String dir, String fileName) {

        // No domain is prefixed. The GET header and the global parameters are added as for newGet.
        NetworkRequest task = NetworkRequest.newFileDownload(url, dir, fileName);
        addGetHeader(task);
        addGlobalParams(task);
        return task;
    }


    private static NetworkRequest newPostNoGlobalParams(String url, boolean isOld) {
        NetworkRequest task;
        if (isOld) {
            task = NetworkRequest.newPost(UrlUtil.getDomainName() + url);
        } else {
            task = NetworkRequest.newPost(UrlUtil.getDomainNameXdqApi() + url);
        }
        addPostHeader(task);
        return task;
    }

    /**
     * Sets only the GET header. getGlobalConfig relies on this to skip the global parameters and
     * xid.
     */
    private static NetworkRequest newGetNoGlobalParams(String url, boolean isOld) {
        NetworkRequest task;
        if (isOld) {
            task = NetworkRequest.newGet(UrlUtil.getDomainName() + url);
        } else {
            task = NetworkRequest.newGet(UrlUtil.getDomainNameXdqApi() + url);
        }
        addGetHeader(task);
        return task;
    }

    private static void addGlobalParams(NetworkRequest task) {
        // The base global parameters are added first and xid second.
        addBaseGlobalParam(task);
        addParamIfNotNull(task, GlobalParam.KXid, SpOauth.getInstance().getUid());
    }

    private static void addPostHeader(NetworkRequest task) {
        // The same constant serves as both the header's name and its value. The base POST headers
        // follow.
        task.addHeader(NetworkRequestFactory.GlobalParam.KXinDaiQuan, NetworkRequestFactory.GlobalParam.KXinDaiQuan);
        addBasePostHeader(task);
    }

    private static void addGetHeader(NetworkRequest task) {
        // The same header as addPostHeader, followed by the base GET headers.
        task.addHeader(GlobalParam.KXinDaiQuan, GlobalParam.KXinDaiQuan);
        addBaseGetHeader(task);
    }

    /**
     * Shared parameter keys. These nested classes are inner classes, but they may declare static
     * final Strings because the values are compile-time constants. No instance is ever created;
     * only their keys are read.
     */
    private class GlobalParam {
        /**
         * Used as both the name and the value of the header that addPostHeader and addGetHeader
         * set.
         */
        private static final String KXinDaiQuan = "xindaiquan/";
        /**
         * userLogout uses these three auth keys together: the timestamp, the uid, and the
         * signature built from both.
         */
        private static final String KTms = "auth_tms";
        private static final String KUid = "auth_uid";
        private static final String KUsig = "auth_usig";

        private static final String KZoneId = "zone_id";
        private static final String KXid = "xid";
        /**
         * The page key for page-number paging. modeListOldPinId also uses it for its String page.
         */
        private static final String KPage = "p";

        private static final String KPageSize = "pageSize";

        private static final String KPgId = "pg_id";    // 游标ID

        private static final String KPgSize = "pg_size";    // 每页的数量

        private static final String KType = "type";        // 类型
    }


    /**
     * Account keys for register, password, login and logout requests. The phone number is sent
     * under "mobile".
     */
    private class UserParam {
        private static final String KPhone = "mobile";

        private static final String KPwd = "pwd";

        private static final String KPwdOld = "old_pwd";

        private static final String KPwdNew = "new_pwd";

        private static final String KCheckSms = "checksms";

        private static final String KOpenId = "openid";

        private static final String KUnionId = "unionid";

        private static final String KName = "name";

        private static final String KIconurl = "iconurl";

        private static final String KLongitude = "longitude";

        private static final String KLatitude = "latitude";
    }

    /**
     * "zid" differs from GlobalParam's "zone_id". Only getRechargeInfo uses it.
     */
    private class RechargeInfoParam {
        private static final String KZoneID = "zid";
    }

    private class AvailableCityInfoParam {
        private static final String KIsUsed = "is_used";
    }

    private class LianlianPayParam {
        /**
         * The key name matches the argument of getLianlianPayOrder.
         */
        private static final String KMoney = "pay_amt";
    }

    private class PayRecordParam {
        /**
         * The first-level type shares the common "type" key. second_type appears only here.
         */
        private static final String KPayRecordType = "type";
        private static final String KPayRecordSecondType = "second_type";
    }

    private class PingPlusPayParam {
        /**
         * pay_channel is also used by paySuccessVerify and getPingPlusCharge.
         */
        private static final String KAmount = "amount";
        private static final String KChannel = "pay_channel";
    }


    private class UploadPicTypeParam {

        /**
         * KType names the image category. The other keys are file-part names for uploadPic, and
         * KLicenseImg is also the img_type value that uploadPic(String) sends.
         */
        private static final String KType = "img_type";
        private static final String KBusinessCard = "c_img";
        private static final String KIdCard1 = "i_img";
        private static final String KIdCard2 = "iden_img";
        private static final String KLicenseCard = "l_img";
        private static final String KTaxTable = "t_img";
        private static final String KWorkCard = "p_img";
        private static final String KAvatarImg = "avatar_img";
        private static final String KLicenseImg = "license_img";
        private static final String KInHand = "i_hand_img";
        private static final String KContractImg = "contract_img";
        private static final String KGroupImg = "group_img";
        /**
         * 意见反馈图片
         */
        private static final String KFeedBackImage = "feedback_img";

    }

    /**
     * Its "zid" has the same value as RechargeInfoParam's. card_type is reused by the order,
     * coupon and recharge builders.
     */
    private class SelectCouponParam {
        private static final String KZoneId = "zid";
        private static final String KCardType = "card_type";
    }


    /**
     * Order keys. "rid" names a remark in orderListRemark and a red bag in getHomeEnvelopes.
     */
    private class OrderParams {
        private static final String KOId = "oid";
        private static final String KExpenseType = "expense_type";
        private static final String KStatus = "status";
        private static final String KSiftStatus = "sift_status";
        private static final String KRid = "rid";
        private static final String KRk = "rk";
        private static final String KRcont = "rcont";
        private static final String KRtime = "rtime";
        private static final String KCityId = "city_id";
        private static final String KData = "data";
        private static final String KIsOweOrder = "is_owe_order";
        private static final String KJsonString = "jsonstring";
        private static final String KType = "type";
        // 评论订单标签
        private static final String KlabelId = "label_id";
        // 评论星级
        private static final String Klevel = "level";

        private static final String Kinfo = "info";
    }

    /**
     * The class is public, but its fields are private, so these keys can only be used inside
     * NetworkRequestFactory.
     */
    public class MyVip {
        private static final String KMyVipCardType = "card_type";
        private static final String KMyVipCardId = "card_id";
    }


    private class CouponParam {
        /**
         * Used by the coupon and red-bag selection builders and by couponList.
         */
        private static final String KType = "type";
    }

    /**
     * 联系人上传参数
     */
    private class UpdateContact {
        /**
         * Keys for updateContact: the address-book JSON and the caller's id.
         */
        private static final String KJsonData = "jsonData";
        private static final String KXDYID = "xdy_id";
    }

    /**
     * 更改接受系统标记进件
     */
    public class AuthMark {

        /**
         * The class is public but its fields are private. KJoinUid is sent as "uid" by
         * noDisturbSetting.
         */
        private static final String KIsAcceptMarkNews = "is_mark_news";
        /**
         * 好友uid
         */
        private static final String KJoinUid = "uid";

    }


    private class MSParam {
        /**
         * Same value as OrderParams.KJsonString and the literal used by submitAutoOrderFilter.
         */
        private static final String KJsonString = "jsonstring";
        private static final String KXdId = "xd_id";
        /**
         * 常量：主题切换
         */
        private static final String KXdTheme = "theme";
    }

    private class MsgCenterSetup {
        /**
         * Keys for orderSetup, systemFriendSetup, newsSetting and updatePushState.
         */
        private static final String KIsPush = "is_push";

        private static final String KBeginTime = "begin_time";

        private static final String KEndTime = "end_time";

        private static final String KAlldayPush = "allday_push";

        private static final String KPushCycle = "push_cycle";

        /**
         * 新增【推送设置】（是否开启、是否接收系统消息、是否接收活动消息免扰）
         */
        private static final String KIsFriendsNews = "is_friends_news";

        private static final String KIsSystemNews = "is_system_news";

        private static final String KIsActivityNews = "is_activity_news";
    }

    private class MsgCenterParams {
        /**
         * The name card fields that msCreatNameCard sends.
         */
        private static final String KMsName = "name";

        private static final String KMsTel = "tel";

        private static final String KMsWebChat = "webchat";

        private static final String KMsExplain = "explain";
    }

    /**
     * 客户相关字段
     */
    private class CustomerParam {
        /**
         * The flag keys for customerFiling and customerTop and their MS variants.
         */
        private static final String KGis = "gis";

        private static final String KType = "type";

        private static final String KZis = "zis";

    }


    private class AuthUserOne {
        /**
         * Identity keys for authUserOne. KZoneId has the same value as GlobalParam's.
         */
        private static final String KName = "name";
        private static final String KIdentityAes = "identity_aes";
        private static final String KZoneId = "zone_id";
        private static final String KIdengtityImg = "identity_img";
        private static final String KIdengtityEndImg = "identity_end_img";
        private static final String KIdengtityHandImg = "identity_hand_img";
    }

    private class AuthUserTwo {
        /**
         * Bank keys for authUserTwo.
         */
        private static final String KBankCategory = "bank_category";
        private static final String KBankName = "bank_name";
        private static final String KBankTypeName = "bank_type_name";
        private static final String KBankType = "bank_type";
        private static final String KStores = "stores";
    }

    private class AuthUserThree {
        /**
         * Keys authUserThree reads. Its other keys are literals.
         */
        private static final String KProveImg = "prove_img";
        private static final String KGroupImg = "group_img";
        private static final String KLicenseImg = "license_img";
        private static final String KCardImg = "card_img";

        private static final String KContractImg = "contract_img";
    }

    private class FeedBackParam {
        private static final String KContent = "content";
        private static final String KSysV = "sys_v";
        private static final String KAppVersion = "app_v";
    }

    /**
     * 上传意见反馈
     */
    private class NewFeedBackParam {
        /**
         * Keys for newFeedback. KFeedBackImage is a prefix there, with 1, 2 and so on appended.
         */
        private static final String KContent = "content";
        /**
         * 电话号
         */
        private static final String KPhoneNumber = "phoneNumber";
        /**
         * 客户端：Android、ios
         */
        private static final String KSysV = "sys_v";

        /**
         * 意见反馈图片
         */
        private static final String KFeedBackImage = "feedback_img";


    }


    // other-version screens

    /**
     * 旧版客户列表 (淘单列表, old envelope): type 0 全部, 1 会员单, 2 淘单, 3 归档; offset paging
     * sent as the page number the endpoint reads.
     */
    public static NetworkRequest getOrderList(int limit, int offset, int type) {
        // Converts offset paging to a page number by integer division: limit 20 with offset 40
        // gives page 2, and offset 45 also gives page 2, since the remainder is dropped. limit
        // must not be zero, or the division throws ArithmeticException.
        return orderList(offset / limit, limit, type);
    }

    /**
     * 删除未完成的充值订单 (the order made before paying; UrlUtil names no path for it).
     */
    public static NetworkRequest deleteOrder(String orderId) {
        // Sends only order_id to the XdyCardNew controller.
        NetworkRequest task = newPost("bapi/XdyCardNew/delCardOrder", true);
        task.addParam("order_id", orderId);
        return task;
    }

    /**
     * 系统消息 / 联系人更新 开关 (1 开, 0 关, -1 不修改), the older form of systemFriendSetup.
     */
    public static NetworkRequest newsSetting(int isSystem, int isFriends) {
        // Calls addParam directly. With int arguments every value is sent, including -1, which the
        // server interprets.
        NetworkRequest task = newPost("bapi/Xdq/isNewsButton", true);
        task.addParam(MsgCenterSetup.KIsSystemNews, isSystem);
        task.addParam(MsgCenterSetup.KIsFriendsNews, isFriends);
        return task;
    }

    /**
     * 同行消息免打扰 (1 开, 0 关) for one peer (UrlUtil names no path for it).
     */
    public static NetworkRequest noDisturbSetting(String uid, int isNoDisturb) {
        // The peer's id goes under "uid" through AuthMark.KJoinUid, and the switch under
        // is_no_disturb.
        NetworkRequest task = newPost("bapi/Friend/setNoDisturb", true);
        task.addParam(AuthMark.KJoinUid, uid);
        task.addParam("is_no_disturb", isNoDisturb);
        return task;
    }


    // other-version screens

    /**
     * 接单推送开关 (1 开启, 0 关闭)
     */
    public static NetworkRequest updatePushState(int isPush) {
        // Same path as orderSetup, but only is_push is sent.
        NetworkRequest task = newPost("bapi/OrderDetail/up_user_push_set", true);
        task.addParam(MsgCenterSetup.KIsPush, isPush);
        return task;
    }

    /**
     * 全城推广: one promotion text for the user's city (UrlUtil names no path for it).
     */
    public static NetworkRequest wholeCityPromotion(String content) {
        // The text goes under "content" as given.
        NetworkRequest task = newPost("bapi/Xdq/wholeCityPromotion", true);
        task.addParam("content", content);
        return task;
    }

    /**
     * 发现: peers around (lng, lat when the location is known), paged by last id.
     */
    public static NetworkRequest getRipples(String lastId, int pageSize, String[] lngLat) {
        // lastId goes through addParamIfNotNull under pg_id, and the page size under "limit"
        // rather than pg_size. The coordinates are added only when lngLat has exactly two entries,
        // index 0 as lng and index 1 as lat. A null array, or one of length 1 or 3, sends none.
        NetworkRequest task = newPost("bapi/Discovery/getRipples", true);
        addParamIfNotNull(task, GlobalParam.KPgId, lastId);
        task.addParam("limit", pageSize);
        if (lngLat != null && lngLat.length == 2) {
            task.addParam("lng", lngLat[0]);
            task.addParam("lat", lngLat[1]);
        }
        return task;
    }

    /** 发现: the user's own promotion (text, state). */
    public static NetworkRequest getDiscoveryInput() {
        // No parameters beyond newPost's.
        return newPost("bapi/Discovery/getInput", true);
    }

    /** 发现: posts the user's promotion text. */
    public static NetworkRequest submitDiscoveryInput(String content) {
        // The same "content" key as wholeCityPromotion, sent to the Discovery controller.
        NetworkRequest task = newPost("bapi/Discovery/submitInput", true);
        task.addParam("content", content);
        return task;
    }

    // other-version screens

    /**
     * 问答列表 (type: 1 最新, 2 全部, 3 我的; offset / limit 分页)
     */
    public static NetworkRequest getFAQs(int type, String userId, int offset, int limit) {
        // Offset paging with FAQsParam keys. userId is always sent, even when null.
        NetworkRequest task = newPost("bapi/Ask/getAskList", true);
        task.addParam(FAQsParam.KType, type);
        task.addParam(FAQsParam.KUserId, userId);
        task.addParam(FAQsParam.KOffset, offset);
        task.addParam(FAQsParam.KLimit, limit);
        return task;
    }

    /**
     * Offset paging keys, also used by getPayRecord, getMyEvaluates, getMsgDetailList and
     * getAllMedals.
     */
    private class FAQsParam {
        private static final String KType = "type";
        private static final String KUserId = "user_id";
        private static final String KOffset = "offset";
        private static final String KLimit = "limit";
    }

    /** 问答详情: the question and a page of its answers (reply 1: opened to answer). */
    public static NetworkRequest getFAQDetail(String userId, String askId, String reply, int page, int pageSize) {
        // reply is optional, but page and page_size are always sent, under literal keys rather
        // than "p" and "pg_size".
        NetworkRequest task = newPost("bapi/Ask/getAskDetail", true);
        task.addParam(FAQsParam.KUserId, userId);
        task.addParam("ask_id", askId);
        addParamIfNotNull(task, "reply", reply);
        task.addParam("page", page);
        task.addParam("page_size", pageSize);
        return task;
    }

    /** 回答问题 (source 1: Android). */
    public static NetworkRequest submitAnswer(String userId, String name, String content, String askId, String zoneId,
                                              String tel, String source) {
        // The source goes under the key "platform". The other fields are sent without checks.
        NetworkRequest task = newPost("bapi/Ask/addAnswer", true);
        task.addParam(FAQsParam.KUserId, userId);
        task.addParam("name", name);
        task.addParam("content", content);
        task.addParam("ask_id", askId);
        task.addParam("zone_id", zoneId);
        task.addParam("tel", tel);
        task.addParam("platform", source);
        return task;
    }

    /** 热门标签 */
    public static NetworkRequest getHotTags(int limit, int type) {
        // limit caps the number of tags, and type filters them.
        NetworkRequest task = newPost("bapi/Ask/getHotTags", true);
        task.addParam(FAQsParam.KLimit, limit);
        task.addParam(FAQsParam.KType, type);
        return task;
    }

    /** 搜索联想: question titles holding keyword. */
    public static NetworkRequest searchThink(String keyword, int limit, int offset) {
        // Offset paging under limit and offset. The keyword is always sent.
        NetworkRequest task = newPost("bapi/Ask/searchThink", true);
        task.addParam("keyword", keyword);
        task.addParam(FAQsParam.KLimit, limit);
        task.addParam(FAQsParam.KOffset, offset);
        return task;
    }

    /** 搜索问题: by keyword or by tag name (the other one null). */
    public static NetworkRequest searchFAQs(int page, int pageSize, String keyword, String tagName) {
        // keyword and tag_name both go through addParamIfNotNull, so passing null for one leaves
        // only the other.
        NetworkRequest task = newPost("bapi/Ask/searchAsk", true);
        task.addParam("page", page);
        task.addParam("page_size", pageSize);
        addParamIfNotNull(task, "keyword", keyword);
        addParamIfNotNull(task, "tag_name", tagName);
        return task;
    }


    /** 支付记录 of one card type (Wallet log by type), paged by offset. */
    public static NetworkRequest getPayRecord(String cardType, int offset, int limit) {
        // cardType is sent under FAQsParam's "type" key.
        NetworkRequest task = newPost("bapi/Pay/getPayRecord", true);
        task.addParam(FAQsParam.KType, cardType);
        task.addParam(FAQsParam.KOffset, offset);
        task.addParam(FAQsParam.KLimit, limit);
        return task;
    }

    /** 我的评价, paged by offset. */
    public static NetworkRequest getMyEvaluates(int offset, int limit) {
        // Only offset and limit.
        NetworkRequest task = newPost("bapi/Evaluate/getMyEvaluate", true);
        task.addParam(FAQsParam.KOffset, offset);
        task.addParam(FAQsParam.KLimit, limit);
        return task;
    }


    // old message / medal / check-in screens

    /** 消息中心: the message kinds with their latest message and unread count (one request, no paging). */
    public static NetworkRequest getMsgCenterList() {
        // No paging parameters are added.
        return newPost("Pushcenter/msg_center", false);
    }

    /** 消息中心: one kind's messages (msgCenterList's request), newest first, paged by offset. */
    public static NetworkRequest getMsgDetailList(int msgType, int offset, int limit) {
        // Starts from msgCenterList's request, so it targets Pushcenter/msg_list on the XdqApi
        // base with the int type turned into text (3 becomes "3"). Then it adds offset and limit.
        NetworkRequest task = msgCenterList(String.valueOf(msgType));
        task.addParam(FAQsParam.KOffset, offset);
        task.addParam(FAQsParam.KLimit, limit);
        return task;
    }

    /** 推荐同行: the card of one peer (uid) for the viewing user (xid). */
    public static NetworkRequest getRippleDetail(int uid, int xid) {
        // uid and xid are sent as ints. The literal "xid" is the same key that newPost fills from
        // SpOauth.
        NetworkRequest task = newPost("bapi/Discovery/getRippleDetail", true);
        task.addParam("uid", uid);
        task.addParam("xid", xid);
        return task;
    }

    /** 全部勋章: medal groups, paged by offset. */
    public static NetworkRequest getAllMedals(int offset, int limit) {
        // Offset paging only.
        NetworkRequest task = newPost("bapi/Badge/getAllBadge", true);
        task.addParam(FAQsParam.KOffset, offset);
        task.addParam(FAQsParam.KLimit, limit);
        return task;
    }

    /** 签到日历: this month's record (one digit a day), streaks and coins got. */
    public static NetworkRequest getCheckInDate() {
        // No parameters beyond newPost's.
        return newPost("bapi/Sign/getSignRecord", true);
    }

    /** 充值: the user's pending (unpaid) order, if any, and the balance. */
    public static NetworkRequest getUnfinishedOrder() {
        // No parameters beyond newPost's.
        return newPost("bapi/Recharge/getUnfinishedOrder", true);
    }

    /** 充值: a pending order for a card (goods mem_card) or an order package of a city (mem_package). */
    public static NetworkRequest createUnfinishedOrder(String goods, String cardType, String zoneId, String couponId) {
        // The zone is optional. The coupon is always passed to addParam, even when null.
        NetworkRequest task = newPost("bapi/Recharge/createOrder", true);
        task.addParam("goods", goods);
        task.addParam(SelectCouponParam.KCardType, cardType);
        addParamIfNotNull(task, GlobalParam.KZoneId, zoneId);
        task.addParam("coupon", couponId);
        return task;
    }

    /** 充值: the pending order goodId now for this card, city and coupon. */
    public static NetworkRequest modifyUnfinishedOrder(String goods, String cardType, String zoneId, String couponId, String goodId) {
        // Same keys as createUnfinishedOrder, plus good_id to name the pending order.
        NetworkRequest task = newPost("bapi/Recharge/modifyOrder", true);
        task.addParam("goods", goods);
        task.addParam(SelectCouponParam.KCardType, cardType);
        addParamIfNotNull(task, GlobalParam.KZoneId, zoneId);
        task.addParam("coupon", couponId);
        task.addParam("good_id", goodId);
        return task;
    }

    /** 充值: a Ping++ charge topping the balance up by amount yuan over channel (wx, alipay). */
    public static NetworkRequest getPingPlusCharge(int amount, String channel) {
        NetworkRequest task = newPost("bapi/Recharge/getCharge", true);
        // amount is an int here, while getPingPlusPayOrder sends a String.
        task.addParam(PingPlusPayParam.KAmount, amount);
        task.addParam(PingPlusPayParam.KChannel, channel);
        return task;
    }

    /** 购买会员卡 from the balance. */
    public static NetworkRequest buyMemberCard(String cardType) {
        // Only card_type is sent.
        NetworkRequest task = newPost("bapi/Recharge/buyMemberCard", true);
        task.addParam(SelectCouponParam.KCardType, cardType);
        return task;
    }

    /** 购买订单包 of a city from the balance, with a coupon (none when null). */
    public static NetworkRequest buyOrderPackage(String cardType, String zoneId, String couponId) {
        // Unlike createUnfinishedOrder, the coupon is the optional field here and the zone is
        // always sent.
        NetworkRequest task = newPost("bapi/Recharge/buyOrderPackage", true);
        task.addParam(SelectCouponParam.KCardType, cardType);
        task.addParam(GlobalParam.KZoneId, zoneId);
        addParamIfNotNull(task, "coupon", couponId);
        return task;
    }

    /**
     * 提交实名认证资料 (old review form): jsonString holds one {id, val} object per form key, the
     * review pictures' addresses among them.
     */
    public static NetworkRequest submitUserReview(String jsonString) {
        // The whole form travels as one JSON string under jsonstring.
        NetworkRequest task = newPost("xdq/user_review", true);
        task.addParam(MSParam.KJsonString, jsonString);
        return task;
    }


    // peer circle and live

    /** 同行通讯录: friends grouped by index letter; keyword filters by name or remark. */
    public static NetworkRequest getContactList(String keyword, int limit) {
        // The keyword is always sent, even when null. The page size goes under "limit".
        NetworkRequest task = newPost("bapi/Friend/getContactList", true);
        task.addParam("keyword", keyword);
        task.addParam("limit", limit);
        return task;
    }

    public static NetworkRequest deleteFriend(String uid) {
        // Sends only the peer's uid.
        NetworkRequest task = newPost("bapi/Friend/deleteFriend", true);
        task.addParam("uid", uid);
        return task;
    }

    /** 找同行: peers of a city (all when cityId is empty), by keyword (none when null), paged by pin_id. */
    public static NetworkRequest getCircleContactList(String cityId, String pinId, int limit, String keyword) {
        // cityId, pinId and keyword go through addParamIfNotNull. The city goes under "zone_id"
        // and the cursor under pg_id. limit is always sent.
        NetworkRequest task = newPost("bapi/Friend/getCircleList", true);
        addParamIfNotNull(task, "zone_id", cityId);
        addParamIfNotNull(task, GlobalParam.KPgId, pinId);
        task.addParam("limit", limit);
        addParamIfNotNull(task, "keyword", keyword);
        return task;
    }

    public static NetworkRequest addContact(String uid) {
        // Same single uid parameter as deleteFriend and addFriend.
        NetworkRequest task = newPost("bapi/Friend/addContact", true);
        task.addParam("uid", uid);
        return task;
    }

    public static NetworkRequest addFriend(String uid) {
        // Sends only the peer's uid, like addContact.
        NetworkRequest task = newPost("bapi/Friend/addFriend", true);
        task.addParam("uid", uid);
        return task;
    }

    public static NetworkRequest getXDMgrHomepage(String uid) {
        // Sends only the uid of the peer whose page is wanted.
        NetworkRequest task = newPost("bapi/Friend/homepage", true);
        task.addParam("uid", uid);
        return task;
    }

    public static NetworkRequest modifyRemark(String uid, String remark) {
        // Sends the peer's uid and the new remark text.
        NetworkRequest task = newPost("bapi/Friend/modifyRemark", true);
        task.addParam("uid", uid);
        task.addParam("remark", remark);
        return task;
    }

    /** 会话列表的同行资料: imIds a JSON array of chat user names; mode 1 normal, 2 silently. */
    public static NetworkRequest getChatList(String imIds, int mode) {
        // The JSON array of chat user names and the int mode go in unchanged.
        NetworkRequest task = newPost("bapi/Friend/getChatList", true);
        task.addParam("im_ids", imIds);
        task.addParam("mode", mode);
        return task;
    }

    /** 新的同行: the peers who asked to add the user. */
    public static NetworkRequest getNewPeers() {
        // No parameters beyond newPost's.
        return newPost("bapi/Friend/getNewPeers", true);
    }

    /** 添加手机联系人: contacts a JSON array of {name, mobile} from the phone's address book. */
    public static NetworkRequest getPhoneContacts(String contacts) {
        // The contacts are sent as one JSON string under "contacts".
        NetworkRequest task = newPost("bapi/Friend/getPhoneContacts", true);
        task.addParam("contacts", contacts);
        return task;
    }

    /** 黑名单: the peers' details for the chat service's black list of the signed-in user. */
    public static NetworkRequest getBlacklist() {
        NetworkRequest task = newPost("bapi/Friend/getBlackList", true);
        // The black list is read from the chat SDK when this request is built and sent as a JSON
        // array string. Later changes to the list are not reflected in a request built earlier.
        task.addParam("im_ids", new org.json.JSONArray(com.easemob.chat.EMContactManager.getInstance().getBlackListUsernames()).toString());
        return task;
    }

    public static NetworkRequest getLiveCarousel() {
        // No parameters beyond newPost's.
        return newPost("bapi/Live/getCarousel", true);
    }

    public static NetworkRequest getInteractiveSquareList(int page, int limit) {
        // Page-number paging, with the size under "limit".
        NetworkRequest task = newPost("bapi/Live/getSquareList", true);
        task.addParam("page", page);
        task.addParam("limit", limit);
        return task;
    }

    public static NetworkRequest recordVideoPlay(int videoId, int isEncrypted) {
        // Both values are ints and are sent as given.
        NetworkRequest task = newPost("bapi/Live/recordPlay", true);
        task.addParam("video_id", videoId);
        task.addParam("is_encrypted", isEncrypted);
        return task;
    }

    public static NetworkRequest getLiveStatus() {
        // No parameters beyond newPost's.
        return newPost("bapi/Live/getStatus", true);
    }

    public static NetworkRequest applyLive(String specialities, String introduction, String tel) {
        // The three text fields are sent without checks.
        NetworkRequest task = newPost("bapi/Live/apply", true);
        task.addParam("specialities", specialities);
        task.addParam("introduction", introduction);
        task.addParam("tel", tel);
        return task;
    }

    public static NetworkRequest startLive(String anchorId) {
        // The anchor id is sent under the key "zhubo_id".
        NetworkRequest task = newPost("bapi/Live/start", true);
        task.addParam("zhubo_id", anchorId);
        return task;
    }

    /** Ends the broadcast: the video becomes a replay. */
    public static NetworkRequest updateLive(String videoId) {
        // Identifies the broadcast by its video_id.
        NetworkRequest task = newPost("bapi/Live/update", true);
        task.addParam("video_id", videoId);
        return task;
    }

    public static NetworkRequest getLiveComments(int videoId, int page, int limit) {
        // Page-number paging for one video's comments, keyed by video_id.
        NetworkRequest task = newPost("bapi/Live/getComments", true);
        task.addParam("video_id", videoId);
        task.addParam("page", page);
        task.addParam("limit", limit);
        return task;
    }
}
