/*
 * Shows the shared option-list dialog and, when the title is not empty, puts a centered text row
 * above the options.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * 筛选状态的选择框：选项列表（与 DialogHelper 的底部选择框相同），title 非空时作为第一行上方的标题
 */
class FilterDialog {

    companion object {

        @JvmStatic
        fun show(context: Context, options: Array<out String?>, title: String?, listener: DialogHelper.OnSelectListener): Dialog {
            val dialog = DialogHelper.showSelectDialog(context, options, listener)
            // A null or empty title returns the dialog unchanged; otherwise the title view goes in
            // at index 0 of the content's first child, ahead of the option rows.
            if (!title.isNullOrEmpty()) {
                // 选择框没有窗口标题栏（FEATURE_NO_TITLE），标题作为选项列表的第一行
                val titleView = TextView(context)
                titleView.text = title
                titleView.gravity = Gravity.CENTER
                (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).addView(titleView, 0)
            }
            return dialog
        }
    }
}
