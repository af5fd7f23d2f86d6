package lib.volley.network.callback;

import lib.volley.network.listener.NetworkLogger;

/**
 * 单个网络任务的回调
 */
public abstract class ATaskCallBack implements NetworkLogger {
}
