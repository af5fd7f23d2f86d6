/*
 * Replaces parse so that the body is streamed through copy in 8 KB chunks, reporting progress
 * after each chunk. The collected bytes are then decoded as UTF-8 text for the result. copy takes
 * any OutputStream, so it is not tied to keeping the content in memory.
 */
package lib.volley.network.bean.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.volley.network.bean.NetworkResult;
import lib.volley.network.listener.NetworkLogger;
import okhttp3.Response;

/**
 * 下载: get, 读取时报进度, 返回文本为下载的内容
 */
public class DownloadRequest extends BaseRequest {

    public DownloadRequest(int method, String url, int resId, NetworkLogger logger) {
        super(method, url, resId, logger);
    }

    @Override
    protected NetworkResult parse(Response response) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(response, out);
        // The whole body is held in memory and decoded as UTF-8, so binary content does not come
        // back unchanged.
        return new NetworkResult(out.toString("UTF-8"));
    }

    /**
     * 把body写到out, 每读一块报一次进度(百分比)
     */
    protected void copy(Response response, OutputStream out) throws IOException {
        // contentLength is -1 when the server sends no length; in that case, and for an empty
        // body, no progress is reported.
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        byte[] buf = new byte[8192];
        long sum = 0;
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
            sum += len;
            if (total > 0) {
                // The percentage is a float: after 8192 of 20000 bytes it is 40.96, and after the
                // last chunk it is 100.
                deliverProgress(sum * 100f / total);
            }
        }
        out.flush();
    }
}
