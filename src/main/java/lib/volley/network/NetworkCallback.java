/*
 * Only forwards its three arguments to NetworkRetry and adds nothing of its own.
 */
package lib.volley.network;

import lib.network.bean.NetworkRetry;

/**
 * 网络任务的重连策略, 同{@link NetworkRetry}: 先立即重连count次, 再每隔delay毫秒重连countDelay次
 */
public class NetworkCallback extends NetworkRetry {

    /**
     * 不重连
     */
    public NetworkCallback() {
        // Both counts and the delay are zero.
        this(0, 0, 0);
    }

    public NetworkCallback(int count, int countDelay, long delay) {
        super(count, countDelay, delay);
    }
}
