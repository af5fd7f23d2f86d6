package lib.hd.network;

import lib.network.bean.NetworkRequest;
import lib.network.param.NameValuePair;
import lib.volley.network.NetworkTask;

/**
 * The lib.hd requests of BaseNetworkRequestFactory as volley tasks (same url, params and headers),
 * for the screens and services that run exeNetworkTask.
 */
public class NetworkApi {

    public static NetworkTask registerDevice() {
        return toTask(BaseNetworkRequestFactory.registerDevice());
    }

    public static NetworkTask updatePushCid(String cid) {
        return toTask(BaseNetworkRequestFactory.uploadCid(cid, BaseUrlUtil.getDomainName() + BaseUrlUtil.KUpPushCidLastPart));
    }

    /**
     * typeId 1 = grab-order cities, 2 = push cities (see BaseNetworkRequestFactory.parseFocusCity).
     */
    public static NetworkTask getFocusCities(int typeId) {
        return toTask(BaseNetworkRequestFactory.parseFocusCity(typeId));
    }

    public static NetworkTask saveFocusCities(int typeId, String zoneIds, String zoneNames) {
        return toTask(BaseNetworkRequestFactory.httpAddFocusCity(typeId, zoneIds, zoneNames));
    }

    /**
     * Null for a null request (an unknown typeId), as the factory gives.
     */
    public static NetworkTask toTask(NetworkRequest request) {
        if (request == null) {
            return null;
        }
        NetworkTask task = request.method() == NetworkRequest.TNetworkMethod.get
                ? NetworkTask.createGet(request.getUrl()) : NetworkTask.createPost(request.getUrl());
        for (NameValuePair p : request.getParams()) {
            task.addParam(p.getName(), p.getValue());
        }
        for (NameValuePair h : request.getHeaders()) {
            task.addHeader(h.getName(), h.getValue());
        }
        return task;
    }
}
