/*
 * Collects what one HTTP call needs (method, URL, parameters, headers, multipart parts and
 * download path) and turns it into a BaseRequest in createRequest. Callers build a task with a
 * static create factory, add parameters, headers and parts, then call createRequest. The method
 * constant fixed at construction picks the request subclass and decides where the parameters go:
 * into the URL, into a multipart body, or to a PostRequest that is handed the task itself. The
 * callback given to createRequest stays on the task and is read back through getCallback.
 */
package lib.volley.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import lib.self.LogMgr;
import lib.volley.network.bean.MultipartBody;
import lib.volley.network.bean.param.BinaryPart;
import lib.volley.network.bean.param.KeyValue;
import lib.volley.network.bean.param.StringPart;
import lib.volley.network.bean.request.BaseRequest;
import lib.volley.network.bean.request.DownloadRequest;
import lib.volley.network.bean.request.FileDownloadRequest;
import lib.volley.network.bean.request.MultipartRequest;
import lib.volley.network.listener.NetworkLogger;

public class NetworkTask {

    private static final String TAG = NetworkTask.class.getSimpleName();

    /**
     * Each constant carries the integer id passed as the first request-constructor argument;
     * upload shares 1 with post and both downloads share 0 with get, so ids are not unique per
     * constant.
     */
    public enum TNetworkMethod {
        unknown(-1),
        get(0),
        post(1),
        upload(1),
        download(0),
        file_download(0);

        private int mMethod;

        TNetworkMethod(int method) {
            mMethod = method;
        }

        public int getId() {
            return mMethod;
        }
    }

    private String url = null;
    private String downloadPath;

    /**
     * Keyed by parameter name, so adding a key twice keeps only the last value, and HashMap
     * iteration means buildParams emits pairs in no fixed order.
     */
    Map<String, String> params;
    private TNetworkMethod method = TNetworkMethod.unknown;

    /**
     * A list rather than a map, so repeated addHeader calls with the same name all reach the
     * request.
     */
    private List<KeyValue> headers;

    /**
     * Both part lists are created lazily by the first addBinaryPart or addStringPart call and are
     * read only for upload tasks; null means no parts were added.
     */
    private List<BinaryPart> binaryParts;

    private List<StringPart> stringParts;
    private NetworkCallback callback;

    public NetworkTask(TNetworkMethod method, String url) {
        this.method = method;
        this.url = url;
        params = new HashMap<String, String>();
        headers = new ArrayList<KeyValue>();
    }

    private void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addIntParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void addParams(List<KeyValue> keyValues) {
        for (int i = 0, size = keyValues.size(); i < size; i++) {
            KeyValue kv = keyValues.get(i);
            addParam(kv.getKey(), kv.getValue());
        }
    }

    /**
     * 二进制、文件
     */
    public void addBinaryPart(String key, byte[] bytes) {
        addBinaryPart(key, bytes, "");
    }

    /**
     * 二进制、文件
     * 
     * @param suffix
     *            后缀
     */
    public void addBinaryPart(String key, byte[] bytes, String suffix) {
        if (binaryParts == null) {
            binaryParts = new ArrayList<BinaryPart>();
        }
        // The part name is key and suffix joined, e.g. key "avatar" with suffix ".jpg" gives
        // "avatar.jpg"; the two-argument overload passes "", so the name is the key alone.
        binaryParts.add(new BinaryPart(key + suffix, bytes));
    }

    /**
     * 文本
     */
    public void addStringPart(String key, String value) {
        if (stringParts == null) {
            stringParts = new ArrayList<StringPart>();
        }
        stringParts.add(new StringPart(key, value));
    }

    public void addHeader(String key, String value) {
        headers.add(new KeyValue(key, value));
    }

    public void addIntHeader(String key, int intVal) {
        addHeader(key, String.valueOf(intVal));
    }

    public BaseRequest createRequest(int resId, NetworkLogger logger, String tag) {
        return createRequest(resId, logger, tag, null);
    }

