/*
 * Carries one boolean, sendState, which reads false until setSendState sets it.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ModifyPwdResponse {
    private boolean sendState;
    // 发送状态

    public boolean isSendState() {
        return sendState;
    }

    public void setSendState(boolean sendState) {
        this.sendState = sendState;
    }
}
