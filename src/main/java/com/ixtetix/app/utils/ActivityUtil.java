/*
 * Turns links, web-view URLs and clipboard text into Activity launches, share popups and image
 * saves. A link with the app-scheme prefix is split by getPathByUrl and getQueryByUrl into a
 * TPathTag name and a parameter string, and startActivityByParam switches on that name. Any other
 * link opens ActionWebViewActivity, with the sign-in query parameters from getUrlNeedVerify added.
 * shouldOverrideUrlLoading sorts web-view URLs by prefix into share, download and card-share
 * paths, and each of these decodes a JSON payload that follows the prefix. The class keeps no
 * mutable state: one instance is reached through getInstance, and most launches go through the two
 * startActivity overloads.
 */
package com.ixtetix.app.utils;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import com.ixtetix.app.App;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.microShop.MSCreateActivity;
import com.ixtetix.app.activity.order.OrderInfoAndUserFollowActivity;
import com.ixtetix.app.activity.order.YearOrderActivity;
import com.ixtetix.app.activity.popup.CardSharePopup;
import com.ixtetix.app.activity.popup.MarketSharePopop;
import com.ixtetix.app.activity.popup.SaveImagePopupActivity;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.bean.ActionShare;
import com.ixtetix.app.bean.Homepage;
import com.ixtetix.app.bean.TPathTag;
import com.ixtetix.app.model.Extra;
import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.network.JsonParser;
import com.ixtetix.app.network.UrlUtil;
import com.ixtetix.app.network.response.ActionShareResponse;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;
import com.sensorsdata.analytics.android.sdk.HDTracker;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import lib.hd.notify.GlobalNotifier;
import lib.hd.oauth.OauthArithmetic;
import lib.hd.oauth.SpOauth;
import lib.hd.utils.TimeUtils;
import lib.self.LogMgr;
import lib.self.utils.DeviceUtil;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;
import lib.um.share.UMSocialShareUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通activity的跳转工具
 *
 */
public class ActivityUtil {

    /**
     * Log tag shared by every LogMgr and Log call in this class.
     */
    private static final String TAG = ActivityUtil.class.getSimpleName();

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the single ActivityUtil,
     * on the first getInstance call, and class initialization runs only once.
     */
    private static class InnerUtils {
        public static final ActivityUtil activityUtil = new ActivityUtil();
    }

    public static ActivityUtil getInstance() {
        return InnerUtils.activityUtil;
    }

    /**
     * Private, so the holder field is the only place an instance is created.
     */
    private ActivityUtil() {
    }

    public String getUrlNeedVerify(String url) {
        // Read once so that h5_tms and the value signed by getUsig are the same. Two reads could
        // fall in different seconds and give a signature for another time.
        String tms = TimeUtils.getCurrentTime("yyyyMMddHHmmss");
        if (Uri.parse(url).getQuery() == null)
            return url + "?" +
                    "h5_zl=" + SpOauth.getInstance().getUid() +
                    "&h5_tms=" + tms +
                    "&h5_usig=" + OauthArithmetic.getUsig(tms, SpOauth.getInstance().getUKey()) +
                    "&h5_rand=" + Utils.getRandomString(8, false) +
                    "&h5_version=" + DeviceUtil.getAppVersion();
        else
            return url + "&" +
                    "h5_zl=" + SpOauth.getInstance().getUid() +
                    "&h5_tms=" + tms +
                    "&h5_usig=" + OauthArithmetic.getUsig(tms, SpOauth.getInstance().getUKey()) +
                    "&h5_rand=" + Utils.getRandomString(8, false) +
                    "&h5_version=" + DeviceUtil.getAppVersion();
    }

    /**
     * getUrlNeedVerify always leaves a query on the URL, so "&" is the right separator for the
     * token here.
     */
    public String getUrlNeedVerifyAndToken(String url, String token) {
        return getUrlNeedVerify(url) + "&token=" + token;
    }

