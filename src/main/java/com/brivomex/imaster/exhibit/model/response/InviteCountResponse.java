/*
 * Holds two values of different types, ValueHolder and Placeholder, each behind a plain getter and
 * setter; both are null until set, and nothing here checks or converts them.
 */
package com.brivomex.imaster.exhibit.model.response;

import app.exhibit.value.Placeholder;
import app.exhibit.value.ValueHolder;

/**
 * @desc 邀请函接口响应实体类
 */
public class InviteCountResponse {

    private ValueHolder receiveInvite;// 收到的邀请函数量
    private Placeholder sendInvite;// 发出的邀请函数量

    public ValueHolder getReceiveInvite() {
        return receiveInvite;
    }

    public Placeholder getSendInvite() {
        return sendInvite;
    }

    public void setReceiveInvite(ValueHolder receiveInvite) {
        this.receiveInvite = receiveInvite;
    }

    public void setSendInvite(Placeholder sendInvite) {
        this.sendInvite = sendInvite;
    }
}
