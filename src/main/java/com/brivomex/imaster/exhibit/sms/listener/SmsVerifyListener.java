package com.brivomex.imaster.exhibit.sms.listener;

/**
 * 读短信权限结果
 */
public interface SmsVerifyListener {
    /** 权限未得到时调用，返回 true 表示已自行处理 */
    boolean isReady();

    void onSuccess();
}
