/*
 * Collects form parts into an okhttp multipart builder and counts them, since okhttp cannot build
 * a multipart body with no parts. With no parts, build returns an empty url-encoded form instead.
 */
package lib.volley.network.bean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 上传的multipart内容: 参数, 文本和二进制
 */
public class MultipartBody {

    private static final MediaType KStream = MediaType.parse("application/octet-stream");

    private final okhttp3.MultipartBody.Builder mBuilder = new okhttp3.MultipartBody.Builder()
            .setType(okhttp3.MultipartBody.FORM);
    private int mCount;

    public void addParam(String key, String value) {
        // A null value is sent as an empty string, so the key is still present.
        mBuilder.addFormDataPart(key, value == null ? "" : value);
        mCount++;
    }

    public void addStringPart(String key, String value) {
        addParam(key, value);
    }

    /**
     * @param name 字段名, 也作文件名
     */
    public void addBinaryPart(String name, byte[] data) {
        // Sent as application/octet-stream with the name also used as the filename, so the part
        // arrives as a file upload.
        mBuilder.addFormDataPart(name, name, RequestBody.create(KStream, data));
        mCount++;
    }

    public RequestBody build() {
        // mCount is the only record of whether any part was added.
        return mCount == 0 ? new FormBody.Builder().build() : mBuilder.build();
    }
}
