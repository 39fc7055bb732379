/* Stand-in for OkGo's request classes (com.lzy.okgo.request): the shared part that sends the
   request on OkHttp's threads and reports back to the callback on the main looper. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;

public abstract class BaseRequest<T> {
    protected final String url;

    BaseRequest(String url) {
        this.url = url;
    }

    abstract Request buildRequest();

    public void execute(final AbsCallback<T> callback) {
        callback.onStart();
        OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                if (!raw.isSuccessful()) {
                    raw.close();
                    deliver(callback, new Response<T>(null, code, new IOException("HTTP " + code)), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(raw);
                    deliver(callback, new Response<T>(body, code, null), true);
                } catch (Throwable t) {
                    deliver(callback, new Response<T>(null, code, t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
