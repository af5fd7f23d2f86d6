package com.ixtetix.app.user;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;

import org.junit.Test;

/** The message centre (Me, bell): rows from the server kept in the SQLite cache; a row's scheme link. */
public class MessageCentreTest extends UserTestBase {

    private MessageCenterActivity openMessageCentre() throws Exception {
        View bell = meTab().getView().findViewById(R.id.home_title_view_red_point);
        click((View) bell.getParent());
        return waitFor(MessageCenterActivity.class);
    }

    /** The stand-in delivers each message once: the second visit shows it from the app's cache. */
    @Test
    public void systemMessagesStayInTheCache() throws Exception {
        loginNew();
        MessageCenterActivity mc = openMessageCentre();
        waitUntil(() -> texts(mc).contains("欢迎使用"));
        mc.finish();
        MessageCenterActivity again = openMessageCentre();
        waitUntil(() -> texts(again).contains("欢迎使用") && texts(again).contains("实名认证提醒"));
    }

    /** A type-2 row carries a scheme link: tapping it opens the screen ActivityUtil routes it to. */
    @Test
    public void aLinkedMessageOpensItsScreen() throws Exception {
        loginNew();
        MessageCenterActivity mc = openMessageCentre();
        waitUntil(() -> texts(mc).contains("实名认证提醒"));
        clickText(mc, "实名认证提醒");
        waitFor(UserReviewPersonalMsgActivity.class);
    }
}
