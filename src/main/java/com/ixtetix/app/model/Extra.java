/*
 * Defines fixed string keys as static fields on a subclass of BaseExtra, so code elsewhere can
 * name a value by a shared constant instead of repeating the literal. The class has no methods and
 * no instance state, and every member is a static String holding one key. Most keys are final, but
 * a handful are plain static fields that any code can reassign, after which every later reader
 * gets the new string. Several constants share the same string, so they are interchangeable
 * wherever only the string matters.
 */
package com.ixtetix.app.model;

import lib.hd.bean.BaseExtra;

/**
 * Adding a key means adding one more static String. Lookups match exact characters, so two
 * constants with equal values collide; check the existing values before picking a new one.
 */
public class Extra extends BaseExtra
{
    /**
     * This field is not final, so an assignment anywhere replaces "category" for all later
     * readers. A final String set from a literal is copied into calling code at compile time, but
     * this one is read at run time.
     */
    public static String KCategory = "category";
    public static final String KAnimLeft = "anim_left";
    /**
     * This field is also not final, so it follows the same run-time rule as KCategory.
     */
    public static String KTitleBarParams = "title_bar";

    public static final String KHomeDialog = "home_dialog";
    public static final String KUmengStats = "umeng_stats";
    public static final String KOrderPhone = "phone";
    public static final String KCallEndActivateType = "call_end_activate_type";
    /**
     * The value spells "infor" rather than following the constant's name. Lookups compare exact
     * characters, so renaming the constant is harmless, but editing the string stops it matching
     * anything written under the old value.
     */
    public static final String KOrderInfoActivateType = "order_infor_activate_type";
    public static final String KAvatar = "avatar";
    public static final String KKey = "key";
    public static final String KValue = "value";
    public static final String KContent = "content";
    public static final String KId = "id";
    public static final String KData = "data";
    public static final String KAppName = "app_name";
    public static final String KAppVersionUpadteUrl = "update_url";

    public static final String KOrderPush = "order_push";
    public static final String KIsLoading = "is_loading";
    public static final String KOrderOid = "oid";
    public static final String KOrderType = "order_type";
    /**
     * This holds the same string "type" as KType and KMyShopType. A container keyed by string
     * keeps one entry for all three, so writing two of them to the same container leaves only the
     * last value.
     */
    public static final String KOrderFilterType = "type";

    public static final String KPic = "pic";
    public static final String KPicUrl = "pic_url";
    public static final String KHelpDetailId = "help_detail_id";
    public static final String KHelpAllQuestion = "help_all_question";
    /**
     * This field is not final, so reassigning it changes the key only for code that reads KType,
     * while KOrderFilterType and KMyShopType stay "type".
     */
    public static String KType = "type";
    public static final String KOrderFilterData = "order_list_filter";
    public static final String KOrderData = "order_data";
    public static final String KOrderFollow = "followData";
    public static final String KOrderFilterFromGiude = "from_guide";

    public static final String KAutoOrderCities = "auto_order_cities";
    public static final String KAutoOrderCity = "auto_order_city";

    /**
     * The value reads "number" even though the constant's name reads "Nuber"; only the string
     * takes part in matching.
     */
    public static final String KAutoOrderNuber = "auto_order_number";
    public static final String KAutoOrderNumbers = "auto_order_numbers";

    public static final String KFillContent = "fill_content";
    /**
     * The capital letter in "Image" is part of the key. Java strings match case-sensitively, so
     * "head_image_url" would be a different key.
     */
    public static final String KHeadImageUrl = "head_Image_url";
    public static final String KGoldOrder = "gold_order";
    public static final String KWhatRedBagMsg = "what_red_bag";
    public static final String KRedEnvelopes = "Red_Envelopes";
    public static final String KRedEnvelopesIcon = "red_icon";
    /**
     * The value "mimap_r" differs from the constant's name, and the field is not final. Code must
     * use the constant rather than a retyped literal to stay in step with any reassignment.
     */
    public static String KMipmapR = "mimap_r";
    public static final String KDescValue = "desc_value";
    public static final String KIsOrderGuide = "is_order_guide";
    public static final String KRecordType = "record_type";
    public static final String KOrderCoinType = "cointype";
    public static final String KOrderCurrent = "order_current";
    public static final String KAuthenticationStatus = "authentication_state";
    public static final String KAuthStatus = "auth_status";
    public static final String KAuthUserData = "auth_user_data";

    public static String KGuideData = "guide_data";

