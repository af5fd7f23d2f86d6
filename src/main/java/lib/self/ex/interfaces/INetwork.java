/*
 * Network listener that also starts requests keyed by an actionId and cancels them one by one or
 * all together.
 */
package lib.self.ex.interfaces;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

public interface INetwork extends NetworkListener {
    // 开始请求服务器数据
    public void exeNetworkRequest(int actionId, NetworkRequest networkRequest);

    /**
     * This overload takes a separate listener for the result, instead of the implementer.
     */
    public void exeNetworkRequest(int actionId, NetworkRequest networkRequest, NetworkListener hisNetworkListener);

    //取消当前actionId的网络请求
    public void cancelNetworkRequest(int actionId);

    //取消所有网络请求
    public void cancelAllNetworkRequest();
}
