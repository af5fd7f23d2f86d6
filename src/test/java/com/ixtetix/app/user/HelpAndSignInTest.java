/*
 * Drives the help centre, the question search and the daily sign-in the way a user would: each
 * test first signs in a fresh user with loginNew, then opens screens by tapping entries or
 * bringing them up with an intent, and waits for each screen or text before the next tap, because
 * screens and replies arrive asynchronously. Checks cover both what the screen shows (texts,
 * toasts, view contents) and what the server recorded (its store, the user's profile, its request
 * log), so each test proves the full round trip.
 */
package com.ixtetix.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.SignInActivity;
import com.ixtetix.app.activity.faqs.FAQDetailActivity;
import com.ixtetix.app.activity.faqs.SearchFAQsActivity;
import com.ixtetix.app.activity.faqs.SearchResultActivity;
import com.ixtetix.app.activity.helpCenter.HelpCenterActivity;
import com.ixtetix.app.activity.helpCenter.HelpCenterDetailPopup;
import com.ixtetix.app.activity.helpCenter.HelpSearchActivity;
import com.ixtetix.app.activity.popup.CheckInSuccessPopup;
import com.ixtetix.app.sp.SpUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/** The help centre with an answer and its vote, the question search with its hot tags, and the daily sign-in. */
public class HelpAndSignInTest extends UserTestBase {

    /**
     * Opens an answer from the help list, votes it useful, checks that the server counted one vote
     * under a key built from the answer's id, then reopens the same answer and shows that a second
     * vote from this user is refused.
     */
    @Test
    public void anAnswerIsShownAndVotedUsefulOnce() throws Exception {
        loginNew();
        openMeEntry("帮助中心");
        HelpCenterActivity help = waitFor(HelpCenterActivity.class);
        // The list loads after the screen opens; clickText throws an AssertionError when no
        // visible view shows exactly this text, so the wait has to come first.
        waitUntil(() -> texts(help).contains("如何进行实名认证？"));
        clickText(help, "如何进行实名认证？");
        HelpCenterDetailPopup a = waitFor(HelpCenterDetailPopup.class);
        TextView answer = a.findViewById(R.id.popup_help_center_detail_tvContent);
        waitUntil(() -> answer.getText().toString().contains("上传身份证照片"));
        // The id comes from the popup's own intent, so the vote key read below ("votes:" + id +
        // ":1") matches the answer that was voted on.
        String id = a.getIntent().getStringExtra("help_detail_id");
        click(a, R.id.popup_help_center_detail_llUse);
        awaitToast("谢谢您的鼓励,我们会再接再厉哦～");
        // The literal 1 is boxed to an Integer, so this only passes if the stored count is an
        // Integer equal to 1.
        assertEquals(1, server().state().store.get("votes:" + id + ":1"));
        // the same user voting again is refused, and the server's reason shown
        HelpCenterDetailPopup again = bringUp(HelpCenterDetailPopup.class, a.getIntent());
        // Waiting for the answer text means the popup has finished loading before the vote is
        // tapped.
        waitUntil(() -> ((TextView) again.findViewById(R.id.popup_help_center_detail_tvContent)).getText().length() > 0);
        click(again, R.id.popup_help_center_detail_llUse);
        awaitToast("您已评价过");
    }

    /**
     * Tapping 签到 opens the sign-in screen, and a first visit of the day also shows the success
     * popup; the coin count is checked on the server's profile and in the app's cached user model,
     * so the app must have refreshed its local copy.
     */
    @Test
    public void theFirstVisitOfTheDaySignsInAndShowsThePopup() throws Exception {
        State.User u = loginNew();
        clickText(waitFor(MainActivity.class), "签到");
        waitFor(SignInActivity.class);
        CheckInSuccessPopup popup = waitFor(CheckInSuccessPopup.class);
        assertNotNull(popup.getIntent().getSerializableExtra("data"));
        assertEquals(5, u.profile.get("hd_coin"));
        assertEquals(5, SpUser.getInstance().getUserModel().getHd_coin());
    }

