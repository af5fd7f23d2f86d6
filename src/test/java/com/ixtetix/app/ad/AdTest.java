package com.ixtetix.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.ad.AdActivity;
import com.ixtetix.app.activity.ad.AdWebViewActivity;
import com.ixtetix.app.activity.ad.AdWindowActivity;
import com.ixtetix.app.activity.ad.AdvActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.activity.webview.ActionWebViewActivity;
import com.ixtetix.app.model.GlobalConfigModel;
import com.ixtetix.app.services.CustomerService;
import com.ixtetix.app.utils.CacheUtil;
import com.ixtetix.app.utils.GsonQuick;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import lib.hd.bean.ad.GuideAd;
import lib.hd.notify.GlobalNotifier;
import stubs.server.State;

/**
 * The ad screens (splash ad, ad window, the ad's web page) and CustomerService's
 * filing requests, against the server stand-in.
 */
public class AdTest extends AppTestBase {
    private static int sSeq;

    /** The splash ad the stand-in's config gives (adv), its image cached as the ad download leaves it. */
    @SuppressWarnings("unchecked")
    private GuideAd configAd(String url) throws Exception {
        Map<String, Object> adv = (Map<String, Object>) server().state().dataObject("config.json").get("adv");
        GuideAd ad = new GuideAd();
        for (GuideAd.TGuideAd k : GuideAd.TGuideAd.values()) {
            if (adv.get(k.name()) != null) {
                ad.save(k, adv.get(k.name()));
            }
        }
        String img = String.valueOf(adv.get("img")).replace("{host}", server().baseUrl());
        ad.save(GuideAd.TGuideAd.img, img);
        ad.save(GuideAd.TGuideAd.url, url);
        try (InputStream in = new URL(img).openStream()) {
            Files.copy(in, Paths.get(CacheUtil.getAdCacheDir() + img.substring(img.lastIndexOf('/') + 1)),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        return ad;
    }

    /** Waits until the view shows a loaded picture, not the placeholder (a resource) it starts with. */
    private void waitForLoadedImage(ImageView iv) throws Exception {
        waitUntil(() -> iv.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) iv.getDrawable()).getBitmap()).getCreatedFromResId() == -1);
    }

    /** The splash ad shows its cached image with the countdown; when it runs out, login opens. */
    @Test
    public void adShowsImageThenTimesOutToLogin() throws Exception {
        GuideAd ad = configAd("");
        AdActivity a = bringUp(AdActivity.class, new Intent(app(), AdActivity.class).putExtra("guideAd", ad));
        waitForLoadedImage(a.findViewById(R.id.ad_iv_img));
        assertTrue(texts(a).contains("跳过  " + ad.getInt(GuideAd.TGuideAd.display_time)));
        for (int i = 0; i <= ad.getInt(GuideAd.TGuideAd.display_time); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    /** A click on the ad opens its page in the ad web view, and the ad closes. */
    @Test
    public void adClickOpensPage() throws Exception {
        String page = server().baseUrl() + "/h5/ad";
        AdActivity a = bringUp(AdActivity.class, new Intent(app(), AdActivity.class).putExtra("guideAd", configAd(page)));
        click(a.findViewById(R.id.ad_iv_img));
        AdWebViewActivity web = waitFor(AdWebViewActivity.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
        assertTrue(a.isFinishing());
    }

    /** The splash's ad of the global config (as the splash opens it for a signed-in user): a tap opens its link. */
    @SuppressWarnings("unchecked")
    @Test
    public void advClickOpensItsLink() throws Exception {
        Map<String, Object> adv = new java.util.LinkedHashMap<>(
                (Map<String, Object>) server().state().dataObject("config.json").get("adv"));
        String page = server().baseUrl() + "/h5/ad";
        adv.put("url", page);
        adv.put("is_show", 1);
        adv.put("img", String.valueOf(adv.get("img")).replace("{host}", server().baseUrl()));
        GlobalConfigModel.AdvBean bean = GsonQuick.toObject(GsonQuick.toJsonFromMap(adv), GlobalConfigModel.AdvBean.class);
        AdvActivity a = bringUp(AdvActivity.class, new Intent(app(), AdvActivity.class)
                .putExtra("guideAd", bean).putExtra("showNewTip", false));
        click(a.findViewById(R.id.adv_iv_img));
        ActionWebViewActivity web = waitFor(ActionWebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").startsWith(page + "?"));
    }

    /** The ad window shows the cached image; a click opens its page in the web view and closes it. */
    @Test
    public void adWindowClickOpensPage() throws Exception {
        GuideAd ad = configAd("");
        String page = server().baseUrl() + "/h5/ad";
        AdWindowActivity w = bringUp(AdWindowActivity.class, new Intent(app(), AdWindowActivity.class)
                .putExtra("url", page).putExtra("img", ad.getString(GuideAd.TGuideAd.img)));
        waitForLoadedImage(w.findViewById(R.id.ad_window_iv_img));
        click(w.findViewById(R.id.ad_window_iv_img));
        ActionWebViewActivity web = waitFor(ActionWebViewActivity.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
        assertTrue(w.isFinishing());
    }

    /** Customer filing (type 1) files the customer on the stand-in and tells the lists (order_filing). */
    @Test
    public void serviceFilesCustomer() throws Exception {
        State.User u = loginWithCustomer("20002");
        List<GlobalNotifier.TNotifyType> told = new ArrayList<>();
        GlobalNotifier.getInstance().subscribe((type, data) -> told.add(type));
        startService(1, 1, "20002", 1);
        waitUntil(() -> told.contains(GlobalNotifier.TNotifyType.order_filing));
        assertEquals(1, ((Number) customer(u, "20002").get("is_filing")).intValue());
    }

    /** Trace filing (type 2) files through the current customer call; a query (type 3) asks for the detail. */
    @Test
    public void serviceTraceFilingAndQuery() throws Exception {
        State.User u = loginWithCustomer("20003");
        startService(2, 0, "20003", 1);
        waitUntil(() -> ((Number) customer(u, "20003").get("is_filing")).intValue() == 1);
        int before = server().log().size();
        startService(3, 0, "20003", 0);
        waitUntil(() -> server().log().subList(before, server().log().size()).stream()
                .anyMatch(l -> l.contains("/xdq/customer/order_detail")));
    }

    private void startService(int type, int filingType, String id, int isSet) {
        Intent it = new Intent(app(), CustomerService.class).putExtra("type", type).putExtra("filingType", filingType)
                .putExtra("id", id).putExtra("isSet", isSet);
        Robolectric.buildService(CustomerService.class, it).create().startCommand(0, 1);
    }

    /** A new user signed in with this order grabbed (as a grab leaves it on the stand-in). */
    @SuppressWarnings("unchecked")
    private State.User loginWithCustomer(String oid) throws Exception {
        String mobile = String.format("1371001%04d", ++sSeq);
        login(mobile);
        State.User u = server().state().usersByMobile.get(mobile);
        List<Map<String, Object>> customers = (List<Map<String, Object>>) u.store.computeIfAbsent("customers",
                k -> java.util.Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
        for (Object o : server().state().<List<Object>>data("orders.json")) {
            Map<String, Object> order = (Map<String, Object>) o;
            if (oid.equals(order.get("oid"))) {
                order.put("is_filing", 0);
                customers.add(order);
                server().state().store.put("taken:" + oid, u.xid);
            }
        }
        return u;
    }
}
