/*
 * Subject login request whose only own field is the public subjectType, which the caller sets
 * before sending.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 主体登录
 */
public class SubjectLoginRequest extends ExhIdRequest {
    @Expose
    public String subjectType;//"SUBJECT_PERSON" 登录用户类型   参展参会人员登录
                  // SUBJECT_ACTOR 登录用户类型参展商登录
    @Override
    public String getCmd() {
        return API.SUBJECT_LOGIN;
    }
}
