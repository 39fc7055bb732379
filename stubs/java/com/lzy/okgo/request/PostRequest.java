/* Stand-in for OkGo's PostRequest (com.lzy.okgo.request): a POST with either a JSON body
   (upJson) or a form body (params). */
package com.lzy.okgo.request;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    private String json;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        form.add(key, value);
        return this;
    }

    @Override
    Request buildRequest() {
        RequestBody body = json != null ? RequestBody.create(JSON, json) : form.build();
        return new Request.Builder().url(url).post(body).build();
    }
}
