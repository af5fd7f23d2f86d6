package com.ixtetix.app.fragment.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtetix.app.adapter.live.LiveCommentAdapter;

import java.util.ArrayList;

/**
 * The live room's UI messages (what = the codes LiveFragmentEx posts): 3 online count, 4 a new
 * comment (latestComment), 5 a gift (latestComment), 6 the heartbeat (a pong every
 * heartbeatIntervalMs while connected), 7 the comment cooldown (missedPongs counts the 5 seconds
 * down; no new comment until it is 0).
 */
public class LiveHandler extends Handler {
    private static final int KCooldownSeconds = 5;

    private final LiveFragmentEx mFragment;

    public LiveHandler(LiveFragmentEx fragment) {
        super(Looper.getMainLooper());
        mFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LiveFragmentEx f = mFragment;
        switch (msg.what) {
            case 3:
                if (f.popularityView != null) {
                    f.popularityView.setText(f.popularityLabel + f.popularityValue);
                }
                break;
            case 4:
                if (f.latestComment == null || f.commentList == null) {
                    break;
                }
                if (f.commentAdapter == null) {
                    f.comments = new ArrayList<>();
                    f.commentAdapter = new LiveCommentAdapter();
                    f.commentAdapter.setData(f.comments);
                    f.commentList.setAdapter(f.commentAdapter);
                }
                f.comments.add(f.latestComment);
                f.commentAdapter.notifyDataSetChanged();
                f.commentList.setSelection(f.comments.size() - 1);
                break;
            case 5:
                if (f.giftLayout != null && f.latestComment != null) {
                    f.giftLayout.addItem(f.latestComment);
                }
                break;
            case 6:
                if (f.connected && f.webSocketClient != null) {
                    f.webSocketClient.send(f.pongMessage);
                }
                sendEmptyMessageDelayed(6, f.heartbeatIntervalMs);
                break;
            case 7:
                // arg1 0: a comment was just sent; else the seconds left + 1
                int left = msg.arg1 == 0 ? KCooldownSeconds : msg.arg1 - 1;
                f.missedPongs = left;
                if (left > 0) {
                    sendMessageDelayed(obtainMessage(7, left, 0), 1000);
                }
                break;
            default:
                break;
        }
    }
}
