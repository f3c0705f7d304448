/*
 * A Retrofit callback that reads the raw response body, parses it as JSON into the entity class
 * named by the subclass's type argument, and passes the result to onSuccess. Each failure path
 * instead calls onError with a message, and every callback here reports isFromCache as false.
 */
package com.brivomex.imaster.baselib.http.retrofit.callback;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.cache.AsyncCacheHelper;
import com.brivomex.imaster.baselib.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit Callback，将返回数据直接解析为实体类
 */
public abstract class RetrofitCallback<T> implements Callback<ResponseBody>{

    private String cacheKey;

    public RetrofitCallback(){

    }

    @SuppressWarnings("unchecked")
    public Class<T> getEntityClass() {
        // This works only when the concrete class directly extends RetrofitCallback with a class
        // argument. For example, an anonymous RetrofitCallback<User> yields User.class, while a
        // type-variable argument makes the cast throw.
        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
        return (Class<T>) type.getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            try {
                if (response.isSuccessful() && response.body() != null) {
                    // The body stream can be read only once, so the string is kept for both
                    // parsing and caching.
                    String responseString = response.body().string();
                    if (TextUtils.isEmpty(responseString)) {
                        // An empty body is an error, reported with the HTTP status message or the
                        // fallback text.
                        onError(response.message() != null ? response.message() : "response is null", false);
                        return;
                    }
                    Object obj = JsonUtils.fromJson(responseString, getEntityClass());
                    if (obj != null) {
                        onSuccess((T) obj, false);
                        if (cacheKey != null) {
                            AsyncCacheHelper.getInstance().putObject(cacheKey,responseString);
                        }
                    } else {
                        onError("response is null!", false);
                    }
                } else {
                    onError(response.message() != null ? response.message() : "response is null", false);
                }
            } catch (IOException e) {
                e.printStackTrace();
                onError("response is null!", false);
            } catch (NullPointerException e2) {
                e2.printStackTrace();
                onError("response is null!", false);
            }
        } else {
            onError("response is null!", false);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (t != null) {
            // For a network failure, the throwable's message is used when it is non-empty;
            // otherwise the generic text is used.
            String err = t.getMessage();
            if (TextUtils.isEmpty(err)) {
                onError("response is null!", false);
            } else {
                onError(err, false);
            }
        } else {
            onError("response is null!", false);
        }
    }

    public T loadCache(Class<?> cacheType) {
        // Returns null for a null type. The cached object is cast to T without a check.
        if (cacheType == null) return null;
        return (T) AsyncCacheHelper.getInstance().getObject(cacheKey, cacheType);
    }

    public abstract void onSuccess(T result, boolean isFromCache);

    public abstract void onError(String message, boolean isFromCache);
}
