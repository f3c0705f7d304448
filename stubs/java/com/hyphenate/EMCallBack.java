// Stand-in for the Hyphenate (Easemob) chat SDK, not served: result of a call such as login or logout.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
