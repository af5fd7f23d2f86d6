package lib.hd.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class BaseUrlUtil {

	/**
	 * These start as the primary release hosts; initHost, which the static block below runs or
	 * starts, then sets them.
	 */
	protected static String KDomainNameXdqApi = null;
	protected static String KDomainName = null;
	protected static String KTestDomainNameXdqApi = "http://test.appapi.example";
	protected static String KTestDomainName = "http://interface.test.example";
	protected static String KReleaseDomainNameXdqApi1 = "https://appapi.primary.example";
	protected static String KReleaseDomainName1 = "https://interface.primary.example";
	protected static String KReleaseDomainNameXdqApi2 = "https://appapi.backup.example";
	protected static String KReleaseDomainName2 = "https://interface.backup.example";
	private static String KGpsCityPart = "capi/city/getCityFromGeocoding";
	public static String KGpsCity = null;
	public static final String KCaptcha = "home/Sns/get_verify_code";
	public static final String KRegisterDevice = "home/sys/register_device";
	public static final String KCitiesList = "Bapi/TaoUser/getCityList";
	/** 获取新配置 */
	public static final String KNewConfig = "capi/sys/get_config_v3";
	/** 版本更新 */
	public static final String KVersionUpdate = "Bapi/OrderDeal/versionUpdate";

	/** 关注城市（抢单）添加*/
	public static final String KAddAttentionOrderCity = "Bapi/NewShare/setOrderCity";
	/** 关注城市（抢单）获取*/
	public static final String KGetAttentionOrderCity = "Bapi/NewShare/getOrderShare";
	/** 关注城市（推单）添加*/
	public static final String KAddAttentionPushCity = "Bapi/NewOrderPush/orderCitySet";
	/** 关注城市（推单）获取*/
	public static final String KGetAttentionPushCity = "Bapi/NewOrderPush/getPushCity";

	/** 上传 个推 push code */
	public static final String KUpPushCidLastPart = "bapi/sys/up_push_code";

	private static boolean sIsDebug = false;
	/**
	 * Picks the hosts again and rebuilds KGpsCity. URLs built earlier keep the old host.
	 */
	protected static void setDebug(boolean isDebug)
	{
		sIsDebug = isDebug;
		initHost();
	}

	/**
	 * Loading the class selects the hosts. In release mode that means blocking network checks,
	 * which must not hold up (or, on the main thread, break) the loading thread: they run on a
	 * thread of their own, and until they have, the hosts are the primary release ones. With
	 * app.host set there is no check, and the hosts are set at once.
	 */
	static
	{
		KDomainNameXdqApi = KReleaseDomainNameXdqApi1 + "/";
		KDomainName = KReleaseDomainName1 + "/";
		KGpsCity = KDomainName + KGpsCityPart;
		if (System.getProperty("app.host") != null) {
			initHost();
		} else {
			new Thread(BaseUrlUtil::initHost).start();
		}
	}

	private static synchronized void initHost()
	{
		// The system property app.host (e.g. the local stand-in server) replaces every host and
		// skips the release probe.
		String host = System.getProperty("app.host");
		if (host != null)
		{
			KDomainNameXdqApi = KDomainName = host + "/";
		}
		else if (sIsDebug)
		{
			KDomainNameXdqApi = KTestDomainNameXdqApi + "/";
			KDomainName = KTestDomainName + "/";
		}
		else
		{
			// In the worst case each of the two probes waits 10 s to connect plus 10 s to read: 2
			// × (10 + 10) = 40 s before any host is set. A non-200 reply or an exception selects
			// the backup host.
			if (checkURL(KReleaseDomainName1)) {
				KDomainName = KReleaseDomainName1 + "/";
			} else {
				KDomainName = KReleaseDomainName2 + "/";
			}
			if (checkURL(KReleaseDomainNameXdqApi1)) {
				KDomainNameXdqApi = KReleaseDomainNameXdqApi1 + "/";
			} else {
				KDomainNameXdqApi = KReleaseDomainNameXdqApi2 + "/";
			}

		}

		KGpsCity = KDomainName + KGpsCityPart;
	}

	/**
	 * Shares the class lock with initHost, so a caller waits while host selection is in progress.
	 */
	public static synchronized String getDomainName()
	{
		return KDomainName;
	}

	public static String getDomainNameXdqApi() {
		return KDomainNameXdqApi;
	}

	public static boolean isDebugMode() {
		return sIsDebug;
	}

	/**
	 * Returns true only for HTTP 200; exceptions are printed and yield false. The method is
	 * synchronized, so concurrent probes run one at a time.
	 */
	public synchronized static boolean checkURL(String url) {
		boolean value = false;
		HttpURLConnection conn = null;
		try {

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000); // 设置连接时间
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Connection", "close");

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				value = false;
			else {
				value = true;
			}
		} catch (MalformedURLException e) { // url不正确
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return value;
	}
}
