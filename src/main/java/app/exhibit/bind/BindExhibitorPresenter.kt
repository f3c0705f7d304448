/*
 * Sends a bind-exhibitor request built from an invite code and a show name, and reports the
 * outcome to a LoginView. The anonymous EFDataCallback passes a successful LoginResponse to
 * showLoginSuccess, sends both kinds of failure to showLoginError, and sends a timeout to
 * loginTimeOut. Separately, when the success response headers carry an Authorization value, that
 * value is stored in AppConfig.token.
 */
package app.exhibit.bind

import com.brivomex.imaster.baselib.utils.LogUtils
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback
import com.brivomex.imaster.exhibit.kotlin.model.request.BindExhibitorRequest
import com.brivomex.imaster.exhibit.login2.LoginPresenter
import com.brivomex.imaster.exhibit.login2.LoginView
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest
import com.brivomex.imaster.exhibit.model.response.LoginResponse
import com.brivomex.imaster.exhibit.utils.AppConfig

import okhttp3.Headers

class BindExhibitorPresenter(private val view: LoginView) : LoginPresenter {

    /**
     * Either argument may be null; both are passed to createCnBindExhibitor without any check.
     */
    fun bindExhibitor(inviteCode : String?, showName: String?) {
        val request = BindExhibitorRequest()
        request.createCnBindExhibitor(inviteCode, showName)
        BaseNewRequest(request)
                .post(object : EFDataCallback<LoginResponse>(LoginResponse::class.java) {

                    override fun onDataSuccess(data: LoginResponse?) {
                        view.showLoginSuccess(data)
                    }

                    override fun onFailed(msg: String?) {
                        view.showLoginError(msg)
                    }

                    override fun onDevFailed(msg: String?) {
                        view.showLoginError(msg)
                    }


                    override fun onSuccessHeader(headers: Headers?) {
                        val size = headers?.size()
                        if (headers != null) {
                            if (size!= null && size > 0) {
                                // The token is written only when the headers are non-null,
                                // non-empty and contain "Authorization"; in every other case
                                // AppConfig.token keeps its previous value.
                                val token = headers.get("Authorization")
                                if (token != null) {
                                    LogUtils.log("login token received")
                                    AppConfig.token = token ?: return
                                }
                            }
                        }
                    }

                    override fun onLoginTimeOut() {
                        view?.loginTimeOut()
                    }


                })
    }
}
