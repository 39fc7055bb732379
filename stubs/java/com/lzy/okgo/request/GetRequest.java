/* Stand-in for OkGo's GetRequest (com.lzy.okgo.request): a plain GET of the URL. */
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request buildRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