    /**
     * Overwrites any callback from an earlier call, so the three-argument overload resets it to
     * null and getCallback later supplies a fresh default.
     */
    public BaseRequest createRequest(int resId, NetworkLogger logger, String tag, NetworkCallback callback) {
        this.callback = callback;
        BaseRequest request = null;
        int m = 0;
        String buildUrl = url;

        // The query string is built and logged for every method, but only get, download and
        // file_download use buildUrl; post and upload get the bare url.
        buildUrl = UrlBuilder.build(buildUrl, buildParams());
        LogMgr.log(TAG, buildUrl);

        switch (method) {
        case get:
            m = TNetworkMethod.get.getId();
            request = new BaseRequest(m, buildUrl, resId, logger);
            break;
        case post:
            m = TNetworkMethod.post.getId();
            // PostRequest receives this task itself together with the bare url.
            request = new PostRequest(this, m, url, resId, logger);

            break;
        case upload:
            m = TNetworkMethod.upload.getId();
            request = new MultipartRequest(m, url, resId, logger);
            MultipartBody body = ((MultipartRequest) request).getMultipartBody();
            // Parameters become plain fields of the multipart body, followed by each binary part
            // and then each text part, in insertion order.
            List<KeyValue> keyValues = buildParams();
            for (int i = 0, size = keyValues.size(); i < size; i++) {
                KeyValue kv = keyValues.get(i);
                body.addParam(kv.getKey(), kv.getValue());
            }

            if (binaryParts != null) {
                for (int i = 0, size = binaryParts.size(); i < size; i++) {
                    BinaryPart binaryPart = binaryParts.get(i);
                    body.addBinaryPart(binaryPart.getName(), binaryPart.getData());
                }
            }
            if (stringParts != null) {
                for (int i = 0, size = stringParts.size(); i < size; i++) {

                    StringPart stringPart = stringParts.get(i);
                    body.addStringPart(stringPart.getKey(), stringPart.getValue());
                }
            }
            break;
        case download:
            m = TNetworkMethod.download.getId();
            request = new DownloadRequest(m, buildUrl, resId, logger);
            break;
        case file_download:
            m = TNetworkMethod.file_download.getId();
            request = new FileDownloadRequest(m, buildUrl, resId, logger);
            ((FileDownloadRequest) request).setDownloadPath(downloadPath);
            break;
        default:
            break;
        }
        // setHeaders is called only when at least one header was added.
        if (!headers.isEmpty()) {
            request.setHeaders(headers);
        }
        request.setRequestTag(tag);
        return request;
    }

    /**
     * Creates and keeps a default NetworkCallback on first access when createRequest received none
     * or has not run yet, so callers never get null.
     */
    public NetworkCallback getCallback() {
        if (callback == null) {
            callback = new NetworkCallback();
        }
        return callback;
    }

    /**
     * Copies the map into a fresh list on each call, so callers may change the result without
     * touching the task; an empty map gives an empty list.
     */
    public List<KeyValue> buildParams() {
        List<KeyValue> keyValues = new ArrayList<KeyValue>();
        Set<Entry<String, String>> sets = params.entrySet();
        Iterator<Entry<String, String>> iterator = sets.iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            KeyValue kv = new KeyValue(entry.getKey(), entry.getValue());
            keyValues.add(kv);
        }
        return keyValues;
    }

    public static NetworkTask createPost(String url) {
        return new NetworkTask(TNetworkMethod.post, url);
    }

    public static NetworkTask createGet(String url) {
        return new NetworkTask(TNetworkMethod.get, url);
    }

    public static NetworkTask createUpload(String url) {
        return new NetworkTask(TNetworkMethod.upload, url);
    }

    public static NetworkTask createDownload(String url) {
        return new NetworkTask(TNetworkMethod.download, url);
    }

    /**
     * The only route that sets downloadPath, which createRequest then hands to
     * FileDownloadRequest.
     */
    public static NetworkTask createFileDownload(String url, String downloadPath) {
        NetworkTask networkTask = new NetworkTask(TNetworkMethod.file_download, url);
        networkTask.setDownloadPath(downloadPath);
        return networkTask;
    }
}
