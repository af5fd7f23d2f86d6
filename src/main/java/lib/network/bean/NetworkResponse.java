/*
 * Holds one string, fixed at construction, with no parsing; callers interpret it themselves.
 */
package lib.network.bean;

/**
 * http返回实体: 返回的文本, 下载文件时为保存后的文件路径
 */
public class NetworkResponse {

    private final String mText;

    public NetworkResponse(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
