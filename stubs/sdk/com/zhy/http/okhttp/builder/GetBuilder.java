// Stand-in for okhttputils' com.zhy.http.okhttp.builder.GetBuilder (not served): GET with params on the URL.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, params, headers, id).build();
    }
}
