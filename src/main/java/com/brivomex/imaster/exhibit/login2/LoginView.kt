/*
 * Defines the callbacks a login screen receives: success with a possibly null response, an error,
 * or a timeout.
 */
package com.brivomex.imaster.exhibit.login2

import com.brivomex.imaster.baselib.base.BaseView
import com.brivomex.imaster.exhibit.model.response.LoginResponse

interface LoginView : BaseView<LoginPresenter> {

    fun showLoginSuccess(response: LoginResponse?)

    fun showLoginError(msg: String?)

    fun loginTimeOut()

}
