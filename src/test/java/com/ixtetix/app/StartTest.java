package com.ixtetix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.NewTipActivity;
import com.ixtetix.app.activity.action.MyCoinActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.fragment.customer.order.CustomerOrderMainFragment;
import com.ixtetix.app.fragment.main.GrabOrderListFragment;
import com.ixtetix.app.fragment.main.HomePageFragment;
import com.ixtetix.app.fragment.main.MeFragment;
import com.ixtetix.app.sp.SpConfig;
import com.ixtetix.app.sp.SpUser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.hd.oauth.SpOauth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;
import stubs.server.State;

/**
 * The start: splash (permissions, device registration, config), the guide on a first run, login
 * (SMS code, which registers a new user; password; the agreement tick) and the main screen's four
 * tabs, against the server stand-in.
 */
public class StartTest extends AppTestBase {

    private static int sNextMobile;

    /** A mobile number no other test used. */
    private static synchronized String newMobile() {
        return "1390000" + String.format("%04d", ++sNextMobile);
    }

    /** First run: the guide, and from its last page the login screen. */
    @Test
    public void firstRunShowsGuideThenLogin() throws Exception {
        launch();
        NewTipActivity tip = waitFor(NewTipActivity.class);
        assertFalse(SpConfig.getInstance().getBoolean("key_show_new_tip_3.4.0", true));
        assertFalse(SpOauth.getInstance().getToken().isEmpty());
        click(guideButton(tip));
        waitFor(LoginActivity.class);
    }

    /** The guide left for another app and come back to is still there; it closes for the next screen. */
    @Test
    public void guideStaysWhenLeftAndResumed() throws Exception {
        launch();
        NewTipActivity tip = waitFor(NewTipActivity.class);
        ActivityController<? extends Activity> c = stack.stream().filter(x -> x.get() == tip).findFirst().get();
        c.pause().stop();
        c.restart().start().resume();
        assertFalse(tip.isFinishing());
        click(guideButton(tip));
        waitFor(LoginActivity.class);
        assertTrue(tip.isFinishing());
    }

    /** SMS code login with the code the stand-in sent registers the number and opens the main screen. */
    @Test
    public void smsCodeLoginRegistersAndOpensMain() throws Exception {
        String mobile = newMobile();
        loginWithCode(toLogin(), mobile);
        MainActivity main = waitFor(MainActivity.class);
        assertTrue(SpUser.getInstance().userIsLogin());
        assertNotNull(server().state().usersByMobile.get(mobile));
        waitUntil(() -> tab(main, HomePageFragment.class) != null);
    }

    /** A start with a logged-in user skips login and brings up the four tabs with their first data. */
    @Test
    public void loggedInStartOpensMainWithFourTabs() throws Exception {
        loginWithCode(toLogin(), newMobile());
        waitFor(MainActivity.class);
        closeScreens();
        stack.clear();

        launch();
        MainActivity main = waitFor(MainActivity.class);
        int[] tabs = {R.id.main_ll_tab_home, R.id.main_ll_tab_robbing, R.id.main_ll_tab_customer, R.id.main_ll_tab_me};
        Class<?>[] frags = {HomePageFragment.class, GrabOrderListFragment.class, CustomerOrderMainFragment.class, MeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Class<?> f = frags[i];
            waitUntil(() -> tab(main, f) != null && tab(main, f).isVisible());
        }
        for (String path : new String[]{"/xdq/homepage/index", "/xdq/order/order_list", "/xdq/customer/order_list", "Mycenter/index"}) {
            waitUntil(() -> server().log().stream().anyMatch(l -> l.contains(path) && (l.contains("-> 200 0 ") || l.contains("-> 200 1000 "))));
        }
    }

