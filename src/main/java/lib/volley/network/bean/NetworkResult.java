/*
 * Holds one string fixed at construction; it is never changed after that.
 */
package lib.volley.network.bean;

/**
 * 网络任务的返回: 返回的文本, 下载文件时为保存的路径
 */
public class NetworkResult {

    private final String mText;

    public NetworkResult(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
