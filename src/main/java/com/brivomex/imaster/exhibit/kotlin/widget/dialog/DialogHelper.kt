/*
 * Builds and shows a bottom-anchored, full-width dialog with no title bar and one
 * SelectLineBottomDialogView row per non-empty option. Tapping a row passes the dialog and the
 * row's text to the listener, then dismisses the dialog. The dialog is returned already showing,
 * so callers can adjust it afterwards.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import com.brivomex.imaster.exhibit.kotlin.widget.view.SelectLineBottomDialogView

/**
 * 底部选择框：每个选项一行，点选后回调并关闭
 */
class DialogHelper {

    fun interface OnSelectListener {
        fun onSelect(dialog: Dialog, text: String)
    }

    companion object {

        @JvmStatic
        fun showSelectDialog(context: Context, options: Array<out String?>, listener: OnSelectListener): Dialog {
            val dialog = Dialog(context)
            // The no-title feature has to be requested before setContentView, which comes later.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val content = LinearLayout(context)
            content.orientation = LinearLayout.VERTICAL
            for (option in options) {
                // Null and empty options get no row, so an array holding only such entries gives
                // an empty dialog.
                if (option.isNullOrEmpty()) continue
                val item = SelectLineBottomDialogView(context)
                item.setData(option)
                item.setOnClickListener {
                    // The listener runs before dismiss, so it still receives a showing dialog.
                    listener.onSelect(dialog, option)
                    dialog.dismiss()
                }
                content.addView(item)
            }
            dialog.setContentView(content)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
            return dialog
        }
    }
}
