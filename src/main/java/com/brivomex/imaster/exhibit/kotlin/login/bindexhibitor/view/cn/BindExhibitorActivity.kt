/*
 * Takes an invite code and a show name, sends them through BindExhibitorPresenter, and continues
 * the login flow when the presenter answers through the LoginView callbacks. bind() opens a
 * progress dialog before the request, and each of the three callbacks closes it. On success the
 * login response is applied to the stored user info before routing onward with the pageId the
 * activity was started with.
 */
package com.brivomex.imaster.exhibit.kotlin.login.bindexhibitor.view.cn

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import app.exhibit.bind.BindExhibitorPresenter
import com.brivomex.imaster.exhibit.base.EFBaseActivity
import com.brivomex.imaster.exhibit.login2.LoginView
import com.brivomex.imaster.exhibit.model.response.LoginResponse
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils
import com.brivomex.imaster.exhibit.utils.LoginNavigator
import com.brivomex.imaster.jingdong.R

/**
 * 绑定参展商：输入邀请码和展商名称，绑定后继续登录流程
 */
class BindExhibitorActivity : EFBaseActivity(), LoginView {

    private lateinit var presenter: BindExhibitorPresenter
    private lateinit var inviteCodeView: EditText
    private lateinit var showNameView: EditText
    private var pageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_exhibitor)
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.bind_exhibitor_title), true)
                .setNavigationOnClickListener { finish() }
        pageId = intent.getStringExtra("pageId")
        inviteCodeView = findViewById<EditText>(R.id.et_invite_code)!!
        showNameView = findViewById<EditText>(R.id.et_show_name)!!
        presenter = BindExhibitorPresenter(this)
        findViewById<Button>(R.id.btn_bind_exhibitor)!!.setOnClickListener { bind() }
    }

    private fun bind() {
        val inviteCode = inviteCodeView.text.toString().trim()
        // Only the trimmed invite code is required; an empty show name is sent as it is.
        if (TextUtils.isEmpty(inviteCode)) {
            showToast(getString(R.string.bind_exhibitor_code_empty))
            return
        }
        startProgressDialog(getString(R.string.dialog_loding))
        presenter.bindExhibitor(inviteCode, showNameView.text.toString().trim())
    }

    override fun showLoginSuccess(response: LoginResponse?) {
        stopProgressDialog()
        // A null response only closes the dialog and leaves the page open.
        if (response == null) return
        ExhibitUserInfoUtils.applyLoginResponse(response)
        // The response is applied to user info first, then routing uses the same response and the
        // saved pageId.
        LoginNavigator.routeAfterLogin(response, this, pageId)
        finish()
    }

    override fun showLoginError(msg: String?) {
        stopProgressDialog()
        // An empty message falls back to the generic login-failed text.
        showToast(if (TextUtils.isEmpty(msg)) getString(R.string.toast_login_login_failed) else msg)
    }

    override fun loginTimeOut() {
        stopProgressDialog()
        showToast(getString(R.string.toast_login_login_failed))
    }
}
