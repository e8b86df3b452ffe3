/*
 * Sends HTTP requests through one shared OkHttp client. Each outcome is delivered to a
 * ResponseCallback on the main looper of the activity that created the client. A GET carries the
 * stored parameters in its query string; any other method sends them as a form body. A bad URL, a
 * network failure or an unreadable body goes to onFailure. Any readable response goes to
 * onResponse, whatever its status code.
 */
package com.dalvenor.legacytour;

import android.app.Activity;
import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one HTTP request at a time off the UI thread and hands the result back on it.
 */
class RequestClient {

    /**
     * A single static client serves all instances, so connections and threads are pooled across
     * screens.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler handler;
    /**
     * Parameters stay in place between requests from the same instance until they are replaced. An
     * instance that never calls setParams sends none.
     */
    private HashMap<String, Object> params = new HashMap<>();

    RequestClient(Activity activity) {
        this.handler = new Handler(activity.getMainLooper());
    }

    /**
     * @param params the request parameters, copied at once
     * @param mode   0: the parameters go as a form body, or as the query string of a GET
     */
    void setParams(HashMap<String, Object> params, int mode) {
        this.params = new HashMap<>(params);
    }

    void startRequest(String method, String url, final String tag, final ResponseCallback callback) {
        Request request;
        try {
            request = buildRequest(method, url);
        } catch (IllegalArgumentException e) {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL. The failure is
            // still posted, so the callback never runs inside startRequest itself.
            final String message = String.valueOf(e.getMessage());
            handler.post(() -> callback.onFailure(tag, message));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final String message = String.valueOf(e.getMessage());
                handler.post(() -> callback.onFailure(tag, message));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // Reading the body can fail partway through. That case goes through the same
                    // onFailure path as a network error.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final HashMap<String, Object> headers = new HashMap<>();
                // Each header name maps to one value. For a repeated header, response.header gives
                // only the last one.
                for (String name : response.headers().names()) headers.put(name, response.header(name));
                response.close();
                handler.post(() -> callback.onResponse(tag, body, headers));
            }
        });
    }

    private Request buildRequest(String method, String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        if (method.equalsIgnoreCase("GET")) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            // String.valueOf turns a null value into the text "null" instead of dropping the
            // parameter.
            for (Map.Entry<String, Object> e : params.entrySet()) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            return new Request.Builder().url(query.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
        // Every method other than GET gets a form body, which is empty when no parameters are set.
        return new Request.Builder().url(httpUrl).method(method, form.build()).build();
    }
}
