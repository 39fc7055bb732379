package com.lanbemex.jz.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode's own start-up provider is not merged into this manifest.
        Utils.init(this);
        // Both timeouts are 10 seconds. Added with addInterceptor, the rewrite is an application
        // interceptor and runs once per call, before any connection is made.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build();
        // OkGo sends through this client, so every OkGo request gets these timeouts and the server
        // rewrite.
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /**
     * The app's URLs name placeholder hosts. The system property "jz.server" (a base URL such as
     * http://127.0.0.1:18080) points every request at a real server, e.g. the local stand-in
     * server: scheme, host and port are replaced, path and query kept. Unset, nothing changes.
     * It is read at each request, so it may be set after the app has started.
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("jz.server");
            if (server != null && !server.isEmpty()) {
                // HttpUrl.get throws IllegalArgumentException on a malformed value, which fails
                // the request.
                HttpUrl base = HttpUrl.get(server);
                // When the property names no port, base.port() is the scheme's default, for
                // example 80 for http.
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme())
                        .host(base.host())
                        .port(base.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
