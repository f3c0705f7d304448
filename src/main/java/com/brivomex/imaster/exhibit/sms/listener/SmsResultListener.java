/*
 * Callback that receives the verification code after it has been read from an SMS and parsed.
 */
package com.brivomex.imaster.exhibit.sms.listener;

/**
 * 自动读取到短信验证码
 */
public interface SmsResultListener {
    void onResult(String result);
}
