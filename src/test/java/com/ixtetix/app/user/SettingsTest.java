/*
 * Exercises the settings screen reached from the Me tab: logout, a session the server no longer
 * ties to a user, About with its update check, feedback with a picture and its record list, and
 * the business cooperation page. Each test signs in a new user first; dialogs are found through
 * Robolectric's latest-dialog shadow, and server-side effects are read from its state (sessions,
 * the user's store, uploads).
 */
package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.setup.AboutActivity;
import com.ixtetix.app.activity.setup.FeedBackListActivity;
import com.ixtetix.app.activity.setup.NewFeedbackActivity;
import com.ixtetix.app.activity.setup.SetupActivity;
import com.ixtetix.app.activity.setup.SetupMarketActivity;
import com.ixtetix.app.activity.user.LoginActivity;
import com.ixtetix.app.sp.SpUser;

import java.util.List;
import java.util.Map;

import lib.hd.oauth.SpOauth;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/** Settings (Me, 设置): logout, About, feedback with a picture and its records; and a session the server signed out (-6). */
public class SettingsTest extends UserTestBase {

    /**
     * openMeEntry throws an AssertionError when the Me grid has no 设置 entry.
     */
    private SetupActivity openSettings() throws Exception {
        openMeEntry("设置");
        return waitFor(SetupActivity.class);
    }

    /**
     * Polls until the latest dialog is showing and its global_dialog_tv_content contains the text;
     * no dialog, or a closed one, counts as not yet.
     */
    private Dialog dialogShowing(String text) throws Exception {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView content = d == null || !d.isShowing() ? null : d.findViewById(R.id.global_dialog_tv_content);
            return content != null && content.getText().toString().contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndOpensLogin() throws Exception {
        loginNew();
        SetupActivity setup = openSettings();
        // The token is read before logout so the test can check afterwards that the server dropped
        // that exact session.
        String token = SpOauth.getInstance().getToken();
        click(setup, R.id.setup_tv_logout);
        click(dialogShowing("确定退出当前账号吗？").findViewById(R.id.global_dialog_tv_right));
        waitFor(LoginActivity.class);
        assertEquals("您当前账号已经退出，请重新登录", lastToast());
        assertFalse(SpUser.getInstance().userIsLogin());
        assertFalse(server().state().sessions.containsKey(token));
        // After logout the app holds a different token, and the server has a session for it.
        String fresh = SpOauth.getInstance().getToken();
        assertNotEquals(token, fresh);
        assertTrue(server().state().sessions.containsKey(fresh));
    }

    /** result_code -6 (the server holds the session but no longer as signed in): logged out to the login screen. */
    @Test
    public void aSessionSignedOutByTheServerLogsOut() throws Exception {
        State.User u = loginNew();
        // Clearing the user from every session of this user keeps the tokens known to the server
        // but no longer signed in, which is the case the test's comment calls result_code -6.
        for (State.Session s : server().state().sessions.values()) {
            if (s.user == u) {
                s.user = null;
            }
        }
        // Tapping the Me tab makes a request on the detached session, and its reply sends the app
        // to the login screen.
        click(waitFor(MainActivity.class).findViewById(R.id.main_ll_tab_me));
        waitFor(LoginActivity.class);
        assertFalse(SpUser.getInstance().userIsLogin());
    }

    @Test
    public void aboutShowsTheVersionAndFindsNoNewerOne() throws Exception {
        loginNew();
        click(openSettings(), R.id.setup_layout_about);
        AboutActivity about = waitFor(AboutActivity.class);
        // The expected text is built from the installed package's versionName, so a versionName of
        // 1.2.0 must show as V1.2.0.
        String name = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertEquals("V" + name, ((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
        click(about, R.id.about_layout_update);
        awaitToast("已经是最新版本");
    }

    @Test
    public void feedbackWithAPictureIsSentAndListedInItsRecords() throws Exception {
        State.User u = loginNew();
        click(openSettings(), R.id.setup_layout_feedback);
        NewFeedbackActivity fb = waitFor(NewFeedbackActivity.class);
        type(fb, R.id.feed_back_et_content, "抢单页面加载慢");
        // The user's own mobile is typed as the contact phone so the stored record can be matched
        // against it.
        type(fb, R.id.feed_back_et_phone, u.mobile);
        picked(fb, R.id.add_image, "feedback.jpg");
        click(fb, R.id.feedback_submit_btn);
        // Waiting for the thank-you dialog means the server has handled the submit before its
        // store is read.
        dialogShowing("感谢您的反馈");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> stored = (List<Map<String, Object>>) u.store.get("feedback");
        assertEquals("抢单页面加载慢", stored.get(0).get("content"));
        assertEquals(u.mobile, stored.get(0).get("phone"));
        // the picture went up first, and the feedback carries its address
        String img = String.valueOf(stored.get(0).get("feedback_img1"));
        // The last path part of the picture's address names the upload key, so an address ending
        // in /upload/a.jpg must have upload:a.jpg in the server's store.
        assertTrue(img, img.contains("/upload/") && server().state().store.containsKey("upload:" + img.substring(img.lastIndexOf('/') + 1)));

        // 记录 is tapped on the feedback screen, which is still open, and opens the list of records
        // sent.
        clickText(fb, "记录");
        FeedBackListActivity list = waitFor(FeedBackListActivity.class);
        waitUntil(() -> texts(list).contains("抢单页面加载慢"));
    }

    /** Business cooperation: the page's sections with their rows, as the server serves them. */
    @Test
    public void businessCooperationShowsItsSections() throws Exception {
        loginNew();
        click(openSettings(), R.id.setup_layout_market);
        SetupMarketActivity market = waitFor(SetupMarketActivity.class);
        waitUntil(() -> texts(market).contains("媒体合作"));
        List<String> t = texts(market);
        // The section titles and contact rows are checked as the server serves them.
        assertTrue(t.toString(), t.contains("商务合作") && t.contains("400-000-0000") && t.contains("media@app.example"));
    }
}
