/*
 * Builds NetworkRequest objects for the shared endpoints: GPS city lookup, config, device
 * registration, focus cities, city list, captcha, push-code upload and version check. URLs are
 * read from BaseUrlUtil at call time, so a request carries whatever host BaseUrlUtil holds when
 * the request is built. Several builders attach the device and auth parameters from
 * getGlobalParams, and newPost also writes them into the URL query string. The nested classes hold
 * only key names, and the protected static helpers are open to subclasses that build more requests
 * the same way.
 */
package lib.hd.network;

import java.util.ArrayList;
import java.util.List;

import lib.hd.BaseApp;
import lib.hd.oauth.OauthArithmetic;
import lib.hd.oauth.SpOauth;
import lib.hd.utils.ChannelUtil;
import lib.hd.utils.TimeUtils;
import lib.network.NetworkUtil;
import lib.network.bean.NetworkRequest;
import lib.network.param.NameValuePair;
import lib.self.AppEx;
import lib.self.bean.Screen;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;

public abstract class BaseNetworkRequestFactory {

	public static NetworkRequest getGpsCity(double longitude, double latitude) {
		// KGpsCity already contains the domain, so it goes to newGet directly rather than through
		// newGetNoGlobalParams, which would prepend the domain again. Coordinates are sent as
		// String.valueOf text; for example, 116.4 becomes "116.4".
		NetworkRequest task = NetworkRequest.newGet(BaseUrlUtil.KGpsCity);
		task.addParam(GetCityZoneIdParam.KLongitude, String.valueOf(longitude));
		task.addParam(GetCityZoneIdParam.KLatitude, String.valueOf(latitude));
		return task;
	}
	
	public static NetworkRequest getIpLoactionCity() {
		// Same endpoint as getGpsCity, with no coordinates and no global parameters.
		return NetworkRequest.newGet(BaseUrlUtil.KGpsCity);
	}
	
	public static NetworkRequest getNewConfig() {
		return newGetNoGlobalParams(BaseUrlUtil.KNewConfig);
	}

	protected static void addBaseGlobalParam(NetworkRequest task) {
		task.addParams(getGlobalParams());
	} 

	public static List<NameValuePair> getGlobalParams() {
		// Each call builds a fresh list and reads device data and SpOauth state again. auth_tms
		// follows the yyyyMMddHHmmss pattern, so it has 14 digits, and both signatures are
		// computed from that same tms value.
		List<NameValuePair> params = new ArrayList<>();
		params.add(getNameValuePair(BaseGlobalParam.KOsType, "1"));
		params.add(getNameValuePair(BaseGlobalParam.KAppId, BaseApp.getAppId()));
		final String KImeiDefault = "35278404110901162";
		params.add(getNameValuePair(BaseGlobalParam.KImei, DeviceUtil.getIMEI(AppEx.ct(), KImeiDefault)));
		params.add(getNameValuePair(BaseGlobalParam.KAppVersion, DeviceUtil.getAppVersion()));
		params.add(getNameValuePair(BaseGlobalParam.KChannel, ChannelUtil.getChannel()));

		String tms = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
		params.add(getNameValuePair(BaseGlobalParam.KAuthTms, tms));
		params.add(getNameValuePair(BaseGlobalParam.KAuthDid, SpOauth.getInstance().getDid()));
		// The dsig signature pairs tms with the device key, and the usig signature pairs it with
		// the user key. Each key is read from the SpOauth singleton at the moment of the call.
		params.add(getNameValuePair(BaseGlobalParam.KAuthDsig, OauthArithmetic.getDsig(tms, SpOauth.getInstance().getDKey())));
		params.add(getNameValuePair(BaseGlobalParam.KAuthUid, SpOauth.getInstance().getUid()));
		params.add(getNameValuePair(BaseGlobalParam.KAuthUsig, OauthArithmetic.getUsig(tms, SpOauth.getInstance().getUKey())));
		return params;
	}
	
