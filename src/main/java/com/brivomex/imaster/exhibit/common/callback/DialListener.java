/*
 * Receives the result of a dial-permission query: the parsed response on success, or an error
 * message on failure.
 */
package com.brivomex.imaster.exhibit.common.callback;

import com.brivomex.imaster.exhibit.model.response.PhoneCallResponse;

/**
 * 虚拟号拨打权限查询结果
 */
public interface DialListener {

    void onPhoneCallResponse(PhoneCallResponse response);

    void onPhoneCallResponseFailed(String failed);
}
