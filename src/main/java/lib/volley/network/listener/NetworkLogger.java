package lib.volley.network.listener;

import lib.volley.network.bean.NetworkResult;
import lib.volley.origin.error.VolleyError;

/**
 * 网络任务的结果监听: onTaskResponse在子线程(解析), 其余在主线程
 */
public interface NetworkLogger {

    /**
     * @return 交给{@link #onTaskSuccess(int, Object)}
     */
    Object onTaskResponse(int id, NetworkResult result);

    void onTaskSuccess(int id, Object result);

    void onTaskError(int id, VolleyError error);

    /**
     * @param progress 百分比 0-100
     */
    void onTaskProgress(int id, float progress);
}
