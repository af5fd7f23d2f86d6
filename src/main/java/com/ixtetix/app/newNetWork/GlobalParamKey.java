/*
 * String keys and header-style names shared across the network code. JsonParserUtil saves global
 * config parts into SpOauth under KAdvInfo, KOrderFilterInfo, KGBankType, KGBankTypeNew and
 * KButtonInfo, so changing one of those values means data already saved under the old text is no
 * longer found by the new key.
 */
package com.ixtetix.app.newNetWork;

public interface GlobalParamKey {

	String KFirst = "first";
	String KTimeStamp = "timestamp";
	String KAppId = "app_id";
	String KSignature = "signature";
	String KAppVersion = "version";
	String KToken = "access_token";
	String KNoncestr = "noncestr";
	String KImei = "mobile_id";
	String KSystem = "system";
	String KPushId = "push_id";
	String KAdvInfo = "adv_info";
	String KButtonInfo = "button_info";
	String KUserInfo = "user_info";
	String KSecret = "secret";
	String KOrderFilterInfo = "order_filter_info";
	String KGBankType = "g_bank_type";
	String KGBankTypeNew= "g_bank_type_new";
	String KUser_Id = "user_id";
	String KUser_IsLogin = "user_is_login";
	String BROADCAST_FINISH = "finish_activity";
	String Secret = "YOUR_APP_SECRET";

	String X_OAUTH_VERSION = "X-OAuth-Version";
	String X_OAUTH_TIMESTAMP = "X-OAuth-Timestamp";
	String X_OAUTH_NONCESTR = "X-OAuth-Noncestr";
	String X_OAUTH_SYSTEM = "X-OAuth-System";
	String X_OAUTH_SIGNATURE = "X-OAuth-Signature";
	String X_OAUTH_APPID = "X-OAuth-AppId";
}
