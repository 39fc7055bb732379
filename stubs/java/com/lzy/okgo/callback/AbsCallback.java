/* Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback): the hooks a request calls around
   one HTTP exchange. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Called on the calling thread before the request is sent. */
    public void onStart() {
    }

    /** Called on the main thread for a 2xx answer whose body was converted. */
    public abstract void onSuccess(Response<T> response);

    /** Called on the main thread for a non-2xx answer, an IO failure or a conversion failure. */
    public void onError(Response<T> response) {
    }

    /** Called on the main thread after onSuccess or onError. */
    public void onFinish() {
    }

    /** Turns the raw answer into T; runs on OkHttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
