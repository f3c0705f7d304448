/*
 * Shows the same bottom select dialog as DialogHelper and, when title is non-empty, sets it on the
 * dialog after it is already showing.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.dialog

import android.app.Dialog
import android.content.Context

/**
 * 筛选状态的选择框：选项列表（与 DialogHelper 的底部选择框相同），title 非空时作为第一行上方的标题
 */
class FilterDialog {

    companion object {

        @JvmStatic
        fun show(context: Context, options: Array<out String?>, title: String?, listener: DialogHelper.OnSelectListener): Dialog {
            val dialog = DialogHelper.showSelectDialog(context, options, listener)
            if (!title.isNullOrEmpty()) {
                dialog.setTitle(title)
            }
            return dialog
        }
    }
}
