/*
 * Drives the app's live-streaming screens under Robolectric against the test server and checks
 * each step both on screen and in the server's live_videos records. A user logs in, the square
 * fragment is attached to MainActivity, and helpers click through the anchor's apply form, the
 * status and booking dialogs and the start dialog, then wait on the anchor's own video record to
 * change state. Activities are found through the base class's activity stack and dialogs through
 * the latest shadow dialog. Both are polled with waitUntil because screens and server answers
 * arrive asynchronously. Each test first clears App's cached user, so nothing from an earlier
 * test's sign-in leaks in.
 */
package com.ixtetix.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.MainActivity;
import com.ixtetix.app.activity.live.AnchorLiveVPActivity;
import com.ixtetix.app.activity.live.LivePlayerActivity;
import com.ixtetix.app.activity.live.NewPlayerActivity;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;
import com.ixtetix.app.bean.live.LiveComment.TLiveComment;
import com.ixtetix.app.fragment.live.LivePlayerFragment;
import com.ixtetix.app.fragment.main.InteractSquareFragment;
import com.ixtetix.app.sp.SpConfig;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * Live streaming on the stand-in: the square (InteractSquareFragment, hosted as a tab
 * page would host it), the anchor's apply / start / end, the live room's comment socket and the
 * replay with its timed comments.
 */
public class LiveTest extends AppTestBase {

    /**
     * A new test is a new process: App keeps the signed-in old User in a static that the tests'
     * shared sandbox would carry over from an earlier test's account (SingletonUtil.freeAll does
     * not reach it).
     */
    @Before
    public void forgetCachedUser() throws Exception {
        // The field is private and static, so it is opened by reflection and written with a null
        // target.
        java.lang.reflect.Field f = App.class.getDeclaredField("sUser");
        f.setAccessible(true);
        f.set(null, null);
    }

    private InteractSquareFragment square(MainActivity main) throws Exception {
        InteractSquareFragment f = new InteractSquareFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        // String.valueOf turns a still-missing value into "null", which fails the check, so the
        // poll keeps waiting instead of throwing.
        waitUntil(() -> String.valueOf(SpConfig.getInstance().getString("websocket_address")).startsWith("ws://"));
        return f;
    }

    /** The newest activity of this class still running (the app may have put a popup above it). */
    private <A> A newest(Class<A> clz) {
        // Walks from the top of the stack down and skips finishing activities. After goLive's
        // first anchor screen closes, this therefore finds the second one. It returns null when
        // none matches, and callers wait on that.
        for (int i = stack.size() - 1; i >= 0; i--) {
            // A cleared reference gives null, which fails isInstance, so isFinishing is never
            // called on it.
            if (clz.isInstance(stack.get(i).get()) && !stack.get(i).get().isFinishing()) {
                return clz.cast(stack.get(i).get());
            }
        }
        return null;
    }

