/*
 * Immutable name and value pair used for request headers, params and file params; BaseBuilder and
 * UploadBuilder skip pairs whose value is null.
 */
package lib.network.param;

/**
 * 请求参数的键值对
 */
public class NameValuePair {

    private final String mName;
    private final String mValue;

    public NameValuePair(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
