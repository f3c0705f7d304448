/*
 * Posts JSON bodies with OkHttp and turns the reply envelope into a success or failure callback on
 * the main thread. request enqueues the call on OkHttp's worker threads. onResponse reads the
 * text, checks the code field, and posts either the data object or the code and message through
 * the main-thread handler. One shared instance holds a single client and handler for all requests.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 直播业务的 JSON 请求：POST 一个 JSON，回包 {"code":0,"message":"","data":{...}}，结果回到主线程
 */
public class TCHTTPMgr {

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static TCHTTPMgr sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized TCHTTPMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCHTTPMgr();
        }
        return sInstance;
    }

    public void request(String url, JSONObject body, final Callback callback) {
        // body must not be null, because its string form is sent as the request content with the
        // UTF-8 JSON media type.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure, with no server reply, is reported with code -1 and the
                // exception message.
                deliverFailure(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string, which fails JSON parsing and ends in the
                // catch below.
                String text = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    // A reply without a numeric code defaults to -1, so it counts as a failure.
                    int code = json.optInt("code", -1);
                    // Both 0 and 200 count as success; for example, {"code":200,"data":{"a":1}}
                    // delivers {"a":1}.
                    if (code == 0 || code == 200) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing or non-object data field yields an empty object, so onSuccess
                        // never receives null.
                        final JSONObject result = data == null ? new JSONObject() : data;
                        mMainHandler.post(() -> {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        });
                    } else {
                        // Business errors pass on the server's code and message, and optString
                        // gives an empty string when the message is absent.
                        deliverFailure(callback, code, json.optString("message"));
                    }
                } catch (Exception e) {
                    // Text that is not valid JSON is reported with the HTTP status code and the
                    // raw text as the message.
                    deliverFailure(callback, response.code(), text);
                }
            }
        });
    }

    /**
     * Both the success post and this method run callbacks on the main thread, and a null callback
     * is skipped.
     */
    private void deliverFailure(final Callback callback, final int code, final String msg) {
        mMainHandler.post(() -> {
            if (callback != null) {
                callback.onFailure(code, msg);
            }
        });
    }
}