    private static Dialog dialog() {
        // The shadow keeps the last dialog even after it is dismissed, so only a showing one
        // counts.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private Dialog dialogWith(int viewId) throws Exception {
        // The view id tells which of the flow's successive dialogs the caller expects. A showing
        // dialog without that view keeps the wait going.
        waitUntil(() -> dialog() != null && dialog().findViewById(viewId) != null);
        return dialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Map<String, Object> ownVideo(String mobile) {
        // Maps the mobile to the user's xid, then scans every stored video. The last one whose
        // zhubo_id matches wins, and null means the user has none.
        State st = server().state();
        String xid = st.usersByMobile.get(mobile).xid;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> all = (List<Map<String, Object>>) st.store.get("live_videos");
        Map<String, Object> mine = null;
        for (Map<String, Object> v : all) {
            if (xid.equals(v.get("zhubo_id"))) {
                mine = v;
            }
        }
        return mine;
    }

    /** The square's start button, the status dialog's 申请直播, the form; returns the anchor screen. */
    private AnchorLiveVPActivity apply(InteractSquareFragment sq, String intro) throws Exception {
        click(sq.getView().findViewById(R.id.interactive_square_iv_start));
        waitUntil(() -> newest(AnchorLiveVPActivity.class) != null);
        AnchorLiveVPActivity anchor = newest(AnchorLiveVPActivity.class);
        Dialog status = dialogWith(R.id.live_status_dialog_tv_button);
        click(status.findViewById(R.id.live_status_dialog_tv_button));
        waitUntil(() -> anchor.findViewById(R.id.apply_live_step2_btn) != null);
        ((EditText) anchor.findViewById(R.id.apply_live_step2_et_content)).setText(intro);
        ((EditText) anchor.findViewById(R.id.apply_live_step2_et_phone)).setText("13800001111");
        // The first submit has no speciality chosen and must be refused with a toast. The
        // assertion runs without waiting, so that check happens before any request.
        click(anchor.findViewById(R.id.apply_live_step2_btn));
        assertEquals("请选择您的擅长吧", lastToast());
        // Choosing speciality 1 is what later shows up as the video's vtitle "房贷".
        click(anchor.findViewById(R.id.apply_live_step2_tv_speciality1));
        click(anchor.findViewById(R.id.apply_live_step2_btn));
        return anchor;
    }

    /** Applies, leaves, comes back at the booked time and starts the broadcast. */
    private AnchorLiveVPActivity goLive(InteractSquareFragment sq, String mobile) throws Exception {
        AnchorLiveVPActivity first = apply(sq, "十年房贷经验");
        Dialog sent = dialogWith(R.id.live_dialog_tv_left);
        assertEquals("认证提交成功，请等待客服审核", text(sent, R.id.live_dialog_title_content1));
        click(sent.findViewById(R.id.live_dialog_tv_left)); // 返回广场
        // Waiting for the first anchor screen to finish makes the next newest() lookup return the
        // second screen.
        waitUntil(first::isFinishing);

        click(sq.getView().findViewById(R.id.interactive_square_iv_start));
        waitUntil(() -> newest(AnchorLiveVPActivity.class) != null);
        AnchorLiveVPActivity anchor = newest(AnchorLiveVPActivity.class);
        // On the second visit the booked application shows a confirm dialog instead of the apply
        // form.
        Dialog booked = dialogWith(R.id.live_confirm_dialog_tv_button);
        assertEquals("开始直播", text(booked, R.id.live_confirm_dialog_tv_button));
        click(booked.findViewById(R.id.live_confirm_dialog_tv_button));
        Dialog start = dialogWith(R.id.live_dialog_title_content1);
        assertEquals("已到约定直播时间,请开启直播", text(start, R.id.live_dialog_title_content1));
        click(start.findViewById(R.id.live_dialog_tv_left)); // 开启直播
        // The server marks the video "live" only after the start dialog is confirmed.
        waitUntil(() -> "live".equals(ownVideo(mobile).get("state")));
        return anchor;
    }

    @Test
    public void anchorAppliesStartsAndTheSquareShowsTheBroadcast() throws Exception {
        String mobile = "13800160001";
        InteractSquareFragment sq = square(login(mobile));
        AnchorLiveVPActivity anchor = goLive(sq, mobile);
        // sinfo holds the introduction typed in the form, and vtitle holds the chosen speciality.
        assertEquals("十年房贷经验", ownVideo(mobile).get("sinfo"));
        assertEquals("房贷", ownVideo(mobile).get("vtitle"));
        // the booked hour counts down on the live page
        waitUntil(() -> text(anchor.getWindow().getDecorView(), R.id.anchor_live_time_tv).matches("0[01]:[0-5]\\d:[0-5]\\d"));
        // HH:MM:SS is zero-padded and fixed-width, so string order equals time order. Above
        // "00:58:00" means the booked hour began counting down less than two minutes ago.
        assertTrue(text(anchor.getWindow().getDecorView(), R.id.anchor_live_time_tv).compareTo("00:58:00") > 0);

        // the square lists the broadcast first, as live
        String videoId = String.valueOf(ownVideo(mobile).get("video_id"));
        // Status 4 marks a live row, as in openRow. The wait also needs this video to be the first
        // row.
        sq.refresh();
        waitUntil(() -> sq.getCount() > 0
                && videoId.equals(((InteractiveSquare) sq.getData().get(0)).getString(TInteractiveSquare.video_id)));
        assertEquals(4, ((InteractiveSquare) sq.getData().get(0)).getInt(TInteractiveSquare.status));

        // closing inside the booked hour asks first: 取消 stays, 退出 leaves
        click(anchor.findViewById(R.id.anchor_live_close_iv));
        Dialog ask = dialogWith(R.id.live_dialog_title_content1);
        assertEquals("您的直播结束时间还没有到，", text(ask, R.id.live_dialog_title_content1));
        click(ask.findViewById(R.id.live_dialog_tv_right));
        // Checked at once: the cancel button closes only the dialog.
        assertFalse(anchor.isFinishing());
        click(anchor.findViewById(R.id.anchor_live_close_iv));
        click(dialogWith(R.id.live_dialog_tv_left).findViewById(R.id.live_dialog_tv_left));
        assertTrue(anchor.isFinishing());
    }

    @Test
    public void applicationNeedsAnIntroductionAndTheServerChecksThePhone() throws Exception {
        InteractSquareFragment sq = square(login("13800160003"));
        click(sq.getView().findViewById(R.id.interactive_square_iv_start));
        waitUntil(() -> newest(AnchorLiveVPActivity.class) != null);
        AnchorLiveVPActivity anchor = newest(AnchorLiveVPActivity.class);
        click(dialogWith(R.id.live_status_dialog_tv_button).findViewById(R.id.live_status_dialog_tv_button));
        waitUntil(() -> anchor.findViewById(R.id.apply_live_step2_btn) != null);
        // An empty form is refused before any field is read. The introduction check comes first.
        click(anchor.findViewById(R.id.apply_live_step2_btn));
        assertEquals("请填写您的自我介绍", lastToast());
        ((EditText) anchor.findViewById(R.id.apply_live_step2_et_content)).setText("车贷");
        // The length counter shows the introduction's character count: "车贷" has two characters, so
        // "2".
        assertEquals("2", text(anchor.getWindow().getDecorView(), R.id.apply_live_step2_tv_length));
        ((EditText) anchor.findViewById(R.id.apply_live_step2_et_phone)).setText("123");
        click(anchor.findViewById(R.id.apply_live_step2_tv_speciality2));
        click(anchor.findViewById(R.id.apply_live_step2_btn));
        waitUntil(() -> "请填写个人简介和联系电话".equals(lastToast()));
        // The refused application leaves no video for this user.
        assertEquals(null, ownVideo("13800160003"));
    }

    /**
     * Matches both id and status, so a video listed once as live and once as replay gives
     * different rows. Returns -1 when neither is listed.
     */
    private static int rowOf(InteractSquareFragment sq, String videoId, int status) {
        for (int i = 0; i < sq.getCount(); i++) {
            InteractiveSquare row = (InteractiveSquare) sq.getData().get(i);
            if (videoId.equals(row.getString(TInteractiveSquare.video_id)) && row.getInt(TInteractiveSquare.status) == status) {
                return i;
            }
        }
        return -1;
    }

    /** Taps this video's row (live 4, replay 1) on mobile data (the non-Wi-Fi question confirmed). */
    private void openRow(InteractSquareFragment sq, String videoId, int status) throws Exception {
        sq.refresh();
        waitUntil(() -> rowOf(sq, videoId, status) >= 0);
        ListView lv = sq.getListView();
        // List positions count header views before the data, so the data index is shifted by the
        // header count. rowOf is called again after the wait.
        lv.performItemClick(null, lv.getHeaderViewsCount() + rowOf(sq, videoId, status), 0);
        Dialog tip = dialogWith(R.id.live_non_wifi_tv_left);
        click(tip.findViewById(R.id.live_non_wifi_tv_left));
    }

    @Test
    public void twoCommentsArrivingTogetherAreBothListed() throws Exception {
        login("13800160005");
        // A hand-built square row with a local rtmp address opens the room without any server
        // video.
        InteractiveSquare row = new InteractiveSquare();
        row.save(TInteractiveSquare.video_id, 1);
        row.save(TInteractiveSquare.zb_url, "rtmp://127.0.0.1/live/1");
        row.save(TInteractiveSquare.name, "主播");
        row.save(TInteractiveSquare.vtitle, "房贷");
        LivePlayerActivity room = bringUp(LivePlayerActivity.class,
                new Intent(app(), LivePlayerActivity.class).putExtra("interactive_square", row));
        LivePlayerFragment f = (LivePlayerFragment) addedFragment(room.getSupportFragmentManager().getFragments(), LivePlayerFragment.class);
        // both frames are handled before the main looper gets to the posted list updates
        f.onMessageReceived("{\"type\":\"say\",\"xdy_id\":\"other\",\"content\":\"一\"}");
        f.onMessageReceived("{\"type\":\"say\",\"xdy_id\":\"other\",\"content\":\"二\"}");
        // Running the main looper now applies both posted list updates, in the order the frames
        // came.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一", f.comments.get(0).getString(TLiveComment.content));
        assertEquals("二", f.comments.get(1).getString(TLiveComment.content));
    }

    @Test
    public void trialBroadcastCommentsGiftsAndItsReplay() throws Exception {
        String mobile = "13800160004";
        InteractSquareFragment sq = square(login(mobile));
        AnchorLiveVPActivity anchor = apply(sq, "信用贷");
        click(dialogWith(R.id.live_dialog_tv_right).findViewById(R.id.live_dialog_tv_right)); // 试用直播
        waitUntil(() -> "live".equals(ownVideo(mobile).get("state")));
        // The trial broadcast's timer starts at two minutes.
        waitUntil(() -> "00:02:00".equals(text(anchor.getWindow().getDecorView(), R.id.anchor_live_time_tv)));

        // a viewer in the live room
        String videoId = String.valueOf(ownVideo(mobile).get("video_id"));
        openRow(sq, videoId, 4);
        waitUntil(() -> newest(LivePlayerActivity.class) != null);
        LivePlayerActivity room = newest(LivePlayerActivity.class);
        View page = room.getWindow().getDecorView();
        // the socket's login answer gives the room's head count
        waitUntil(() -> text(page, R.id.liveplayer_tv_client_count).startsWith("当前人气："));

        click(page.findViewById(R.id.liveplayer_tv_show_comment));
        ((EditText) page.findViewById(R.id.liveplayer_et_content)).setText("请问利率多少");
        click(page.findViewById(R.id.live_tv_send_comment));
        // The comment is listed in the room at once, before the server has stored it.
        assertTrue(texts(room).contains("请问利率多少"));
        waitUntil(() -> ((List<?>) ownVideo(mobile).get("comments")).size() == 1);
        // The stored name "用户0004" matches the last four digits of this test's mobile.
        assertEquals("用户0004", ((Map<?, ?>) ((List<?>) ownVideo(mobile).get("comments")).get(0)).get("name"));
        // a second comment within five seconds is refused
        ((EditText) page.findViewById(R.id.liveplayer_et_content)).setText("再问一次");
        click(page.findViewById(R.id.live_tv_send_comment));
        // The interval refusal is asserted without waiting, so it comes right after the click.
        assertEquals("两次评论时间间隔不能少于5秒", lastToast());

        // a gift once a day
        click(page.findViewById(R.id.liveplayer_iv_gift));
        click(page.findViewById(R.id.live_tv_send_gift));
        // Sending with no gift selected is refused.
        assertEquals("您还没有选择礼物", lastToast());
        click(page.findViewById(R.id.liveplayer_layout_gift1));
        click(page.findViewById(R.id.live_tv_send_gift));
        click(page.findViewById(R.id.liveplayer_iv_gift));
        click(page.findViewById(R.id.liveplayer_layout_gift1));
        // The second pick of the same gift is refused at the moment of picking, not at send.
        assertEquals("一种礼物一天只能送一次", lastToast());

        // leaving asks first
        click(page.findViewById(R.id.liveplayer_iv_close));
        click(dialogWith(R.id.live_exit_dialog_tv_left).findViewById(R.id.live_exit_dialog_tv_left));
        assertTrue(room.isFinishing());


        // two minutes on, the trial ends on the server and the anchor is told
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        waitUntil(() -> "replay".equals(ownVideo(mobile).get("state")));
        Dialog ended = dialogWith(R.id.live_dialog_title_content1);
        assertEquals("直播已结束，请重新申请。", text(ended, R.id.live_dialog_title_content1));
        // The left button of the ended dialog closes the anchor screen.
        click(ended.findViewById(R.id.live_dialog_tv_left));
        assertTrue(anchor.isFinishing());

        // the replay plays with the comment at the second it was said, then its end panel
        openRow(sq, videoId, 1);
        waitUntil(() -> newest(NewPlayerActivity.class) != null);
        NewPlayerActivity replay = newest(NewPlayerActivity.class);
        // Either sign shows the replay has loaded: the view count "2人看过" or a comments request in
        // the server log.
        waitUntil(() -> "2人看过".equals(text(replay.getWindow().getDecorView(), R.id.mediaplayer_tv_vpopu))
                || server().log().stream().anyMatch(l -> l.contains("bapi/Live/getComments")));
        step();
        // the replay's clock ticks each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The comment stored at the trial's second shows up as the replay clock passes it.
        waitUntil(() -> texts(replay).contains("请问利率多少"));
        waitUntil(() -> replay.findViewById(R.id.mediaplayer_layout_end).getVisibility() == View.VISIBLE);
    }
}
