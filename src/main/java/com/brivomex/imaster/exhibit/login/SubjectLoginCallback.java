/*
 * Starts a login with a subject code; SubjectLoginPresenterImpl implements it.
 */
package com.brivomex.imaster.exhibit.login;

public interface SubjectLoginCallback {

    /**
     * 主题验证登录
     */
    void subjectLogin(String code);
}
