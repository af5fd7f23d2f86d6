// Stand-in for okhttputils' com.zhy.http.okhttp.request.PostFormRequest (not served): a form body, or a
// multipart body carrying the params and files when files are given.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike okhttputils' PostFormRequest, no wrapRequestBody override here counts uploaded bytes for
 * Callback.inProgress.
 */
public class PostFormRequest extends OkHttpRequest {
    private final List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.add(e.getKey(), e.getValue());
                }
            }
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (FileInput f : files) {
            String type = URLConnection.getFileNameMap().getContentTypeFor(f.filename);
            MediaType mt = MediaType.parse(type == null ? "application/octet-stream" : type);
            b.addFormDataPart(f.key, f.filename, RequestBody.create(mt, f.file));
        }
        return b.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
