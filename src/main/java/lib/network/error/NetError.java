/*
 * Checked exception for network failures, carrying only a message; message() returns the same text
 * as getMessage().
 */
package lib.network.error;

/**
 * 网络异常, 由{@link lib.network.bean.NetworkListener#onNetworkError(int, NetError)}回调
 */
public class NetError extends Exception {

    public NetError(String msg) {
        super(msg);
    }

    public String message() {
        return getMessage();
    }
}
