/*
 * Gathers the string keys under which values are stored and looked up, extending BaseExtra; a
 * writer and its reader must use the same constant. The values are not all distinct. "type" backs
 * KType, KOrderFilterType, KOrderType and KMyShopType. "set_order_push" backs both
 * KSetOrderListPush and KFromeOrderCity, and "uid" backs KXid and KNewComerJoinUid. In one shared
 * container, entries with the same key overwrite each other.
 */
package com.ixtetix.app.bean;

import lib.hd.bean.BaseExtra;

public class Extra extends BaseExtra {

	/**
	 * One of several fields here without final, so code elsewhere may reassign it, changing the
	 * key for every later reader and writer.
	 */
	public static String KType = "type";
	public static String KGuideData = "guide_data";
	public static String KShowFilter = "show_filter";
	public static String KShowDelete = "show_delete";
	public static String KZoneIds = "zone_ids";
	public static String KZoneNames = "zone_names";
	public static String KSign = "sign";// 验证码
	//登录地方冲突
	public static String KLoginConflict = "login_conflict";
	//服务商信息
	public static String KServiceData = "service_data";
	public static String KIsOrderGuide = "is_order_guide";
	//是否是设置订单推送
	public static String KSetOrderListPush = "set_order_push";
	//订单推送
	public static String KFromeOrderCity = "set_order_push";
	/**
	 * Unlike the keys above, this one is final, so it cannot be reassigned.
	 */
	public static final String KFromWhereFilter = "from_where";
	//由订单列表进入区域选择
	public static String KFromOrderList = "from_order_list";
	//由消息进入订单列表
	public static String KFromMsg = "from_msg";
	/**
	 * KShowRightTab, KShowTab and KShowRightFragment are three different keys.
	 */
	public static final String KShowRightTab = "show_right_tab";
	public static final String KShowTab = "show_tab";
	public static String KShowRightFragment = "show_right_fragment";
	public static final String KStyle = "style";
	public static String KContent = "content";
	public static String KCTime = "c_time";
	
	public static final String KHomeFromMsNameCard = "from_name_card";
	
	public static final String KNeedRefresh = "need_refresh";
	public static String KTagId = "tag_id";
	
	public static final String KDay = "day";
	
	public static final String KCityId = "city_id";
	
	public static final String KIsTask = "is_task";
	
	public static final String KText = "text";
	
	public static final String KKey = "key";
	public static final String KVal = "val";
	/**
	 * KVal and KValue are distinct keys, "val" and "value".
	 */
	public static final String KValue = "value";
	
	public static final String KId = "id";
	public static final String KAid = "aid";
	public static final String KData = "data";
	public static final String KLimit = "limit";
	public static final String KFragmentFlag = "fragment_flag";
	
	public static final String KRemarkName = "remark_name";
	
	public static final String KIsPullBlack = "is_pull_black";
	/**
	 * The filter zone keys "zone_name" and "zone_id" are singular, while KZoneIds and KZoneNames
	 * use "zone_ids" and "zone_names", so the singular and plural keys never collide.
	 */
	public static final String KOrderFilterType = "type";
	public static final String KOrderFilterZoneName = "zone_name";
	public static final String KOrderFilterZoneId = "zone_id";
	public static final String KOrderFilterFromGiude = "from_guide";
	public static final String KOrderFilterPersonJson = "person_json";
	public static final String KOrderFilterCompanyJson = "company_json";
	
	/*
	 *我的订单相关
	 */
	public static final String KOrderType = "type";
	/**
	 * Value is "from_filter", which has nothing in common with KFilterType's "filter_type".
	 */
	public static final String KIsFilterData = "from_filter";
	public static final String KCardType = "card_type";
	public static final String KFilterType = "filter_type";
	/**
	 * The keys "oid" and "xid" are separate from KXid, whose value is "uid".
	 */
	public static final String KOrderOid = "oid";
	public static final String KOrderXid = "xid";
	public static final String KOrderMonth = "month";
	public static final String KOrderMoney = "money";
	public static final String KOrderCompany = "use_company";
	public static final String KOrderUserName = "username";
	public static final String KOrderData = "order_data";
	/**
	 * Value is camelCase "followData", unlike the snake_case keys around it; readers must match it
	 * exactly, case included.
	 */
	public static final String KOrderFollow = "followData";
	public static final String KUmengStats = "umeng_stats";
	public static final String KFromRechargeDetail = "from_recharge_detail";
	/*
	 * 私聊相关
	 */
	public static final String KPeerInfo = "peer_info";
	/**
	 * The value "confirm_pull_black" differs from KIsPullBlack's "is_pull_black", so the two keys
	 * hold separate entries.
	 */
	public static final String KConfirm = "confirm_pull_black";
	public static final String KRemoveBlackList = "remove_black_list";
	/**
	 * Value is "black_list"; KRemoveBlackList uses "remove_black_list", a different key.
	 */
	public static final String KFromBlackList = "black_list";

	/*
	 * chatMessage finals
	 */
	public static final String KPicUrl = "pic_url";
	/**
	 * KPicPath, KPicUrl and KPic are three separate keys: "pic_path", "pic_url" and "pic".
	 */
	public static final String KPicPath = "pic_path";
	public static final String KIMID = "im_id";
	public static final String KMedalName = "medal_name";
	public static final String KMedalImg = "medal_img";
	public static final String KPic = "pic";
	public static final String KLiveTitle = "live_title";
	public static final String KLiveContent = "live_content";
	public static final String KLiveUrl = "live_url";
	public static final String KBase64 = "base64";
	public static final String KAvatar = "avatar";
	public static final String KCall = "call";
	public static final String KTip = "tip";
	/*
	 * 聊天页
	 */

