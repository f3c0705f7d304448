/*
 * Single-method callback that receives a login response once it arrives.
 */
package com.brivomex.imaster.exhibit.callback;

import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface LoginResponseListener {
    void onLoginResponse(LoginResponse loginResponse);
}
