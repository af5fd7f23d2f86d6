/*
 * Describes one HTTP call: method, url, query or form params, file params, headers, download
 * target and retry policy. It is built with a static factory and then the add methods. The lists
 * keep insertion order and allow repeated keys, and the getters hand back the live lists for the
 * provider to read.
 */
package lib.network.bean;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import lib.network.param.NameValuePair;

/**
 * 网络请求: 方法, url, 参数, 文件参数, 头, 下载保存位置, 重连策略
 */
public class NetworkRequest {

    public enum TNetworkMethod {
        get,
        post,
        upload,
        download_file,
    }

    private final TNetworkMethod mMethod;
    private final String mUrl;
    /**
     * Name/value pairs in the order they were added. A repeated key adds a second pair and does
     * not overwrite the first.
     */
    private final List<NameValuePair> mParams = new ArrayList<>();
    /**
     * The values are local file paths, not file contents.
     */
    private final List<NameValuePair> mFileParams = new ArrayList<>();
    private final List<NameValuePair> mHeaders = new ArrayList<>();
    /**
     * Set only by newFileDownload and null for other methods.
     */
    private String mDir;
    private String mFileName;
    /**
     * Null unless setRetry is called.
     */
    private NetworkRetry mRetry;

    public NetworkRequest(TNetworkMethod method, String url) {
        mMethod = method;
        mUrl = url;
    }

    public static NetworkRequest newGet(String url) {
        return new NetworkRequest(TNetworkMethod.get, url);
    }

    public static NetworkRequest newPost(String url) {
        return new NetworkRequest(TNetworkMethod.post, url);
    }

    public static NetworkRequest newUpload(String url) {
        return new NetworkRequest(TNetworkMethod.upload, url);
    }

    /**
     * @param dir      保存的目录
     * @param fileName 保存的文件名
     */
    public static NetworkRequest newFileDownload(String url, String dir, String fileName) {
        NetworkRequest r = new NetworkRequest(TNetworkMethod.download_file, url);
        r.mDir = dir;
        r.mFileName = fileName;
        return r;
    }

    /**
     * 取消所有正在进行和等待中的请求(如登录冲突时)
     */
    public static void cancelAll() {
        // Acts on the shared OkHttpUtils client's dispatcher. It cancels every running and queued
        // call on that client, not just those of one NetworkExecutor.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    public void addParam(String key, String value) {
        mParams.add(new NameValuePair(key, value));
    }

    public void addParam(String key, int value) {
        addParam(key, String.valueOf(value));
    }

    /**
     * A null list is ignored. The elements are added by reference.
     */
    public void addParams(List<NameValuePair> params) {
        if (params != null) {
            mParams.addAll(params);
        }
    }

    /**
     * @param path 本地文件路径
     */
    public void addFileParam(String key, String path) {
        mFileParams.add(new NameValuePair(key, path));
    }

    public void addHeader(String key, String value) {
        mHeaders.add(new NameValuePair(key, value));
    }

    public void addHeader(String key, int value) {
        addHeader(key, String.valueOf(value));
    }

    public TNetworkMethod method() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Returns the live list, so changes made through it change this request.
     */
    public List<NameValuePair> getParams() {
        return mParams;
    }

    public List<NameValuePair> getFileParams() {
        return mFileParams;
    }

    public List<NameValuePair> getHeaders() {
        return mHeaders;
    }

    public String getDir() {
        return mDir;
    }

    public String getFileName() {
        return mFileName;
    }

    public NetworkRetry getRetry() {
        return mRetry;
    }

    public void setRetry(NetworkRetry retry) {
        mRetry = retry;
    }
}
