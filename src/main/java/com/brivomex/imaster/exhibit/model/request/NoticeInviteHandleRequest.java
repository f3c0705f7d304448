/*
 * Answers an invite notice through API.NOTICE_INVITE_HANDLE by sending the notice id with
 * verifyState set to APPROVE or DISAPPROVE. Four static factories cover accept and refuse, each
 * with or without a receptionist and verify content. All fields are private with no setters, so
 * these factories are the only way to fill them. In the one-argument factories, receptionist and
 * verifyContent stay null, and Gson leaves null fields out unless serializeNulls is on.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class NoticeInviteHandleRequest extends ExhIdRequest {

    /**
     * 同意接口
     */
    public static NoticeInviteHandleRequest createAgreeInvite(String id) {
        NoticeInviteHandleRequest request = new NoticeInviteHandleRequest();
        request.id = id;
        request.verifyState = APPROVE;
        return request;
    }

    /**
     * 拒绝
     */
    public static NoticeInviteHandleRequest createRefuseInvite(String id) {
        NoticeInviteHandleRequest request = new NoticeInviteHandleRequest();
        request.id = id;
        request.verifyState = DISAPPROVE;
        return request;
    }

    /**
     * 同意接口
     */
    public static NoticeInviteHandleRequest createAgreeInvite(String id, String receptionist, String verifyContent) {
        NoticeInviteHandleRequest request = new NoticeInviteHandleRequest();
        request.id = id;
        request.verifyState = APPROVE;
        request.receptionist=receptionist;
        request.verifyContent=verifyContent;
        return request;
    }

    /**
     * 拒绝
     */
    public static NoticeInviteHandleRequest createRefuseInvite(String id, String receptionist, String verifyContent) {
        NoticeInviteHandleRequest request = new NoticeInviteHandleRequest();
        request.id = id;
        request.verifyState = DISAPPROVE;
        request.receptionist=receptionist;
        request.verifyContent=verifyContent;
        return request;
    }

    /**
     * The refuse factories write this value into verifyState; the accept factories write APPROVE.
     */
    public static final String DISAPPROVE = "DISAPPROVE";

    public static final String APPROVE = "APPROVE";

    /**
     * 邀约标记id
     */
    @Expose
    private String id;

    /**
     * APPROVE 同意 DISAPPROVE拒绝
     */
    @Expose
    private String verifyState;

    @Expose
    private String receptionist;

    @Expose
    private String verifyContent;

    @Override
    public String getCmd() {
        return API.NOTICE_INVITE_HANDLE;
    }
}
