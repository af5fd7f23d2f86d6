package lib.hd.pay.lianlian;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import lib.self.LogMgr;
import lib.self.utils.TextUtil;

/**
 * 连连支付. No LianLian payment SDK is part of the app, so no payment can be made here: every pay
 * ends unpaid, reported to the listener as a failure (the order stays unpaid on the server).
 */
public class LianLianPayManager {
    private static final String TAG = "LianLianPayManager";

    /** The order text was missing. */
    public static final int KErrNoOrder = -1;
    /** No payment channel is available. */
    public static final int KErrUnavailable = -2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void pay(Activity act, int userId, String order, int amount, int timeoutMinutes, OnPayListener listener) {
        pay(act, String.valueOf(userId), order, amount, timeoutMinutes, listener, null, null);
    }

    /**
     * @param balance the part paid from the balance, @param orderId the app's own order id
     */
    public void pay(Activity act, String userId, String order, double amount, int timeoutMinutes, OnPayListener listener,
                    String balance, String orderId) {
        final int code;
        final String reason;
        if (TextUtil.isEmpty(order)) {
            code = KErrNoOrder;
            reason = "订单信息错误";
        } else {
            code = KErrUnavailable;
            reason = "连连支付不可用";
        }
        LogMgr.d(TAG, "pay " + orderId + " amount " + amount + ": " + reason);
        if (listener != null) {
            mHandler.post(() -> listener.onPayFailure(code, reason));
        }
    }
}
