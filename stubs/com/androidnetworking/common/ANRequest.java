// Stand-in for Fast Android Networking's request (see AndroidNetworking): posts the JSON body with
// OkHttp and hands the parsed reply, or the failure, to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A failed status reaches onError with only "HTTP" and the code as its
                        // message; the library's ANError also exposes the error code and body
                        // through getters, which this stub's does not.
                        throw new ANError("HTTP " + r.code());
                    }
                    JSONObject json = new JSONObject(r.body().string());
                    main.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e instanceof ANError ? (ANError) e : new ANError(e)));
                }
            }
        });
    }

    public static class PostRequestBuilder {
        private final Request.Builder builder;

        public PostRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            builder.post(RequestBody.create(JSON, body.toString()));
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            builder.tag(tag);
            return this;
        }

        /**
         * The priority is ignored here, whereas Fast Android Networking uses it to order queued
         * requests.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }
}