	public static final String KIsContact = "contact";
	/**
	 * Its stored key is "hide_send_msg", not a name derived from the constant.
	 */
	public static final String KIsFromChat = "hide_send_msg";

	public static final String KInteractiveSquare = "interactive_square";
	/**
	 * 房贷细则
	 */
	public static final String KLoanDetail = "loan_detail";

	/*
	 * 我的消息
	 */
	public static final String KLiveItmeIndex = "item_index";

	/**
	 * 我的-消息设置
	 */
	public static final String KUkey = "ukey";
	/**
	 * Start time, end time and date each get their own key with the "msg_setup_" prefix.
	 */
	public static final String KMsgSetupStartTime = "msg_setup_start_time";
	public static final String KMsgSetupEndTime = "msg_setup_end_time";
	public static final String KMsgSetupDate = "msg_setup_date";

	/**
	 * 名片制作
	 */
	public static final String KMsTheme = "theme";

	public static final String KMSTextOther = "ms_other_content";

	public static final String KMSChecks = "ms_checks";

	public static final String KMsNameCardInfor = "infor";

	public static final String KMsNameCardWeiXin = "weixin";

	public static final String KMsNameCredName = "name";

	public static final String KMsNameCredMobile = "moblie";

	public static final String KMsIsFromPreview = "is_from_preview";

	public static final String KMsFromCardPreview = "from_preview";

	public static final String KMsShareByte = "share_byte";

	public static final String KMsCreateItem = "ms_create_item";

	public static final String KMsUpdateUser = "ms_update_user";

	/**
	 * 推荐积分
	 */
	
	public static final String KCuid = "c_uid";
	
	
	/**
	 * Wheel keys share the "wheel_" prefix; KWheelStyle stores under "wheel_type".
	 */
	public static final String KWheelText = "wheel_text";
	public static final String KWheelValue = "wheel_value";
	public static final String KWheelCheckBox = "wheel_check_box";
	public static final String KWheelId = "wheel_id";
	public static final String KWheelStyle = "wheel_type";
	
	/**
	 * The start-time key is "wheel_star_time" while the end-time key is "wheel_end_time"; code
	 * must use the constants rather than retyping the strings.
	 */
	public static final String KWheelStartTime = "wheel_star_time";
	public static final String KWheelEndTime = "wheel_end_time";
	/**
	 * Hours and minutes for start and end each get their own key, four in all, beside the two
	 * whole-time keys.
	 */
	public static final String KWheelStartHour = "wheel_start_hour";
	public static final String KWheelStartMinute = "wheel_start_minute";
	public static final String KWheelEndHour = "wheel_end_hour";
	public static final String KWheelEndMinute = "wheel_end_minute";

	/**
	 * 一开始进入app就画轮子的字段
	 */
	public static final String KCoinCount = "coin_count";
	
	/**
	 * 回复内容类型
	 */

	public static final String KFillContent = "fill_content";

	/**
	 * KCoupon is singular; KCoupons, further down, is a separate "coupons" key.
	 */
	public static final String KCoupon = "coupon";
	public static final String KRechargeCard = "recharge_card";
	
	/**
	 * KUnfinishedOrder and its id key are separate entries, "unfinished_order" and
	 * "unfinished_order_id".
	 */
	public static final String KUnfinishedOrder = "unfinished_order";
	//未完成的订单ID
	public static final String KUnfinishedOrderID = "unfinished_order_id";
	public static final String KOrderInfoActivateType = "order_infor_activate_type";
	public static final String KCallEndActivateType = "call_end_activate_type";
	
	public static final String KXdMgrHomepageInfo = "xd_mgr_homepage_info";
	public static final String KFromXdMgrHomepage = "from_xd_mgr_homepage";
	public static final String KCoupons = "coupons";
	public static final String KNextCoin = "next_coin";
	public static final String KNextRule = "next_str";
	public static final String KRemainMoney = "remain_money";
	public static final String KRechargeSuccessConfirm = "recharge_success";
	public static final String KRechargeCity = "recharge_city";
	/**
	 * Stored under "peer_data", a different key from KPeerInfo's "peer_info".
	 */
	public static final String KMyPeerData = "peer_data";
	public static final String KMyProduct = "product";
	
	/**
	 * The four modification keys are camelCase, and the status key is "modificationStatu", so
	 * lookups must go through this constant.
	 */
	public static final String KModificationStatus = "modificationStatu";
	public static final String KModificationTime = "modificationTime";
	public static final String KModificationRemind = "modificationRemind";
	public static final String KModificationRemark = "modificationRemark";
	public static final String KReviewUpLoadWhat = "up_what";
	/**
	 * Also "type", the same key as KType, KOrderFilterType and KOrderType.
	 */
	public static final String KMyShopType = "type";
	public static final String KRecharge2AllVpk = "recharge2all_apk";
	
	/**
	 * The ripple keys mix styles: "rippleData", "ripple_last_id" and "rippleDataDetails".
	 */
	public static final String KRippleData = "rippleData";
	public static final String KRippleLastId = "ripple_last_id";
	public static final String KRippleDataDetails = "rippleDataDetails";
	
	public static final String KToggleType = "toggle_type";
	public static final String KToggleState = "toggle_state";
	
	public static final String KRouteType = "route_type";
	
	/**
	 * Both this and KNewComerJoinUid store under "uid", so they share one entry.
	 */
	public static final String KXid = "uid";
	public static final String KNewComerJoinUid = "uid";
	
	/**
	 * Not final, like KType, so it may be reassigned.
	 */
	public static String KMyFAQsType = "my_faqs_type";
}
