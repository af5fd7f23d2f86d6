/*
 * A process-wide event bus: one lazily created instance keeps subscribers in a copy-on-write list
 * and delivers each published type, with optional data, to all of them on the main thread. A
 * publish made on the main thread calls every subscriber before it returns. A publish from another
 * thread posts a repeat of itself to a main-looper Handler, so delivery happens later, in post
 * order. Subscribers stay referenced until unSubscribe removes them.
 */
package lib.hd.notify;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局通知: 订阅者在主线程收到{@link OnGlobalNotifier#onGlobalNotify(TNotifyType, Object)}
 */
public class GlobalNotifier {

    /**
     * Subscribers switch on these constants, so renaming or removing one affects every subscriber
     * that matches it.
     */
    public enum TNotifyType {
        anchor_violation,
        auth_status,
        auto_order_data,
        close,
        finish_guide,
        finish_order_in_time_list,
        finsh_tip_activity,
        hide_red_dot,
        homeOrder,
        import_filing, import_all,
        login_change_data,
        login_conflict,
        main_button_data,
        main_finish,
        main_show_customer,
        ms_filing,
        ms_finish_create_shop,
        ms_finish_product,
        ms_finish_user_edit,
        ms_main_refresh,
        ms_marketing_barcode_refresh,
        ms_refresh,
        order_detail_refresh,
        order_filing,
        order_guide_show_right_fragment,
        order_list_refresh,
        order_red,
        order_track_refresh,
        permisson_Message,
        permisson_mobile,
        push_order_list_refresh,
        red_authstep1,
        red_authstep2,
        red_authstep3,
        red_buycard,
        red_city,
        red_customerdetail,
        red_customerlist,
        red_customerrecord,
        red_customerrecord_add,
        red_customerrecord_remake,
        red_help,
        red_home,
        red_home_sign,
        red_message1,
        red_message2,
        red_my,
        red_orderdetail,
        red_personmessage,
        red_push,
        red_push_fiter,
        red_rob,
        red_rob_fiter,
        red_setup,
        red_setup_about,
        red_setup_business,
        red_setup_feedback,
        red_wallet,
        refresh_feed_back_unread_msg,
        refresh_homepage_banner,
        refresh_interact_square,
        refresh_me_medal,
        refresh_newcomer_task_authentication,
        refresh_newcomer_task_ms,
        refresh_recharge,
        refresh_recharge_finished,
        refresh_user_info,
        save_img,
        select_city,
        show_push_order_red,
        show_red_dot,
        show_title_red,
        signed,
        tab_robbing,
        tao_list_refresh,
        user_iamge_path,
        window_ad_content,
        wipeRefreshCoupon,
        // names the old-cluster screens publish and switch on
        tao_refresh,
        order_refresh,
        get_order_list_gone_setting_page,
        order_show_grab_after_detail,
        order_call_after_follow,
        submit_order_empty_page,
        submit_order_finish,
        // other-version screens
        insurance_money,
    }

    public interface OnGlobalNotifier {
        void onGlobalNotify(TNotifyType type, Object data);
    }

    private static GlobalNotifier mInst = null;

    /**
     * publish iterates over a snapshot, so a subscriber may subscribe or unsubscribe inside
     * onGlobalNotify without a ConcurrentModificationException; that change does not affect the
     * delivery already running.
     */
    private final List<OnGlobalNotifier> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper whatever thread creates the instance, so posted publishes always
     * run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private GlobalNotifier() {
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static GlobalNotifier getInstance() {
        if (mInst == null) {
            mInst = new GlobalNotifier();
        }
        return mInst;
    }

    /**
     * 同一订阅者只加一次
     */
    public void subscribe(OnGlobalNotifier o) {
        // Null is ignored, and contains compares by equals, so an equal observer is not added
        // twice.
        if (o != null && !mObservers.contains(o)) {
            mObservers.add(o);
        }
    }

    public void unSubscribe(OnGlobalNotifier o) {
        // Removing an observer that is absent, or null, changes nothing.
        mObservers.remove(o);
    }

    public void publish(TNotifyType type) {
        publish(type, null);
    }

    /**
     * 发给当前所有订阅者; 非主线程时转到主线程发
     */
    public void publish(final TNotifyType type, final Object data) {
        // On the main thread, subscribers are called in subscription order; an exception thrown by
        // one stops delivery to the rest and reaches the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (OnGlobalNotifier o : mObservers) {
                o.onGlobalNotify(type, data);
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This now runs on the main thread and takes the direct branch, reaching the
                    // subscribers present when the post runs, not those present at the original
                    // call.
                    publish(type, data);
                }
            });
        }
    }
}