    public static final String KIsTask = "is_task";
    public static final String KAfterToday = "after_today";
    public static final String KBeforToday = "befor_today";
    public static final String KFocusCity = "focus_city";
    public static final String KReviewUpLoadWhat = "up_what";
    public static final String KRechargeCard = "recharge_card";
    public static final String KChooseType = "choose_type";
    public static final String KRechargeResult = "recharge_result";
    public static final String KRecharge2AllVpk = "recharge2all_apk";
    public static final String KPayLimit = "pay_limit";
    public static final String KPayLimitDesc = "pay_limit_desc";
    public static final String KPayResult = "pay_result";
    public static final String KCityId = "city_id";
    public static final String KStyle = "style";
    public static final String KMSTextOther = "ms_other_content";

    public static final String KMyCid = "card_id";
    /**
     * This is the third constant whose value is "type"; see KOrderFilterType for the collision
     * this causes.
     */
    public static final String KMyShopType = "type";
    public static final String KMyProduct = "product";

    /**
     * "wx_opnenid" is the exact key text, and changing it stops matching values put under the old
     * text.
     */
    public static final String KWxOpenId = "wx_opnenid";
    public static final String KWxUnionId = "wx_unionid";
    public static final String KWxIconurl = "wx_iconurl";
    public static final String KWxName = "wx_name";
    public static final String KLeftValue = "left_value";
    public static final String KRightValue = "right_value";
    public static final String KShowRightFragment = "show_right_fragment";
    public static final String KLimit = "limit";
    public static final String KPosition = "position";
    public static final String KFromOrderList = "from_order_list";
    public static final String KWhereFromCity = "where_from_city";
    public static final String KFromXdMgrHomepage = "from_xd_mgr_homepage";

    public static final String KIsFilterData = "from_filter";
    public static final String KFromWhereFilter = "from_where";
    public static final String KDate = "date";
    public static final String KMinDate = "min_date";
    public static final String KMaxDate = "max_date";
    public static final String KDefaultDay = "default_day";
    public static final String KShowLoanUnlimited = "loan_unlimit";
    public static final String KCardType = "card_type";
    public static final String KFragmentFlag = "fragment_flag";
    /**
     * This field is not final either; see KCategory for what that changes.
     */
    public static String KShowDelete = "show_delete";
    public static final String KShareWxContent = "share_wx_content";
    public static final String KShareWxCircleContent = "share_wx_circle_content";

    public static final String KWheelStyle = "wheel_type";
    public static final String KWheelValue = "wheel_value";
    public static final String KWheelId = "wheel_id";

    // 选择时间
    public static final String KWheelStartTime = "wheel_star_time"; // 开始时间
    public static final String KWheelEndTime = "wheel_end_time"; // 结束时间
    public static final String KWheelEndHour = "wheel_end_hour"; // 结束时 hour
    public static final String KWheelEndMinute = "wheel_end_minute"; // 结束分 minute
    public static final String KWheelStartHour = "wheel_start_hour"; // 开始时 hour
    public static final String KWheelStartMinute = "wheel_start_minute"; // 开始分 minute
    public static final String KWheelCheckBox = "wheel_check_box";

    public static final String KWheelText = "wheel_text"; // 字符串

    public static final String KMSIsShareMS = "is_share_ms";
    public static final String KMSChecks = "ms_checks";
    public static final String KMsCreateItem = "ms_create_item";

    public static final String KMsNameCredName = "name";
    /**
     * The value "moblie" differs from the constant's spelling; the string, not the name, is what
     * matches.
     */
    public static final String KMsNameCredMobile = "moblie";
    public static final String KMsNameCardWeiXin = "weixin";
    public static final String KMsNameCardInfor = "infor";
    public static final String KMsTheme = "theme";
    public static final String KMsIsFromPreview = "is_from_preview";
    /**
     * This differs from KMsIsFromPreview only by the "is_" prefix. The two are separate keys, and
     * reading one never sees a value written under the other.
     */
    public static final String KMsFromCardPreview = "from_preview";
    public static final String KMsUpdateUser = "ms_update_user";
    public static final String KMsShareByte = "share_byte";


    // 用户反馈
    public static final String KFeedBackMsgId = "msg_id";

    public static final String KFeedBackUnReadMsg = "msg_unRead";

    public static final String KMainButton = "main_button";

    public static final String KPaymentPage = "payment_page";
    public static final String KFreeOrderName = "free_order_name";
    public static final String KFreeOrderDeadLine = "dead_line";
    public static final String KTip = "tip";
    public static final String KShareSuccess = "share_success";

}
