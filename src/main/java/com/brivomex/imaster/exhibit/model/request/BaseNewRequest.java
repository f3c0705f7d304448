/*
 * Turns a request object into a Retrofit call on ExhibitHttpService: the object's getCmd names the
 * endpoint, and the call is a GET with query parameters, a JSON POST of its @Expose fields, or a
 * form POST. Each public get, post and postForm builds its call and then posts work to a
 * main-thread handler, which replays cached data to a RetrofitCallback before enqueuing the
 * network call. The built call is returned to the caller. Constructors choose between a
 * token-bearing service, a plain one, or one the caller passes in.
 */
package com.brivomex.imaster.exhibit.model.request;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.brivomex.imaster.baselib.http.retrofit.callback.RetrofitCallback;
import com.brivomex.imaster.exhibit.data.HttpManager;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.service.ExhibitHttpService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class BaseNewRequest<T extends IHttpApi> {

    /**
     * checkCall maps METHOD_POST to a JSON POST and every other value to GET; form posts go
     * through postForm instead.
     */
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final int METHOD_POST_FORM = 4;
    @Expose
    private T data;
    private ExhibitHttpService mService;
    /**
     * Static and bound to the main looper, so cache callbacks and enqueue for every instance are
     * issued from the main thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Uses the service without a token and leaves data null.
     */
    public BaseNewRequest() {
        mService = HttpManager.getInstance().createService(ExhibitHttpService.class);
    }

    /**
     * Supplying data without a flag defaults to the token-bearing service.
     */
    public BaseNewRequest(@NonNull T data) {
        this.data = data;
        mService = HttpManager.getInstance().createServiceWithToken(ExhibitHttpService.class);
    }

    public BaseNewRequest(@NonNull T data, boolean withToken) {
        this.data = data;
        if (withToken) {
            mService = HttpManager.getInstance().createServiceWithToken(ExhibitHttpService.class);
        } else {
            mService = HttpManager.getInstance().createService(ExhibitHttpService.class);
        }
    }

    public BaseNewRequest(@NonNull T data, @NonNull ExhibitHttpService exhibitHttpService) {
        this.data = data;
        mService = exhibitHttpService;
    }

    /**
     * Leaves data null, so any later request throws from getCmd.
     */
    public BaseNewRequest(@NonNull ExhibitHttpService exhibitHttpService) {
        this.mService = exhibitHttpService;
    }


    /**
     * A null call throws at once, before anything is posted. Otherwise both steps run on a later
     * main-loop turn, even when called from the main thread.
     */
    private <K> void getRemoteData(final Call<K> tCall, final Callback<K> callBack) {
        if (tCall == null) {
            throw new IllegalArgumentException("call can't be null!");
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // 先回调缓存数据，再发起网络请求
                if (callBack != null && callBack instanceof RetrofitCallback) {
                    // Loads cache as BaseResponse; a miss reports onError and a hit reports
                    // onSuccess, each with the flag true.
                    Object cache = ((RetrofitCallback) callBack).loadCache(BaseResponse.class);
                    if (cache == null) {
                        ((RetrofitCallback) callBack).onError(
                                "none cache data", true);
                    } else {
                        ((RetrofitCallback) callBack).onSuccess(cache, true);
                    }
                }
                // Runs whatever the cache outcome, so a RetrofitCallback can receive two results:
                // the cached one, then the network one.
                tCall.enqueue(callBack);
            }
        });

    }


    public Call<ResponseBody> get(Callback callback) {
        return fetchData(METHOD_GET, callback);
    }


    public Call<ResponseBody> post(Callback callback) {
        return fetchData(METHOD_POST, callback);
    }


    /**
     * Sends the given string as the raw JSON body in place of serialized data, though data is
     * still needed for getCmd.
     */
    public Call<ResponseBody> post(String params, Callback callback) {
        Call<ResponseBody> call = post(params);
        getRemoteData(call, callback);
        return call;
    }

    /**
     * Sends the map as form fields; data is still needed for getCmd.
     */
    public Call<ResponseBody> postForm(Map<String, Object> params, Callback callback) {
        Call<ResponseBody> call = postForm(params);
        getRemoteData(call, callback);
        return call;
    }

    private Call<ResponseBody> checkCall(int method) {
        if (method == METHOD_POST) {
            return post();
        } else {
            return get();
        }
    }

    /**
     * The call is built synchronously, so getCmd errors surface here in the caller's thread,
     * before any posting.
     */
    private Call<ResponseBody> fetchData(int method, Callback callback) {
        Call<ResponseBody> stringCall = checkCall(method);
        getRemoteData(stringCall, callback);
        return stringCall;
    }


    /**
     * Uses getDataWithParams only when data is an IGetHttpApi returning a non-null map; otherwise
     * getData without a query map.
     */
    private Call<ResponseBody> get() {
        Map<String, String> params = getParam();
        Call<ResponseBody> call;
        if (params != null) {
            call = mService.getDataWithParams(getCmd(), params);
        } else {
            call = mService.getData(getCmd());
        }
        return call;
    }

    private Call<ResponseBody> post() {
        return post(getJson());
    }

    private String getJson() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.toJson(data);
    }

    private Call<ResponseBody> post(String jsonData) {
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        MediaType type = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(type, jsonData);
        return mService.postJsonData(getCmd(), body);

    }

    private Call<ResponseBody> postForm(Map<String, Object> params) {
        return mService.postFormData(getCmd(), params);
    }


    private String getCmd() {
        // Throws for null data, as after the data-less constructors, or for a null command, with a
        // message saying the API must not be empty.
        if (data == null || data.getCmd() == null) {
            throw new NullPointerException("请求API不能为空");
        }
        return data.getCmd();
    }

    /**
     * Returns null for any data that is not an IGetHttpApi, which sends get() to the parameterless
     * path.
     */
    private Map<String, String> getParam() {
        if (data instanceof IGetHttpApi) {
            IGetHttpApi apiData = (IGetHttpApi) data;
            return apiData.getParams();
        }
        return null;
    }


    @Override
    public String toString() {
        // Prints the label BaseRequest with data's own toString.
        return "BaseRequest{"
                + "data="
                + data
                + '}';
    }
}
