/*
 * Turns a Retrofit call that returns a raw ResponseBody into typed results for subclasses.
 * onResponse reads the body as text, passes it to onNetSuccess and parses it with
 * GsonResponseParser into a BaseResponse whose payload is mInnerClazz or a list of it. It then
 * routes to onSuccess, to onFailed, or to the token-expiry path, which calls onLoginTimeOut and
 * broadcasts "com.login.out". If parsing throws anything other than IOException or
 * NullPointerException, handleErrorStatus reads only the code and message fields. onFailure
 * reports network errors, except cancelled calls and closed sockets.
 */
package com.brivomex.imaster.exhibit.data.callback;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.GsonResponseParser;
import com.lzy.imagepicker.R;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EFCallback<T> implements Callback<ResponseBody> {

    /**
     * Payload class inside BaseResponse; when mIsInnerClassArray is true, the payload is parsed as
     * a list of this class.
     */
    private Class mInnerClazz;
    private boolean mIsInnerClassArray;
    /**
     * Read when the class is initialized, so the App instance and its resources must exist before
     * any callback is created.
     */
    public static final String ERROR_MESSAGE = App.getInstance().getResources().getString(R.string.base_toast_network_error);
    /**
     * Per-instance default failure text; onFailure resets it to ERROR_MESSAGE if it is empty.
     */
    public String mNetWorkErrorMessage;

    public EFCallback(Class clazz) {
        this(clazz, false);
    }

    public EFCallback(Class clazz, boolean isInnerClassArray) {
        mInnerClazz = clazz;
        mIsInnerClassArray = isInnerClassArray;
        mNetWorkErrorMessage = App.getInstance().getResources().getString(R.string.base_toast_network_error);
    }


    public void onNetSuccess(String responseJson) {

    }

    /**
     * 用户token失效
     */
    public void onLoginTimeOut() {
    }

    public abstract void onSuccess(T response);

    public abstract void onFailed(String msg);

    private void handleLoginOut() {
        BroadcastHelper.getInstance().sendBroadcast(BaseApp.getAppInstance(), "com.login.out");
    }
    /**
     * 获取header
     *
     * @param header
     */
    public void onSuccessHeader(Headers header) {
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response == null) {
            onFailed(mNetWorkErrorMessage);
            return;
        }
        String responseJson = "";
        try {
            if (response.isSuccessful() && response.body() != null) {
                // string() uses up the body, so it can be read only once; the text is kept in
                // responseJson for handleErrorStatus.
                responseJson = response.body().string();
                if (TextUtils.isEmpty(responseJson)) {
                    onFailed(response.message()!=null?response.message():mNetWorkErrorMessage);
                    return;
                }
                onNetSuccess(responseJson);
                BaseResponse baseResponse;
                if (!mIsInnerClassArray) {
                    baseResponse = GsonResponseParser.parseBaseResponse(responseJson, mInnerClazz);
                } else {
                    baseResponse = GsonResponseParser.parseBaseResponseList(responseJson, mInnerClazz);
                }
                if (baseResponse != null) {
                    // Expiry is checked before success, so onSuccessHeader and onSuccess are
                    // skipped and the login-out broadcast is sent instead.
                    if (baseResponse.isTokenExpired()) {
                        onLoginTimeOut();
                        handleLoginOut();
                        return;
                    } else {
                        onSuccessHeader(response.headers());
                        // The cast is unchecked; T must match the BaseResponse built for
                        // mInnerClazz, as in EFDataCallback with BaseResponse<T>.
                        onSuccess((T) baseResponse);
                    }
                } else {
                    onFailed(mNetWorkErrorMessage);
                }
            } else {
                // A non-2xx status or a null body never reaches parsing and reports the generic
                // message.
                onFailed(TextUtils.isEmpty(mNetWorkErrorMessage) ? ERROR_MESSAGE : mNetWorkErrorMessage);
            }

        } catch (IOException e) {
            e.printStackTrace();
            onFailed(mNetWorkErrorMessage);
        } catch (NullPointerException e) {
            e.printStackTrace();
            onFailed(mNetWorkErrorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            handleErrorStatus(responseJson);
        }
    }

    private void handleErrorStatus(String responseJson) {
        if (TextUtils.isEmpty(responseJson)) {
            onFailed(mNetWorkErrorMessage);
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // optString gives an empty string when "code" is missing, which leads to the generic
            // failure below.
            String code = jsonObject.optString("code");

            if (!TextUtils.isEmpty(code)) {
                String msg = jsonObject.optString("message");

                // Built from code and message only, so a success code reaches onSuccess with no
                // data.
                BaseResponse baseResponse = new BaseResponse<>();
                baseResponse.setCode(code);
                baseResponse.setMessage(msg);
                if (baseResponse.isTokenExpired()) {
                    onLoginTimeOut();
                    handleLoginOut();
                    return;
                } else {
                    if (baseResponse.isSuccess()) {
                        onSuccess((T) baseResponse);
                    } else {
                        onFailed(msg);
                    }
                }
            } else {
                onFailed(mNetWorkErrorMessage);
            }

        } catch (Exception e) {
            onFailed(mNetWorkErrorMessage);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (t != null) {
            mNetWorkErrorMessage = TextUtils.isEmpty(mNetWorkErrorMessage) ? ERROR_MESSAGE : mNetWorkErrorMessage;
            // Errors whose text contains "Canceled" or "Socket closed" produce no callback at all.
            if (!isUserDisConnect(t.getMessage())) {
                onFailed(mNetWorkErrorMessage);
            }
        } else {
            onFailed(mNetWorkErrorMessage);
        }
    }

    /**
     * 是否属于用户主动断开连接
     */
    public boolean isUserDisConnect(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) return false;
        LogUtils.log(errorMessage);
        return errorMessage.contains("Canceled") || errorMessage.contains("Socket closed");
    }
}
