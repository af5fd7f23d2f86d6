/*
 * Exposes a request's tag, id, listener, request and method; build returns the built call as
 * whatever type the caller expects.
 */
package lib.network.provider;

import lib.network.bean.NetworkListener;
import lib.network.bean.NetworkRequest;

/**
 * 网络请求构建类
 *
 */
public interface IRequestBuilder {

    Object tag();

    int id();

    NetworkListener listener();

    NetworkRequest request();

    NetworkRequest.TNetworkMethod method();

    <T> T build();
}
