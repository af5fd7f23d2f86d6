// Stand-in for okhttputils' com.zhy.http.okhttp.request.PostFileRequest (not served): a file as the POST body.
package com.zhy.http.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike okhttputils' PostFileRequest, no wrapRequestBody override here counts uploaded bytes for
 * Callback.inProgress.
 */
public class PostFileRequest extends OkHttpRequest {
    private final File file;
    private final MediaType mediaType;

    public PostFileRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           File file, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null !");
        }
        this.file = file;
        this.mediaType = mediaType == null ? MediaType.parse("application/octet-stream") : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(mediaType, file);
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