	private static NameValuePair getNameValuePair(String key, Object value) {
		// Strings pass through unchanged, and anything else goes through String.valueOf(Object). A
		// null value therefore fails instanceof and becomes the text "null".
		NameValuePair pair;
		if (value instanceof String) {
			pair = new NameValuePair(key, (String) value);
		} else {
			pair = new NameValuePair(key, String.valueOf(value));
		}
		return pair;
	}

	public static NetworkRequest registerDevice() {
		// The helper's name notwithstanding, the global parameters are added right after app_v, so
		// the app version is sent twice, as app_v and as app_version.
		NetworkRequest task = newGetNoGlobalParams(BaseUrlUtil.KRegisterDevice);
		task.addParam("app_v", DeviceUtil.getAppVersion());
		addBaseGlobalParam(task);
		return task;
	}

	/**
	 * Holds key names only. Java lets the outer class read the private constants of its nested
	 * classes, which is how the builders here use them.
	 */
	private class BaseGlobalParam {
		private static final String KOsType = "os_type";
		private static final String KAppId = "appid";
		private static final String KImei = "imei";
		public static final String KMobile = "mobile";
		private static final String KAppVersion = "app_version";
		private static final String KChannel = "channel";
		private static final String KXid = "xid";
		
		private static final String KAuthTms = "auth_tms";
		private static final String KAuthDid = "auth_did";
		private static final String KAuthDsig = "auth_dsig";
		private static final String KAuthUid = "auth_uid";
		private static final String KAuthUsig = "auth_usig";
		private static final String KAuthUKey = "auth_ukey";
	}
	
	private class GetCityZoneIdParam {
		private static final String KLongitude = "longitude";
		private static final String KLatitude = "latitude";
	}
	
	private class GeTuiParam {
		private static final String KPushCode = "pushcode";
	}
	
	private class CaptchaParam {
		private static final String KTelid = "telid";
		private static final String KImgCode = "img_code";
	}

	private class TaoCityParams
	{
		private static final String KZoneName = "zone_name";
	}
	
	private class GetPeerListParams
	{
		public final static String KZoneId = "zone_id";
	}

	public class VersionUpdate
	{
		private final static String KAppKey = "appKey";
		private final static String KAppVersion = "appVersion";
		private final static String KSystemType = "systemType";
	}

	private static NetworkRequest newGetNoGlobalParams(String url) {
		// getDomainName ends in a slash, so url must not start with one, as in
		// "home/sys/register_device".
		return NetworkRequest.newGet(new StringBuilder().append(BaseUrlUtil.getDomainName()).append(url).toString());
	}

	/**
	 * The four headers split one parenthesised string: type opens with "(", the next two values
	 * end in ";", and screen closes with ")". For example, a 1080 by 1920 screen gives
	 * "1080*1920)".
	 */
	protected static void addBaseGetHeader(NetworkRequest task) {
		task.addHeader("app_version", DeviceUtil.getAppVersion());
		task.addHeader("type", "(" + DeviceUtil.getMobileType() + ";");
		task.addHeader("sys_version", DeviceUtil.getSystemVersion() + ";");
		Screen screen = new Screen(BaseApp.ct());
		task.addHeader("screen", screen.mWidth + "*" + screen.mHeight + ")");
	}
	
	/**
	 * Adds the same four headers, in the same order, as addBaseGetHeader.
	 */
	protected static void addBasePostHeader(NetworkRequest task) {
		task.addHeader("app_version", DeviceUtil.getAppVersion());
		task.addHeader("type", "(" + DeviceUtil.getMobileType() + ";");
		task.addHeader("sys_version", DeviceUtil.getSystemVersion() + ";");
		Screen screen = new Screen(BaseApp.ct());
		task.addHeader("screen", screen.mWidth + "*" + screen.mHeight + ")");
	}

	private static NetworkRequest newPost(String url) {
		// The global parameters go into the query string here and are added again as params by
		// addGlobalParams. getGlobalParams runs twice, and each run computes its own tms and
		// signatures.
		String getUrl = NetworkUtil.generateGetUrl(new StringBuilder().append(BaseUrlUtil.getDomainName()).append(url).toString(), getGlobalParams());
		NetworkRequest task = NetworkRequest.newPost(getUrl);
		addGlobalParams(task);
		return task;
	}

