package lib.hd.pay.lianlian;

/**
 * 连连支付结果, delivered on the main thread.
 */
public interface OnPayListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayFailure(int code, String reason);
}
