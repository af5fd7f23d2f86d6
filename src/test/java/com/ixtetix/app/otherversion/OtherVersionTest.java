package com.ixtetix.app.otherversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.action.MedalDialogActivity;
import com.zenbevio.secure.activity.PayActivity;

import org.junit.Test;

/**
 * Other-version screens (the bank payment screen, the medal dialog), started as their callers
 * start them.
 */
public class OtherVersionTest extends AppTestBase {

    private Intent pay(String channel, String type) {
        return new Intent(app(), PayActivity.class).putExtra(PayActivity.KPayData, "{'pay_channel':'" + channel
                + "','type':'" + type + "','url':'http://127.0.0.1/pay','params':{'tranData':'t','merSignMsg':'s'}}");
    }

    private static String retCode(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra(PayActivity.KRetCode);
    }

    /** The secure-pay SDK loads the ICBC service by name; with no ICBC app the payment ends in WAP (unpaid). */
    @Test
    public void icbcPaymentHandsOffAndComesBackUnpaid() {
        Activity a = bringUp(PayActivity.class, pay("Icbc", "3"));
        assertTrue(!a.isFinishing());
        stack.get(0).pause().resume();
        assertTrue(a.isFinishing());
        assertEquals("LE0002", retCode(a));
    }

    /** Channel rules shared by both banks: "1" is unsupported, no type is a failure, unknown channel too. */
    @Test
    public void bankChannelRules() {
        assertEquals("LE1022", retCode(bringUp(PayActivity.class, pay("Cmb", "1"))));
        assertEquals("9999", retCode(bringUp(PayActivity.class, pay("Icbc", ""))));
        assertEquals("9999", retCode(bringUp(PayActivity.class, pay("Nobank", "0"))));
        // CMB's own app is never there: "3" falls back to the bank's web form, and no result yet.
        Activity cmb = bringUp(PayActivity.class, pay("Cmb", "3"));
        stack.get(stack.size() - 1).pause().resume();
        assertTrue(!cmb.isFinishing());
    }

    /** The medal dialog shows what its caller passes; ids 3 and 4 use the special layout; confirm closes it. */
    @Test
    public void medalDialogShowsTheMedal() throws Exception {
        Intent i = new Intent(app(), MedalDialogActivity.class).putExtra("id", 3).putExtra("medal_name", "认证达人")
                .putExtra("next_coin", "+20").putExtra("next_str", "再签到7天");
        Activity a = bringUp(MedalDialogActivity.class, i);
        assertTrue(texts(a).contains("认证达人"));
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.activity_dialog_layout_special).getVisibility());
        click(a.findViewById(R.id.activity_medal_dialog_confim_special));
        assertTrue(a.isFinishing());
    }
}