    /** A task without a link is claimed on the spot: its coins are added by the server and shown. */
    @Test
    public void aTaskIsClaimedForItsCoins() throws Exception {
        State.User u = loginNew();
        clickText(waitFor(MainActivity.class), "签到");
        SignInActivity sign = waitFor(SignInActivity.class);
        // The success popup covers the sign-in screen, so it is closed and the test waits until
        // the sign-in screen is on top again before tapping 领取.
        click(waitFor(CheckInSuccessPopup.class), R.id.check_in_success_popup_view_close);
        waitUntil(() -> top() == sign);
        clickText(sign, "领取");
        awaitToast("领取成功");
        // The profile value is an Object, so it is compared through Integer.valueOf(15).equals; 15
        // is the 5 coins from signing in plus 10 from the claimed task.
        waitUntil(() -> Integer.valueOf(15).equals(u.profile.get("hd_coin")));
        assertEquals(15, SpUser.getInstance().getUserModel().getHd_coin());
    }

    /** The search filters all questions by the typed words. */
    @Test
    public void theSearchListsTheMatchingQuestions() throws Exception {
        loginNew();
        openMeEntry("帮助中心");
        HelpCenterActivity help = waitFor(HelpCenterActivity.class);
        waitUntil(() -> texts(help).contains("如何进行实名认证？"));
        click(help, R.id.help_center_ll_search);
        HelpSearchActivity search = waitFor(HelpSearchActivity.class);
        // Typing into the field sets its text directly, which is enough for the search screen to
        // react and list its matches.
        type(search, R.id.help_search_et_search, "密码");
        waitUntil(() -> texts(search).contains("忘记密码怎么办？"));
        // Both assertFalse checks make sure the other questions are filtered out, not merely that
        // a match appears.
        assertFalse(texts(search).contains("如何抢单？"));
        assertFalse(texts(search).contains("如何进行实名认证？"));
    }

    /** The question search shows the hot tags; a tag lists its questions, and a question opens with its own tags. */
    @Test
    public void aHotTagLeadsToAQuestionAndItsTags() throws Exception {
        loginNew();
        // The question search is opened straight from an intent with bringUp rather than through a
        // menu entry.
        SearchFAQsActivity search = bringUp(SearchFAQsActivity.class, new Intent(app(), SearchFAQsActivity.class));
        waitUntil(() -> texts(search).contains("逾期利息"));
        clickText(search, "逾期利息");
        SearchResultActivity result = waitFor(SearchResultActivity.class);
        waitUntil(() -> texts(result).contains("信用卡如何逾期"));
        clickText(result, "信用卡如何逾期");
        FAQDetailActivity detail = waitFor(FAQDetailActivity.class);
        waitUntil(() -> texts(detail).contains("逾期第1周"));
        // The asker's name comes from the server's data for this question, shown in its own
        // TextView.
        assertEquals("小王", ((TextView) detail.findViewById(R.id.faqs_detail_tv_question_name)).getText().toString());
    }

    /** An answer the server refuses (its question gone) stays in the input, with the server's reason shown. */
    @Test
    public void aRefusedAnswerStaysInTheInput() throws Exception {
        loginNew();
        // The aid 999999 names a question the server does not have, so the answer sent for it is
        // refused with 问题不存在.
        FAQDetailActivity detail = bringUp(FAQDetailActivity.class, new Intent(app(), FAQDetailActivity.class).putExtra("aid", "999999"));
        type(detail, R.id.faqs_detail_et_send_content, "先查征信");
        click(detail, R.id.faqs_detail_tv_send);
        // The toast is read only once the server log shows the addAnswer request and the latest
        // dialog has closed, so the reply has been handled before lastToast is checked.
        waitUntil(() -> server().log().stream().anyMatch(l -> l.contains("addAnswer")) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("问题不存在", lastToast());
        // The typed text must still be in the input after the refusal.
        assertEquals("先查征信", ((TextView) detail.findViewById(R.id.faqs_detail_et_send_content)).getText().toString());
    }
}