    /**
     * Whether the url is on one of the app's own hosts (BaseUrlUtil's), the only ones that may get
     * the sign-in parameters of getUrlNeedVerify.
     */
    private boolean isAppHost(String url) {
        // getHost is null for relative or scheme-less strings, and those count as not the app's
        // own host.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(UrlUtil.getDomainName()).getHost())
                || host.equalsIgnoreCase(Uri.parse(UrlUtil.getDomainNameXdqApi()).getHost()));
    }

    /**
     * 根据传入的url地址，解析path
     */
    public String getPathByUrl(String decodeUrl) {
        // getPath keeps the leading slash, which substring(1) drops. For example, "/GetOrderList"
        // becomes "GetOrderList", and the result must equal a TPathTag constant name exactly for
        // startActivityByParam to act on it.
        String path = Uri.parse(decodeUrl).getPath();
        LogMgr.d(TAG, path);
        path = path.substring(1);
        LogMgr.d(TAG, path);
        return path;
    }

    /**
     * Returns null when there is no query. A '#' inside the decoded text ends Uri's query early,
     * so the text from the first '{' to the last '}' inclusive is returned to recover a whole JSON
     * object. For example, "?{"u":"a#b"}" gives "{"u":"a#b"}" instead of "{"u":"a". Without a
     * valid brace pair, the plain query is returned.
     */
    public String getQueryByUrl(String decodeUrl) {
        Uri uri = Uri.parse(decodeUrl);
        String param = uri.getQuery();
        if (param != null) {
            if (decodeUrl.contains("#")) {
                int start = decodeUrl.indexOf("{");
                int end = decodeUrl.lastIndexOf("}") + 1;
                if (start < 0 || end <= start) return param;
                return decodeUrl.substring(start, end);
            } else return param;
        }

        return param;
    }


    /**
     * Empty or null URLs are ignored. The prefix test uses the raw URL, but path, query and the
     * web-view address all come from the decoded form.
     */
    public void startActivityByUrl(Activity ct, String url) throws JSONException {
        if (TextUtil.isEmpty(url))
            return;
        String decodeUrl = URLDecoder.decode(url);

        // Links for the SmallShop path are stopped here with a toast, so app-scheme links never
        // reach the SmallShop case below.
        if (url.startsWith("ixtetix://www.app.example/")) {
            if (getPathByUrl(decodeUrl).equals("SmallShop")) {
                ToastUtil.makeToast("敬请期待");
                return;
            }
            startActivityByParam(ct, getPathByUrl(decodeUrl), getQueryByUrl(decodeUrl));
        } else {
            // Every non-app-scheme link opens in the web view with sign-in parameters and the
            // title bar hidden.
            Intent it = new Intent(ct, ActionWebViewActivity.class);
            it.putExtra("url", getUrlNeedVerify(decodeUrl));
            it.putExtra("is_gone_title", true);
            startActivity(ct, it);
        }
    }

    /**
     * 按参数进行跳转,并传参
     *
     * @param ct
     * @param activity_tag
     * @param param
     * @throws JSONException
     */
    public void startActivityByParam(Activity ct, String activity_tag, String param) throws JSONException {

        TPathTag tag = null;

        // An unknown tag name makes valueOf throw IllegalArgumentException, which is logged, and
        // nothing is launched.
        try {
            tag = TPathTag.valueOf(activity_tag);
        } catch (IllegalArgumentException e) {
            LogMgr.e(TAG, "startActivityByUrl()illegal tag");
            return;
        }
        switch (tag) {
            // Closes the calling page instead of opening one.
            case H5Close:
                ct.finish();
                break;
            case Homepage:
                startActivity(ct, TPathTag.Homepage.getClz());
                break;
            // Copies the JSON share fields onto the extra names the share screen reads: share_link
            // goes to url, share_icon to avatar, and so on. Text that is not JSON throws a
            // JSONException to the caller.
            case HDShare: {
                if (TextUtil.isEmpty(param)) return;
                JSONObject json = new JSONObject(param);

                Intent it = new Intent(ct, TPathTag.HDShare.getClz());

                it.putExtra("url", json.optString("share_link"));
                it.putExtra("title", json.optString("share_title"));
                it.putExtra("content", json.optString("share_content"));
                it.putExtra("avatar", json.optString("share_icon"));
                startActivity(ct, it);
            }
            break;
            // Opens the main screen on tab index 2, then publishes order_red with false.
            case MyCustomers: {
                Intent it = new Intent(ct, TPathTag.MyCustomers.getClz());
                it.putExtra("main_index", 2);
                startActivity(ct, it);
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.order_red, false);
            }
            break;
            // With no parameter, startOrderList gets null and both extras default to 0. The JSON
            // "index" is 1-based and is stored 0-based: index 3 gives order_type 2, and a missing
            // index gives -1.
            case GetOrderList: {
                if (TextUtil.isEmpty(param)) {
                    startOrderList(ct, null);
                    return;
                }
                JSONObject json = new JSONObject(param);
                json = new JSONObject(param);
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", json.optInt("index") - 1);
                bundle.putInt("order_current", 0);
                startOrderList(ct, bundle);
            }
            break;
            // Only order_current is set, to 1; order_type falls back to 0 inside startOrderList.
            case PushOrderList:
                Bundle bundle = new Bundle();
                bundle.putInt("order_current", 1);
                startOrderList(ct, bundle);
                break;
            // startTaoOrderList opens the same class as GetOrderList, with order_type fixed at 3.
            case TaoOrderList://云贷待返佣
                Bundle bundle2 = new Bundle();
                bundle2.putInt("order_current", 0);
                bundle2.putInt("order_type", 3);
                startTaoOrderList(ct, bundle2);
                break;
            case GoldCard: {
                startActivity(ct, TPathTag.GoldCard.getClz());
                break;
            }
            case MembersCard: {
                startActivity(ct, TPathTag.MembersCard.getClz());
                break;
            }
            case BuyCardCenter: {//top up
                startActivity(ct, TPathTag.BuyCardCenter.getClz());
                break;
            }
            // The stored is_store flag decides the target: users without it are sent to
            // MSCreateActivity.
            case SmallShop: {//微店
                if (SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_store())) {
                    startActivity(ct, TPathTag.SmallShop.getClz());
                } else
                    startActivity(ct, MSCreateActivity.class);
                break;
            }
            // For store users, getInt throws a JSONException when "isSet" is missing, and that
            // exception reaches the caller. An empty parameter launches nothing.
            case SmallShopBusinessCard: {

                if (SpUser.getInstance().getBoolean(SpUser.getInstance().getUserModel().getIs_store())) {
                    if (TextUtil.isEmpty(param))
                        return;
                    JSONObject json = new JSONObject(param);
                    startActivity(ct, TPathTag.SmallShopBusinessCard.getClz(json.getInt("isSet")));
                } else {
                    startActivity(ct, MSCreateActivity.class);
                }
            }
            break;
            // Builds the preview address from the domain, the user's u and theme values, and
            // preview=1.
            case SmallShopShare: {
                UserModel userModel = SpUser.getInstance().getUserModel();
                if (SpUser.getInstance().getBoolean(userModel.getIs_store())) {

                    Intent it = new Intent(ct, TPathTag.SmallShopShare.getClz());
                    it.putExtra("title", ct.getString(R.string.titlebar_my_ms_preview));
                    it.putExtra("url", UrlUtil.getDomainName() + "home/home_page?u=" + userModel.getU() + "&preview=1&theme=" + userModel.getTheme());
                    startActivity(ct, it);
                } else
                    startActivity(ct, MSCreateActivity.class);
            }
            break;
            case ImHomepage: {
                Intent it = new Intent(ct, TPathTag.ImHomepage.getClz());
                it.putExtra("main_index", 2);
                startActivity(ct, it);
            }
            break;
            // Goes to the same screen as startReviewUserAuthActivity, through authUserClass.
            case NewCertification: {
                startActivity(ct, authUserClass());
            }
            break;
            case SignIn:
                startActivity(ct, SignInActivity.class);
                break;
            case ImportCustomer: {  //导入客户
                startActivity(ct, TPathTag.ImportCustomer.getClz());
            }
            break;
            // The class is bound through the application context. startActivity(Context, Intent)
            // adds FLAG_ACTIVITY_NEW_TASK again, and the flag is harmless when set twice.
            case MakeMoneyHome: {  //理财首页
                Intent intent = new Intent();
                intent.setClass(App.ct(), TPathTag.MakeMoneyHome.getClz());
                intent.putExtra("main_index", 4);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(ct, intent);
            }
            break;
            case MyCoupon: {  //我的优惠券
                startActivity(ct, TPathTag.MyCoupon.getClz());
            }
            break;
            case MyCoin: {
                startActivity(ct, TPathTag.MyCoin.getClz());
            }
            break;
            case HelpCenter: {
                startActivity(ct, TPathTag.HelpCenter.getClz());
            }
            break;
            // MyMember and MyVip differ only in the recharge2all_apk extra, true here and false
            // below.
            case MyMember: {
                Intent it = new Intent(ct, TPathTag.MyMember.getClz());
                it.putExtra("recharge2all_apk", true);
                startActivity(ct, it);
            }
            break;
            case MyVip: {
                Intent it = new Intent(ct, TPathTag.MyVip.getClz());
                it.putExtra("recharge2all_apk", false);
                startActivity(ct, it);
            }
            break;
            // JSON errors are caught and logged here, unlike in HDShare. A nonzero is_has_dh hides
            // the title bar.
            case H5View:
                if (TextUtil.isEmpty(param)) return;
                try {
                    JSONObject json = new JSONObject(param);
                    Intent it = new Intent(ct, TPathTag.H5View.getClz());
                    String url = json.optString("url");
                    // A page may name any address here: only the app's own pages get the sign-in.
                    it.putExtra("url", isAppHost(url) ? getUrlNeedVerify(url) : url);
                    it.putExtra("is_gone_title", json.optInt("is_has_dh") != 0);
                    it.putExtra("js_title", true);
                    startActivity(ct, it);
                } catch (Exception e) {
                    LogMgr.e(TAG, e);
                }
                break;
            case AllRecord:
                startActivity(ct, TPathTag.AllRecord.getClz());
                break;
            case YearVIPCardOrderList: {
                startActivity(ct, YearOrderActivity.class);
            }
            break;
            case NormalMembersCard: {
                Intent it = new Intent(ct, TPathTag.NormalMembersCard.getClz());
                startActivity(ct, it);
                break;
            }
            // Opens YearOrderActivity with Extra.KType taken from "type", which is 0 when absent.
            case ActivityVenue: {
                if (TextUtil.isEmpty(param)) return;
                try {
                    JSONObject json = new JSONObject(param);
                    Intent it = new Intent(ct, YearOrderActivity.class);
                    it.putExtra(Extra.KType, json.optInt("type"));
                    startActivity(ct, it);
                } catch (Exception e) {
                    LogMgr.e(TAG, e);
                }
            }
            break;
            case Calculator: {
                startActivity(ct, TPathTag.Calculator.getClz());
            }
            break;
            case MessageCenter: {
                startActivity(ct, TPathTag.MessageCenter.getClz());
            }
            break;
            case HDWallet: {
                startActivity(ct, TPathTag.HDWallet.getClz());
            }
            break;
            case AutoRobbingList: {
                startActivity(ct, TPathTag.AutoRobbingList.getClz());
            }
            break;
            case PersonSetting: {
                startActivity(ct, TPathTag.PersonSetting.getClz());
            }
            break;
        }
    }

    /**
     * The prefixes shouldOverrideUrlLoading matches. The URL-encoded JSON payload comes right
     * after each one, and substring on the prefix length cuts it out.
     */
    private static final String KDownloadImgKey = "ixtetix://www.imageSave.com?";
    private static final String KExhibitionToolShare = "ixtetix://www.shareimage.example?";
    private static final String KExhibitionToolDownLoad = "ixtetix://www.download.example?";
    private static final String KExhibitionToolShareCard = "ixtetix://www.sharepopup.example?";
    private static final String KInterceptKey = "http://www.share.example/?";

    /**
     * Returns true only for app-scheme URLs, even when dispatch fails with a logged JSONException.
     * Callers can then tell handled links from ones to load normally.
     */
    public boolean jumpStart(Activity activity, String url) {
        if (url.startsWith("ixtetix://www.app.example/")) {
            try {
                startActivityByUrl(activity, url);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            return true;
        }
        return false;
    }

    /**
     * WebView Client的可以设置的代理方法
     *
     * @param activity
     * @param view
     * @param url
     * @return
     */
    public boolean shouldOverrideUrlLoading(Activity activity, WebView view, String url) {
        // Tested before the generic http branch because KInterceptKey itself starts with "http:".
        // In the other order, share links would just be loaded in the page.
        if (url.startsWith(KInterceptKey)) {
            String decode = null;
            try {
                decode = URLDecoder.decode(url.substring(KInterceptKey.length()), "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogMgr.e(TAG, e);
            }
            LogMgr.d(TAG, "decode = " + decode);

            if (decode == null) return true;
            // Sharing runs only when the package name equals the value given here; any other
            // package gets a toast, and the URL is still consumed.
            if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
                ToastUtil.makeToast("测试版暂不支持分享");
                return true;
            }
            // Parse errors are only logged, and res.getData() is read regardless.
            ActionShareResponse res = new ActionShareResponse();
            try {
                JsonParser.parseActionShare(decode, res);
            } catch (JSONException e) {
                LogMgr.e(TAG, e);
            }
            ActionShare share = res.getData();
            Intent it = new Intent(App.ct(), MarketSharePopop.class);
            it.putExtra("share_title", share.getString(ActionShare.TActionShare.title));
            it.putExtra("share_content", share.getString(ActionShare.TActionShare.content));
            it.putExtra("share_url", share.getString(ActionShare.TActionShare.url_long));
            it.putExtra("share_url_sina", share.getString(ActionShare.TActionShare.url_short));
            it.putExtra("share_data", share.getString(ActionShare.TActionShare.share_image_data));
            // Request code 99 lets the calling activity find the share popup's result in
            // onActivityResult.
            activity.startActivityForResult(it, 99);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        } else if (url.startsWith(KDownloadImgKey)) {
            Intent it = new Intent(activity, SaveImagePopupActivity.class);
            activity.startActivity(it);
        } else if (url.startsWith(KExhibitionToolShare)) {
            if (!App.ct().getPackageName().equals("com.ixtetix.app")) {
                ToastUtil.makeToast("测试版暂不支持分享");
                return true;
            }
            ExibitionToolShare(url, activity);
        } else if (url.startsWith(KExhibitionToolDownLoad)) {
            //下载推广工具里面的图片,使用自己的引擎记得修改imageurl值
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // what 1 marks a save result, and arg1 1 means saveImageFile succeeded; any
                    // other arg1 shows the failure toast.
                    if (msg.what == 1) {
                        if (msg.arg1 == 1) {
                            ToastUtil.makeToast("图片已保存到系统相册中", 1);
                        } else {
                            ToastUtil.makeToast("图片下载失败，请稍后重试", 1);
                        }
                    }

                }
            };

            // Decoding and the image download run off the UI thread. The result comes back through
            // the handler as a Message.
            new Thread() {
                public void run() {
                    super.run();

                    String decode = null;
                    try {
                        decode = URLDecoder.decode(url.substring(KExhibitionToolDownLoad.length()), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        LogMgr.e(TAG, e);
                    }
                    LogMgr.d(TAG, "decode = " + decode);

                    if (decode == null) return;
                    JSONObject object;
                    try {
                        object = new JSONObject(decode);
                        String imageLink = object.getString("url");
                        // "isReresh" equal to "1" asks listeners to refresh user info before the
                        // download starts.
                        if (object.has("isReresh")) {
                            String isReresh = object.getString("isReresh");
                            if ("1".equals(isReresh)) {
                                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_user_info);
                            }
                        }

                        if (TextUtil.isEmpty(imageLink)) {
                            // Posted to the UI thread because this code runs on the worker thread.
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    ToastUtil.makeToast("图片链接不能为空");
                                }
                            });

                            return;
                        }
                        Message msg = new Message();
                        // The int from saveImageFile travels in arg1; the handler treats 1 as
                        // success.
                        msg.arg1 = FileUtil.saveImageFile(activity, imageLink);
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                ;
            }.start();

        } else if (url.startsWith(KExhibitionToolShareCard)) {
            String decode = null;
            try {
                decode = URLDecoder.decode(url.substring(KExhibitionToolShareCard.length()), "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogMgr.e(TAG, e);
            }
            LogMgr.d(TAG, "decode = " + decode);

            if (decode == null) return true;

            JSONObject object;
            try {
                object = new JSONObject(decode);
                String imageLink = object.getString("url");
                Intent it = new Intent(activity, CardSharePopup.class);
                it.putExtra("url", imageLink);
                activity.startActivity(it);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every branch returns true, so URLs with no matching prefix are consumed and nothing is
        // loaded.
        return true;
    }


    /**
     * A new listener is built on each call; it logs each stage and shows a toast on result, error
     * and cancel.
     */
    public UMShareListener getUMShareListener() {
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "share start");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.d(TAG, "share success");
                ToastUtil.makeToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d(TAG, "share error");
                ToastUtil.makeToast("分享失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d(TAG, "share cancel");
                ToastUtil.makeToast("分享取消");

            }
        };
        return umShareListener;
    }

    /**
     * With a Service context, the intent goes to startService, so the class is started as a
     * service. Other contexts get a plain startActivity without FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(Context ct, Class activity) {
        Intent it = new Intent(ct, activity);
        if (ct instanceof Service) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ct.startService(it);
        } else {
            ct.startActivity(it);
        }
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, which is what lets the App.ct() application context used
     * by the order and detail helpers start activities.
     */
    public void startActivity(Context ct, Intent it) {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ct instanceof Service) {
            ct.startService(it);
        } else {
            ct.startActivity(it);
        }
    }

    public String getMSShareText() {
        return getMSShareText(false);
    }

    /**
     * Reads the map stored under "ms_share". When the map is missing, the plain text is returned.
     * With share_num below 5, the text includes the share_coin count: for example, share_num 3 and
     * share_coin 10 give the text with "10". At 5 or more, isCustomer picks between the two plain
     * texts.
     */
    public String getMSShareText(boolean isCustomer) {
        HashMap<Homepage.THomepage, Integer> shareData = (HashMap<Homepage.THomepage, Integer>) SpConfig.getInstance().getSerializable("ms_share");

        if (shareData == null) return "分享微店";

        if (shareData.get(Homepage.THomepage.share_num) < 5)
            return "分享微店可得" + String.valueOf(shareData.get(Homepage.THomepage.share_coin)) + "积分";
        else {
            if (isCustomer) {
                return "分享微店提升排名";
            } else return "分享微店";
        }

    }


    /**
     * A null bundle is replaced by an empty one, so oid becomes null and the category defaults to
     * 1. The launch goes through App.ct(); c only binds the target class.
     */
    public void startOrderDetail(Context c, Bundle data) {
        if (data == null) data = new Bundle();
        Intent it = orderDetailIntent(c);
        it.putExtra("oid", data.getString("oid"));
        it.putExtra(Extra.KCategory, data.getInt(Extra.KCategory, 1));

        startActivity(App.ct(), it);
    }


    /**
     * Missing extras default to order_current 0 and order_type 0.
     */
    public void startOrderList(Context c, Bundle data) {
        if (data == null) data = new Bundle();
        Intent it = orderListIntent(c);
        it.putExtra("order_current", data.getInt("order_current", 0));
        it.putExtra("order_type", data.getInt("order_type", 0));
        startActivity(App.ct(), it);
    }

    /**
     * 跳转到订单列表
     *
     * @param c
     * @param data
     */
    public void startTaoOrderList(Context c, Bundle data) {
        if (data == null) data = new Bundle();
        Intent it = orderTaoListIntent(c);
        it.putExtra("order_current", data.getInt("order_current", 0));
        it.putExtra("order_type", data.getInt("order_type", 0));
        startActivity(App.ct(), it);
    }

    public Intent orderListIntent(Context c) {
        Intent it = new Intent();
        it.setClass(c, TPathTag.GetOrderList.getClz());
        return it;
    }


    /**
     * 启动MainActivity
     */
    public void startMainActivity(Activity activity, Class<?> clazz) {
        Map pro = new HashMap<>();

        pro.put("$uid", SpOauth.getInstance().getUid());
        pro.put("$title", "信贷圈");
        pro.put("$app_name", "信贷圈");

        HDTracker.registerSuperProperties(pro);

        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Targets the GrabDetail class, which startOrderDetail fills with oid and category.
     */
    public Intent orderDetailIntent(Context c) {
        Intent it = new Intent();
        it.setClass(c, TPathTag.GrabDetail.getClz());
        return it;
    }

    public Intent orderTaoListIntent(Context c) {
        Intent it = new Intent();
        it.setClass(c, TPathTag.GetOrderList.getClz());
        return it;
    }

    /**
     * The detail class for customer orders, reused by orderCustomerDetailIntent.
     */
    public Class orderCustomerDetailClass() {
        return OrderInfoAndUserFollowActivity.class;
    }

    public Intent orderCustomerDetailIntent() {
        Intent it = new Intent();
        it.setClass(App.ct(), orderCustomerDetailClass());

        return it;
    }

    /**
     * Copies oid, from_order_list (false when missing) and the serializable activate type onto the
     * detail intent.
     */
    public void startCustomerDetail(Bundle data) {
        if (data == null) data = new Bundle();
        Intent it = orderCustomerDetailIntent();
        it.putExtra("oid", data.getString("oid"));
        it.putExtra("from_order_list", data.getBoolean("from_order_list", false));
        it.putExtra("order_infor_activate_type", data.getSerializable("order_infor_activate_type"));
        startActivity(App.ct(), it);
    }

    /**
     * Launches from the application context through the Intent overload, which adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void startReviewUserAuthActivity() {
        startActivity(App.ct(), authUserlIntent());
    }

    public Class authUserClass() {
        return UserReviewPersonalMsgActivity.class;
    }

    public Intent authUserlIntent() {
        Intent it = new Intent();
        it.setClass(App.ct(), authUserClass());

        return it;
    }

    /**
     * Same flow as the KInterceptKey branch of shouldOverrideUrlLoading, without the package
     * check. The URL must start with that prefix, because its length is what gets cut off.
     */
    public void share(Activity activity, String url) {
        String decode = null;
        try {
            decode = URLDecoder.decode(url.substring("http://www.share.example/?".length()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogMgr.e(TAG, e);
        }
        LogMgr.d(TAG, "decode = " + decode);

        if (decode == null) return;
        ActionShareResponse res = new ActionShareResponse();
        try {
            JsonParser.parseActionShare(decode, res);
        } catch (JSONException e) {
            LogMgr.e(TAG, e);
        }
        ActionShare share = res.getData();
        Intent it = new Intent(App.ct(), MarketSharePopop.class);
        it.putExtra("share_title", share.getString(ActionShare.TActionShare.title));
        it.putExtra("share_content", share.getString(ActionShare.TActionShare.content));
        it.putExtra("share_url", share.getString(ActionShare.TActionShare.url_long));
        it.putExtra("share_url_sina", share.getString(ActionShare.TActionShare.url_short));
        it.putExtra("share_data", share.getString(ActionShare.TActionShare.share_image_data));
        activity.startActivityForResult(it, 99);
    }

    /**
     * 推广工具用的分享
     *
     * @param url
     */
    private void ExibitionToolShare(String url, Activity activity) {
        String decode = null;
        try {
            decode = URLDecoder.decode(url.substring(KExhibitionToolShare.length()), "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogMgr.e(TAG, e);
        }
        LogMgr.d(TAG, "decode = " + decode);

        if (decode == null) return;
        JSONObject object;
        try {
            object = new JSONObject(decode);
            String type = object.getString("type");
            String imageUrl = object.getString("url");
            String isReresh = object.optString("isReresh");
            if ("1".equals(isReresh)) {
                GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.refresh_user_info);
            }
            if ("1".equals(type)) {
                UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN_CIRCLE, activity, imageUrl, getUMShareListener());
            } else if ("2".equals(type)) {
                UMSocialShareUtil.postShare(SHARE_MEDIA.WEIXIN, activity, imageUrl, getUMShareListener());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 解析邀请码来自剪贴板
     */
    public void GangUpInvite(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        if (!(clipboard.hasPrimaryClip()))
            return;

        // only continue if the clipboard contains plain text
        ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
        if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Gets the ClipData from the ClipboardManager
            ClipData clip = clipboard.getPrimaryClip();

            // Gets the first item from the ClipData
            ClipData.Item item = clip.getItemAt(0);
            if (item.getText() == null)
                return;
            String info = item.getText().toString();
            int i = info.indexOf("*");
            if (i >= 0) {
                info = info.substring(i + 1);
                i = info.indexOf("*");
                if (i >= 0) {
                    info = info.substring(0, i);
                    System.out.print(info);
                    if (info.length() == 8) {

                        String param = null;
                        try {
                            startActivityByParam(activity, info, param);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }
}
