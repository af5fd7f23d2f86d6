package com.ixtetix.app.oldorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.WholeCityPromotionActivity;
import com.ixtetix.app.activity.order.OrderSetupActivity;

import org.junit.Test;

import stubs.server.State;

/**
 * Older order screens against the server stand-in, each started the way its Intent
 * names it once the user is signed in.
 */
public class OldOrderScreensTest extends AppTestBase {
    private static int sSeq;
    private String mMobile;

    /** Turning the order-push switch on is stored by the server as the user's is_push. */
    @Test
    public void pushSwitchIsStored() throws Exception {
        login();
        OrderSetupActivity a = bringUp(OrderSetupActivity.class, new Intent());
        ToggleButton sw = a.findViewById(R.id.order_setup_btn_switcher);
        click(sw);
        waitUntil(() -> Integer.valueOf(1).equals(user().profile.get("is_push")));
        assertEquals(true, sw.isChecked());
    }

    /** A promotion is posted once; a second one is refused with the server's message. */
    @Test
    public void promotionPostedOnce() throws Exception {
        login();
        post("专做房贷，欢迎同行合作");
        waitUntil(() -> user().store.containsKey("promotion"));
        assertEquals("专做房贷，欢迎同行合作", ((java.util.Map<?, ?>) user().store.get("promotion")).get("content"));
        post("再来一次");
        waitUntil(() -> "您已经推广过了".equals(lastToast()));
    }

    private void post(String text) throws Exception {
        WholeCityPromotionActivity a = bringUp(WholeCityPromotionActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.activity_promotion_et_content)).setText(text);
        click(a.findViewById(R.id.activity_promotion_tv_submit));
    }

    private State.User user() {
        return server().state().usersByMobile.get(mMobile);
    }

    private void login() throws Exception {
        mMobile = String.format("1371000%04d", ++sSeq);
        assertNotNull(login(mMobile));
    }
}
