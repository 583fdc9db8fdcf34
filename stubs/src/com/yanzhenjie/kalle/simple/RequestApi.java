// Part of the Kalle replacement (not served as a jar): tag, param and perform shared by SimpleUrlRequest.Api and SimpleBodyRequest.Api.
package com.yanzhenjie.kalle.simple;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
abstract class RequestApi<A extends RequestApi<A>> {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Kalle");
        thread.setDaemon(true);
        return thread;
    });

    final String url;
    /** The params url-encoded as key=value&key=value. */
    final StringBuilder params = new StringBuilder();

    RequestApi(String url) {
        this.url = url;
    }

    abstract Request request();

    /** The app never cancels by tag, so the tag is not kept. */
    public A tag(Object tag) {
        return (A) this;
    }

    public A param(String key, String value) {
        if (params.length() > 0) {
            params.append('&');
        }
        params.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
        return (A) this;
    }

    public A param(String key, int value) {
        return param(key, String.valueOf(value));
    }

    public A param(String key, long value) {
        return param(key, String.valueOf(value));
    }

    public A param(String key, boolean value) {
        return param(key, String.valueOf(value));
    }

    /** Sends the request on the background thread; the result reaches the callback on the main looper. */
    public <T> void perform(SimpleCallback<T> callback) {
        Request request = request();
        KalleConfig config = Kalle.getConfig();
        // T of the anonymous `new SimpleCallback<T>() {..}`.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        EXECUTOR.execute(() -> {
            try {
                Response response = proceed(config, 0, request);
                SimpleResponse<T, String> result = config.getConverter().convert(type, String.class, response, false);
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(result));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onException(e));
            }
        });
    }

    /** Runs interceptor index, whose chain leads to the next one; past the last, the HTTP exchange. */
    private static Response proceed(KalleConfig config, int index, Request request) throws IOException {
        if (index == config.getInterceptors().size()) {
            return config.getConnectFactory().connect(request, config.getConnectTimeout(), config.getReadTimeout());
        }
        return config.getInterceptors().get(index).intercept(new Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request next) throws IOException {
                return RequestApi.proceed(config, index + 1, next);
            }
        });
    }
}
