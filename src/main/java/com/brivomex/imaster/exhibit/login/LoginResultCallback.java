/*
 * Callback pair for a login: a parsed response or an error message.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface LoginResultCallback {

    void onLoginResult(LoginResponse response);

    void onLoginError(String errorMsg);
}
