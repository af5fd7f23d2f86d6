package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.helpCenter.HelpCenterDetailPopup;
import com.ixtetix.app.activity.popup.CheckInSuccessPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.State;

/** An answer of the help centre with its vote, and the daily sign-in. */
public class HelpAndSignInTest extends UserTestBase {

    @Test
    public void anAnswerIsShownAndVotedUsefulOnce() throws Exception {
        login("13800000011");
        Intent in = new Intent().putExtra("help_detail_id", "201");
        HelpCenterDetailPopup a = Robolectric.buildActivity(HelpCenterDetailPopup.class, in).setup().get();
        TextView answer = a.findViewById(R.id.popup_help_center_detail_tvContent);
        await(() -> answer.getText().toString().contains("抢单按钮"));
        click(a, R.id.popup_help_center_detail_llUse);
        awaitToast("谢谢您的鼓励,我们会再接再厉哦～");
        assertEquals(1, server().state().store.get("votes:201:1"));
        // the same user voting again is refused, and the server's reason shown
        HelpCenterDetailPopup again = Robolectric.buildActivity(HelpCenterDetailPopup.class, in).setup().get();
        click(again, R.id.popup_help_center_detail_llUse);
        awaitToast("您已评价过");
    }

    @Test
    public void theFirstVisitOfTheDaySignsInAndShowsThePopup() throws Exception {
        State.User u = login("13800000012");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent popup = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckInSuccessPopup.class.getName(), popup.getComponent().getClassName());
        assertNotNull(popup.getSerializableExtra("data"));
        assertEquals(5, u.profile.get("hd_coin"));
        assertEquals(5, com.ixtetix.app.sp.SpUser.getInstance().getUserModel().getHd_coin());
    }
}
