/*
 * Tests the password reset reached from the login screen, and one message-center switch, against
 * the server's user records. openFindPassword takes the reset screen up to the point where a code
 * has been sent and both passwords are typed. Each test then types a code and confirms, and checks
 * the toast and the stored password hash. The switch test follows the Me tab's bell to the
 * settings page and waits for the server to record the new value.
 */
package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.message.MsgCenterSetupActivity;
import com.ixtetix.app.activity.user.FindPwdActivity;
import com.ixtetix.app.activity.user.LoginActivity;

import lib.hd.view.ToggleButton;
import org.junit.Test;

import stubs.server.State;

/** Find password by SMS code (from the login screen), and the message switches. */
public class AccountTest extends UserTestBase {

    /** Login screen, "forgot password": asks a code for the user's mobile and types the new password twice. */
    private FindPwdActivity openFindPassword(State.User u, String pwd) throws Exception {
        // The forget-password link is reached only after login_tv_change_login switches the login
        // mode; the isShown check stops the test there if the link is hidden.
        LoginActivity login = toLogin();
        click(login, R.id.login_tv_change_login);
        assertTrue(login.findViewById(R.id.login_forget_passwd).isShown());
        click(login, R.id.login_forget_passwd);
        FindPwdActivity a = waitFor(FindPwdActivity.class);
        type(a, R.id.user_find_pwd_et_phone, u.mobile);
        // Tapping the captcha count-down asks for a code, and the wait ends once the server holds
        // a code for this mobile. The captcha field itself is left for the caller to fill.
        click(a, R.id.user_find_pwd_dv_captcha);
        waitUntil(() -> server().lastSmsCode(u.mobile) != null);
        type(a, R.id.user_find_pwd_et_password, pwd);
        type(a, R.id.user_find_pwd_et_submit_password, pwd);
        return a;
    }

    @Test
    public void setsThePasswordWithTheSmsCode() throws Exception {
        State.User u = server().state().newUser(newMobile());
        FindPwdActivity a = openFindPassword(u, "secret88");
        type(a, R.id.user_find_pwd_ev_captcha, server().lastSmsCode(u.mobile));
        click(a, R.id.user_find_pwd_tv_confirm);
        awaitToast("新密码设置成功");
        assertTrue(a.isFinishing());
        // The server's hash of "secret88" for this user must now be the stored one.
        assertEquals(server().state().passwordHash(u, "secret88"), u.pwdHash);
    }

    /** The screen made anew while the user reads the SMS (another app in front) still resets the password. */
    @Test
    public void setsThePasswordAfterTheScreenIsMadeAnew() throws Exception {
        State.User u = server().state().newUser(newMobile());
        openFindPassword(u, "secret88");
        // The top entry of stack is recreated and the new FindPwdActivity taken, so the code and
        // the confirm tap go to an instance that did not itself ask for the code.
        FindPwdActivity a = (FindPwdActivity) stack.get(stack.size() - 1).recreate().get();
        type(a, R.id.user_find_pwd_ev_captcha, server().lastSmsCode(u.mobile));
        click(a, R.id.user_find_pwd_tv_confirm);
        awaitToast("新密码设置成功");
        assertEquals(server().state().passwordHash(u, "secret88"), u.pwdHash);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        State.User u = server().state().newUser(newMobile());
        String before = u.pwdHash;
        FindPwdActivity a = openFindPassword(u, "secret88");
        // Types any code other than the real one: "000000", unless that happens to be the code
        // sent, in which case "111111".
        type(a, R.id.user_find_pwd_ev_captcha, "000000".equals(server().lastSmsCode(u.mobile)) ? "111111" : "000000");
        click(a, R.id.user_find_pwd_tv_confirm);
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
        // The screen stays open and the stored hash is unchanged.
        assertEquals(before, u.pwdHash);
    }

    @Test
    public void switchingActivityNewsOnIsStoredByTheServer() throws Exception {
        // The user starts with is_activity_news 0, so the switch must start off.
        State.User u = loginNew(user -> user.profile.put("is_activity_news", 0));
        View bell = meTab().getView().findViewById(R.id.home_title_view_red_point);
        // The red-point view's parent is what gets tapped to reach the message center.
        click((View) bell.getParent());
        clickText(waitFor(MessageCenterActivity.class), "设置");
        MsgCenterSetupActivity a = waitFor(MsgCenterSetupActivity.class);
        ToggleButton active = a.findViewById(R.id.msg_center_setup_tb_active);
        assertFalse(active.isToggle());
        active.performClick();
        // Integer.valueOf(1).equals also copes with a missing key or another number type: the wait
        // simply continues instead of throwing.
        waitUntil(() -> Integer.valueOf(1).equals(u.profile.get("is_activity_news")));
    }
}
