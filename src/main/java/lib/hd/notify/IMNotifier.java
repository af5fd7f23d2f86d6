/*
 * Delivers instant-messaging events (a TIMNotifyType plus optional data) from any thread to
 * registered listeners, always on the main thread. The single instance keeps a copy-on-write
 * listener list. notify runs listeners directly when called on the main looper; otherwise it posts
 * itself to a main-looper Handler and repeats the check there.
 */
package lib.hd.notify;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 即时通讯(好友, 会话)的通知: 监听者在主线程收到{@link OnIMNotifyListener#onIMNotify(TIMNotifyType, Object)}
 */
public class IMNotifier {

    public enum TIMNotifyType {
        update_unread,
        refresh_contact,
        refresh_remark_name,
        refresh_silently_chat_list,
        refresh_silently_peer_list,
        refresh_after_discovery,
        refresh_chat_list_by_data,
        delete_friend,
        no_disturb,
    }

    public interface OnIMNotifyListener {
        void onIMNotify(TIMNotifyType type, Object data);
    }

    private static IMNotifier mInst = null;

    /**
     * Copy-on-write, so a listener may register or unregister itself inside onIMNotify: the loop
     * in notify walks a snapshot and is not disturbed.
     */
    private final List<OnIMNotifyListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so anything it runs executes on the main thread no matter which
     * thread called notify.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private IMNotifier() {
    }

    public synchronized static IMNotifier inst() {
        if (mInst == null) {
            mInst = new IMNotifier();
        }
        return mInst;
    }

    public void register(OnIMNotifyListener l) {
        // Null and duplicate listeners are ignored, so a listener registered twice is still called
        // once per notify.
        if (l != null && !mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void unregister(OnIMNotifyListener l) {
        mListeners.remove(l);
    }

    public void notify(TIMNotifyType type) {
        notify(type, null);
    }

    public void notify(final TIMNotifyType type, final Object data) {
        // The listener list is read on the main thread. A notify posted from a worker thread
        // therefore reaches the listeners registered when the post runs, not those registered when
        // notify was called.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (OnIMNotifyListener l : mListeners) {
                l.onIMNotify(type, data);
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Calls notify again on the main thread. This time the looper check passes and
                    // the listeners run.
                    IMNotifier.this.notify(type, data);
                }
            });
        }
    }
}
