package com.ixtetix.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtetix.app.App;
import com.ixtetix.app.AppTestBase;
import com.ixtetix.app.R;
import com.ixtetix.app.activity.live.MediaPlayerActivity;
import com.ixtetix.app.bean.live.InteractiveSquare;
import com.ixtetix.app.bean.live.InteractiveSquare.TInteractiveSquare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.State;

/**
 * The older replay screen: its streams play in turn on the player stand-in, its
 * comments come from the stand-in's live comments, and closing asks first.
 */
public class MediaPlayerTest extends AppTestBase {

    /** App keeps the signed-in old User in a static that the shared sandbox carries between tests. */
    @Before
    public void forgetCachedUser() throws Exception {
        java.lang.reflect.Field f = App.class.getDeclaredField("sUser");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replayPlaysStreamsInTurnWithCommentsAndAsksBeforeLeaving() throws Exception {
        login("13800170031");
        // a replay the stand-in holds, as an anchor's ended broadcast leaves it (two parts)
        List<Map<String, Object>> videos = (List<Map<String, Object>>) server().state().store
                .computeIfAbsent("live_videos", k -> Collections.synchronizedList(new ArrayList<>()));
        List<Object> comments = new ArrayList<>();
        comments.add(State.obj("xdy_id", "1", "name", "小李", "avatar", "", "content", "请问利率多少", "period", 3, "time", 0));
        videos.add(State.obj("video_id", "931", "zhubo_id", "1", "vtitle", "信用贷", "state", "replay",
                "zb_url", "{host}/live/931a.m3u8,{host}/live/931b.m3u8", "vpopu", 7, "comments", comments));

        InteractiveSquare sq = new InteractiveSquare();
        sq.save(TInteractiveSquare.video_id, 931);
        sq.save(TInteractiveSquare.zhubo_id, 1);
        sq.save(TInteractiveSquare.vtitle, "信用贷");
        sq.save(TInteractiveSquare.name, "王经理");
        sq.save(TInteractiveSquare.vpopu, 7);
        sq.save(TInteractiveSquare.zb_url, "http://127.0.0.1/live/931a.m3u8,http://127.0.0.1/live/931b.m3u8");
        MediaPlayerActivity player = bringUp(MediaPlayerActivity.class,
                new Intent(app(), MediaPlayerActivity.class).putExtra("interactive_square", sq));
        assertTrue(texts(player).contains("7人看过"));

        // the first part plays with its comments; the second follows, then the end panel
        waitUntil(() -> player.findViewById(R.id.mediaplayer_layout_end).getVisibility() == View.VISIBLE);
        waitUntil(() -> player.getCount() == 1);
        assertEquals("即将播放下一个视频", lastToast());
        assertTrue(server().log().stream().anyMatch(l -> l.contains("bapi/Live/getComments")));

        click(player.findViewById(R.id.mediaplayer_iv_close));
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.live_exit_dialog_tv_left));
        assertTrue(player.isFinishing());
    }
}
