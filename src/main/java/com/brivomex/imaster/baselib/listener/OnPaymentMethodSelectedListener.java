package com.brivomex.imaster.baselib.listener;

import android.app.Dialog;

/**
 * 底部选择框（PhotoSelectDialog）中选中某一项
 */
public interface OnPaymentMethodSelectedListener {

    /**
     * @param dialog 选择框，由回调方决定是否关闭
     * @param method 选中项的文字
     */
    void onSelected(Dialog dialog, String method);
}