	private static NetworkRequest newPostNoGlobalParams(String url) {
		return NetworkRequest.newPost(new StringBuilder().append(BaseUrlUtil.getDomainName()).append(url).toString());
	}

	/**
	 * city 为 1 时获取抢单关注城市，为 2 时获取推单关注城市，其他返回 null
	 */
	public static NetworkRequest parseFocusCity(int city) {
		NetworkRequest task = null;
		if (city == 1) {
			task = newPost(BaseUrlUtil.KGetAttentionOrderCity);
		} else if (city == 2) {
			task = newPost(BaseUrlUtil.KGetAttentionPushCity);
		}
		return task;
	}

	public static NetworkRequest httpAddFocusCity(int city, String zoneId, String zoneName) {
		NetworkRequest task = null;
		if (city == 1) {
			task = newPost(BaseUrlUtil.KAddAttentionOrderCity);
		} else if (city == 2) {
			task = newPost(BaseUrlUtil.KAddAttentionPushCity);
		}
		// If city is neither 1 nor 2, the task stays null and no params are added. zone_id and
		// zone_name are added without an emptiness check.
		if (task != null) {
			task.addParam(GetPeerListParams.KZoneId, zoneId);
			task.addParam(TaoCityParams.KZoneName, zoneName);
		}
		return task;
	}

	public static NetworkRequest getCitiesListAll() {
		return newPost(BaseUrlUtil.KCitiesList);
	}
	
	public static NetworkRequest getCaptcha(String phone, String telid, String img_code) {
		// Global params come first. telid and img_code follow only when non-empty, and the phone
		// number is always added under the mobile key.
		NetworkRequest task = newPostNoGlobalParams(BaseUrlUtil.KCaptcha);
		addBaseGlobalParam(task);
		addParamIfNotNull(task, CaptchaParam.KTelid, telid);
		addParamIfNotNull(task, CaptchaParam.KImgCode, img_code);
		task.addParam(BaseGlobalParam.KMobile, phone);
		return task;
	}
	
	public static NetworkRequest uploadCid(String cid, String url) {
		// url is used exactly as given, with no domain prefix, so the caller passes the full
		// address.
		NetworkRequest task = NetworkRequest.newGet(url);
		addBaseGlobalParam(task);
		task.addParam(GeTuiParam.KPushCode, cid);
		return task;
	}
	
	/**
	 * 检测app版本
	 */
	public static NetworkRequest versionUpdate(int appKey) {
		NetworkRequest task = newPostNoGlobalParams(BaseUrlUtil.KVersionUpdate);
		// An appKey of -1 drops the appKey param. The system type is the constant "1", which is
		// not empty, so it is always sent.
		addParamIfNotNull(task, VersionUpdate.KAppKey, appKey);
		addParamIfNotNull(task, VersionUpdate.KAppVersion, DeviceUtil.getAppVersion());
		addParamIfNotNull(task, VersionUpdate.KSystemType, "1");
		return task;
	}

	protected static void addParamIfNotNull(NetworkRequest task, String name, String value) {
		// This checks TextUtil.isEmpty rather than null alone, so an empty value is skipped as
		// well.
		if (!TextUtil.isEmpty(value))  {
			task.addParam(name, value);
		}
	}
	
	protected static void addParamIfNotNull(NetworkRequest task, String name, int value) {
		// -1 stands for absent here, so 0 and every other value is sent.
		if (value != -1) {
			task.addParam(name, value);
		}
	}

	private static void addGlobalParams(NetworkRequest task) {
		addBaseGlobalParam(task);
		// The uid goes out a second time under xid, filtered by whichever addParamIfNotNull
		// overload the return type of getUid selects.
		addParamIfNotNull(task, BaseGlobalParam.KXid, SpOauth.getInstance().getUid());
	}
}