    /** Login rules: the phone is checked first, then the agreement tick, then the server's code check. */
    @Test
    public void loginRules() throws Exception {
        LoginActivity login = toLogin();
        EditText phone = login.findViewById(R.id.login_et_phone);
        View agree = login.findViewById(R.id.login_code_iv_agree);
        long logins = server().log().stream().filter(l -> l.contains("login_code")).count();

        phone.setText("12345");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入正确的手机号", lastToast());

        String mobile = newMobile();
        phone.setText(mobile);
        ((EditText) login.findViewById(R.id.login_ev_captcha)).setText("000000");
        if (agree.isSelected()) {
            click(agree);
        }
        click(login.findViewById(R.id.login_btn));
        assertFalse(agree.isSelected());
        assertEquals(logins, server().log().stream().filter(l -> l.contains("login_code")).count());

        click(login.findViewById(R.id.login_dv_captcha));
        waitUntil(() -> server().lastSmsCode(mobile) != null);
        String wrong = server().lastSmsCode(mobile).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.login_ev_captcha)).setText(wrong);
        click(agree);
        click(login.findViewById(R.id.login_btn));
        waitUntil(() -> "验证码错误".equals(lastToast()));
        assertTrue(top() instanceof LoginActivity);
    }

    /**
     * A screen shows one title, readable in the app's title colour: the login screen's changes with
     * the login mode; My coin (from the Me tab) sets no colour of its own.
     */
    @Test
    public void titleShowsOnceAndReadable() throws Exception {
        LoginActivity login = toLogin();
        ViewGroup mid = login.getTitleBar().getLayoutMid();
        click(login.findViewById(R.id.login_tv_change_login));
        assertEquals(1, mid.getChildCount());
        assertEquals("密码登录", ((TextView) mid.getChildAt(0)).getText().toString());
        click(login.findViewById(R.id.login_tv_change_login));
        assertEquals(1, mid.getChildCount());
        assertEquals("快捷登录", ((TextView) mid.getChildAt(0)).getText().toString());

        String mobile = newMobile();
        loginWithCode(login, mobile);
        MainActivity main = waitFor(MainActivity.class);
        click(main.findViewById(R.id.main_ll_tab_me));
        waitUntil(() -> texts(main).contains(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        click(main.findViewById(R.id.me_layout_my_coin));
        TextView title = (TextView) waitFor(MyCoinActivity.class).getTitleBar().getLayoutMid().getChildAt(0);
        assertEquals("我的金币", title.getText().toString());
        assertEquals(255, Color.alpha(title.getCurrentTextColor()));
        assertTrue(title.getTextSize() > 0 && title.getHeight() > 0);
    }

    /** A token the server no longer knows (result_code -1) logs the user out to the login screen. */
    @Test
    public void unknownTokenLogsOut() throws Exception {
        loginWithCode(toLogin(), newMobile());
        MainActivity main = waitFor(MainActivity.class);
        server().state().sessions.clear();
        stack.get(stack.size() - 1).pause().resume();
        waitFor(LoginActivity.class);
        assertFalse(SpUser.getInstance().userIsLogin());
    }

    /** Old API login conflict (rs_code 9023, the user's key changed elsewhere): toast, logout, login screen. */
    @Test
    public void loginConflictLogsOut() throws Exception {
        String mobile = newMobile();
        loginWithCode(toLogin(), mobile);
        MainActivity main = waitFor(MainActivity.class);
        server().state().usersByMobile.get(mobile).ukey = "changed-elsewhere";
        click(main.findViewById(R.id.main_ll_tab_me));
        waitFor(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
    }

    /**
     * The same account signed in on another device: this device's next request ends its session
     * on both APIs (the device registration it sends then answers logged out), so a restart opens
     * the login screen.
     */
    @Test
    public void signInElsewhereEndsThisDevicesSession() throws Exception {
        String mobile = newMobile();
        loginWithCode(toLogin(), mobile);
        MainActivity main = waitFor(MainActivity.class);
        State.User u = server().state().usersByMobile.get(mobile);
        u.pwdHash = server().state().passwordHash(u, "secret123");
        String token = signedPost("/xdq/auth/register_device", "", "").getJSONObject("data").getString("access_token");
        assertEquals(0, signedPost("/xdq/auth/login_pwd", token, "&mobile=" + mobile + "&pwd=secret123").getInt("result_code"));
        long registrations = server().log().stream().filter(l -> l.contains("auth/register_device")).count();

        click(main.findViewById(R.id.main_ll_tab_me));
        waitFor(LoginActivity.class);
        waitUntil(() -> server().log().stream().filter(l -> l.contains("auth/register_device")).count() > registrations);
        for (int i = 0; i < 20; i++) {
            step();
        }
        assertFalse(SpUser.getInstance().userIsLogin());
        closeScreens();
        stack.clear();
        launch();
        waitFor(LoginActivity.class);
        assertTrue(stack.stream().noneMatch(c -> c.get() instanceof MainActivity));
    }

    // --- helpers ---

    /** A new API request from another device (mobile_id "other-device"), signed as the app signs. */
    private static JSONObject signedPost(String path, String token, String form) throws Exception {
        Map<String, String> v = new TreeMap<>(Map.of("app_id", "1", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "noncestr", "n" + System.nanoTime(), "system", "android", "version", "1", "access_token", token, "mobile_id", "other-device"));
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        for (String[] h : new String[][]{{"AppId", "app_id"}, {"Timestamp", "timestamp"}, {"Noncestr", "noncestr"}, {"System", "system"}, {"Version", "version"}}) {
            c.setRequestProperty("X-OAuth-" + h[0], v.get(h[1]));
        }
        c.setRequestProperty("X-OAuth-Signature", StandInServer.newApiSignature(v));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(("access_token=" + token + "&mobile_id=other-device" + form).getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The guide's last page button, after paging to it. */
    private View guideButton(NewTipActivity tip) throws Exception {
        ViewPager vp = tip.findViewById(R.id.activity_viewpager);
        vp.setCurrentItem(vp.getAdapter().getCount() - 1, false);
        step();
        List<View> buttons = new ArrayList<>();
        for (Fragment f : tip.getSupportFragmentManager().getFragments()) {
            View b = f.getView() == null ? null : f.getView().findViewById(R.id.new_tip_now);
            if (b != null && b.getVisibility() == View.VISIBLE) {
                buttons.add(b);
            }
        }
        assertEquals(1, buttons.size());
        return buttons.get(0);
    }

    private static Fragment tab(MainActivity main, Class<?> clz) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (clz.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
