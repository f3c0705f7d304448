package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * Starts an email and password login.
 */
public interface EmailLoginPresenter extends Presenter {

    /**
     * 通过邮箱登录
     *
     * @param email    邮箱
     * @param password 密码
     */
    void loginWithEmail(String email, String password);
}
