/*
 * Adapts DialogHelper's select dialog to an OnPaymentMethodSelectedListener, forwarding the dialog
 * and the chosen text; a null options array shows an empty dialog.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.picker

import android.app.Dialog
import android.content.Context
import com.brivomex.imaster.baselib.listener.OnPaymentMethodSelectedListener
import com.brivomex.imaster.exhibit.kotlin.widget.dialog.DialogHelper

/**
 * 底部单选框：列出选项（current 为调用方当前显示的值），选中后回调选中的文字
 */
class FilterWidget {

    companion object {

        @JvmStatic
        fun show(context: Context, options: Array<out String?>?, current: String?, listener: OnPaymentMethodSelectedListener): Dialog {
            return DialogHelper.showSelectDialog(context, options ?: arrayOf()) { d, text -> listener.onSelected(d, text) }
        }
    }
}
