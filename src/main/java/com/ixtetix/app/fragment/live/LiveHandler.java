package com.ixtetix.app.fragment.live;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtetix.app.adapter.live.LiveCommentAdapter;
import com.ixtetix.app.bean.live.LiveComment;

import java.util.ArrayList;

/**
 * The live room's UI messages (what = the codes LiveFragmentEx posts): 3 online count, 4 a new
 * comment, 5 a gift (each the message's obj), 6 the heartbeat (a pong every
 * heartbeatIntervalMs while connected), 7 the comment cooldown (commentCooldownLeft counts the 5 seconds
 * down; no new comment until it is 0).
 */
public class LiveHandler extends Handler {
    private static final int KCooldownSeconds = 5;

    // the anchor's live page: AnchorLiveFragment's TYPE_START_LIVE, TYPE_UPDATE_LIVE, CODE_RETRY
    /** One second of the broadcast's countdown (timeText); at 0 the broadcast is ended on the server. */
    static final int KCountdown = 1;
    /** Booked but not begun: checked each second until the booked start, then the start dialog. */
    static final int KWaitBooking = 2;
    /** Push again after trouble (the poor-network dialog's 再等等). */
    static final int KRetry = 1001;

    private final LiveFragmentEx mFragment;

    public LiveHandler(LiveFragmentEx fragment) {
        super(Looper.getMainLooper());
        mFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        LiveFragmentEx f = mFragment;
        LiveComment comment = (LiveComment) msg.obj;
        switch (msg.what) {
            case 3:
                if (f.popularityView != null) {
                    f.popularityView.setText(f.popularityLabel + f.popularityValue);
                }
                break;
            case 4:
                if (comment == null || f.commentList == null) {
                    break;
                }
                if (f.commentAdapter == null) {
                    f.comments = new ArrayList<>();
                    f.commentAdapter = new LiveCommentAdapter();
                    f.commentAdapter.setData(f.comments);
                    f.commentList.setAdapter(f.commentAdapter);
                }
                f.comments.add(comment);
                f.commentAdapter.notifyDataSetChanged();
                f.commentList.setSelection(f.comments.size() - 1);
                break;
            case 5:
                if (f.giftLayout != null && comment != null) {
                    f.giftLayout.addItem(comment);
                }
                break;
            case 6:
                if (f.connected && f.webSocketClient != null) {
                    f.webSocketClient.send(f.pongMessage);
                }
                sendEmptyMessageDelayed(f.msgHeartbeat, f.heartbeatIntervalMs);
                break;
            case 7:
                // arg1 0: a comment was just sent; else the seconds left + 1
                int left = msg.arg1 == 0 ? KCooldownSeconds : msg.arg1 - 1;
                f.commentCooldownLeft = left;
                if (left > 0) {
                    sendMessageDelayed(obtainMessage(f.msgCommentCooldown, left, 0), 1000);
                }
                break;
            case KCountdown:
            case KWaitBooking:
            case KRetry:
                if (f instanceof AnchorLiveFragment) {
                    handleAnchorMessage((AnchorLiveFragment) f, msg.what);
                }
                break;
            default:
                break;
        }
    }

    private void handleAnchorMessage(AnchorLiveFragment f, int what) {
        if (what == KRetry) {
            f.updateCountdown();
        } else if (what == KWaitBooking) {
            if (System.currentTimeMillis() / 1000 >= f.startTime) {
                f.showStartLiveDialog();
            } else {
                sendEmptyMessageDelayed(KWaitBooking, 1000);
            }
        } else if (!f.isStopping) {
            long s = Math.max(f.countdownSeconds, 0);
            f.countdownText = String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
            f.timeText.setText(f.countdownText);
            if (s == 5 * 60) {
                f.showToast(f.stopWithinFiveMinutesMessage);
            } else if (s == 60) {
                f.showToast(f.stopWithinOneMinuteMessage);
            } else if (s == 10) {
                f.showToast(f.stopSoonMessage);
            }
            if (s == 0) {
                // the booked time is over: the broadcast becomes a replay (update) and the anchor is told
                f.showToast(f.stopNowMessage);
                f.isStopping = true;
                f.requestType = f.REQUEST_UPDATE;
                f.getDataFromNet();
                f.showLiveEndedDialog();
            } else {
                f.countdownSeconds = s - 1;
                sendEmptyMessageDelayed(KCountdown, 1000);
            }
        }
    }
}
