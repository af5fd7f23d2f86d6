package com.ixtetix.app.user;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.message.MessageCenterActivity;
import com.ixtetix.app.activity.user.newReview.UserReviewPersonalMsgActivity;

import java.util.List;
import java.util.stream.Collectors;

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

    /** Rows show the readable time the server sends (yyyy-MM-dd HH:mm), newest first. */
    @Test
    public void rowsShowReadableTimesNewestFirst() throws Exception {
        loginNew();
        MessageCenterActivity mc = openMessageCentre();
        waitUntil(() -> texts(mc).contains("实名认证提醒"));
        List<String> shown = texts(mc);
        List<String> times = shown.stream().filter(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")).collect(Collectors.toList());
        assertTrue(shown.indexOf("欢迎使用") < shown.indexOf("实名认证提醒"));
        // the system rows come first: 欢迎使用 (an hour old), then 实名认证提醒 (five hours)
        assertTrue(times.toString(), times.size() >= 2 && times.get(0).compareTo(times.get(1)) > 0);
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
