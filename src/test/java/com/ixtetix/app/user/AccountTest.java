package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.message.MsgCenterSetupActivity;
import com.ixtetix.app.activity.user.FindPwdActivity;

import lib.hd.view.ToggleButton;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.State;

/** Find / set password by SMS code, and the message switches. */
public class AccountTest extends UserTestBase {

    private FindPwdActivity openFindPwd(String mobile, String pwd) throws Exception {
        server();
        FindPwdActivity a = Robolectric.buildActivity(FindPwdActivity.class, new Intent().putExtra("set_psd", "1")).setup().get();
        type(a, R.id.user_find_pwd_et_phone, mobile);
        click(a, R.id.user_find_pwd_dv_captcha);
        await(() -> server().lastSmsCode(mobile) != null);
        type(a, R.id.user_find_pwd_et_password, pwd);
        type(a, R.id.user_find_pwd_et_submit_password, pwd);
        return a;
    }

    @Test
    public void setsThePasswordWithTheSmsCode() throws Exception {
        State.User u = login("13800000001");
        FindPwdActivity a = openFindPwd(u.mobile, "secret88");
        type(a, R.id.user_find_pwd_ev_captcha, server().lastSmsCode(u.mobile));
        click(a, R.id.user_find_pwd_tv_confirm);
        awaitToast("新密码设置成功");
        assertTrue(a.isFinishing());
        assertEquals(server().state().passwordHash(u, "secret88"), u.pwdHash);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePassword() throws Exception {
        State.User u = login("13800000002");
        FindPwdActivity a = openFindPwd(u.mobile, "secret88");
        type(a, R.id.user_find_pwd_ev_captcha, "000000".equals(server().lastSmsCode(u.mobile)) ? "111111" : "000000");
        click(a, R.id.user_find_pwd_tv_confirm);
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertEquals("", u.pwdHash);
    }

    @Test
    public void switchingActivityNewsOnIsStoredByTheServer() throws Exception {
        State.User u = login("13800000003");
        u.profile.put("is_activity_news", 0);
        login(u.mobile);
        MsgCenterSetupActivity a = Robolectric.buildActivity(MsgCenterSetupActivity.class).setup().get();
        ToggleButton active = a.findViewById(R.id.msg_center_setup_tb_active);
        assertFalse(active.isToggle());
        active.performClick();
        await(() -> Integer.valueOf(1).equals(u.profile.get("is_activity_news")));
    }
}
