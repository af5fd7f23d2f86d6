package com.ixtetix.app.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixtetix.app.model.UserModel;
import com.ixtetix.app.sp.SpUser;
import com.ixtetix.app.utils.GsonQuick;

import java.util.Map;
import java.util.concurrent.Callable;

import lib.hd.oauth.SpOauth;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Json;
import stubs.server.StandInServer;
import stubs.server.State;

/**
 * Shared setup of the user-part tests (until the start part's AppTestBase is there): one stand-in
 * server for the sandbox, the app pointed at it (app.host), a signed-in user, and helpers to wait
 * for the network while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class UserTestBase {
    private static StandInServer sServer;

    static synchronized StandInServer server() throws Exception {
        if (sServer == null) {
            sServer = new StandInServer();
            System.setProperty("app.host", sServer.start());
        }
        return sServer;
    }

    /** A user for mobile, signed in on both APIs the way the login screen stores it. */
    static State.User login(String mobile) throws Exception {
        State st = server().state();
        State.User u = st.usersByMobile.get(mobile);
        if (u == null) {
            u = st.newUser(mobile);
        }
        State.Session ses = st.newSession("", u);
        Map<String, Object> data = Json.copy(u.profile);
        data.put("xid", u.xid);
        data.put("ukey", u.ukey);
        data.put("access_token", ses.token);
        data.put("login", "yes");
        SpUser.getInstance().setUserModel(GsonQuick.toObject(Json.write(data), UserModel.class));
        return u;
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String token() {
        return SpOauth.getInstance().getToken();
    }
}
