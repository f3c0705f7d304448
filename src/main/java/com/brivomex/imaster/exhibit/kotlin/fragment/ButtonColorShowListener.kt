/*
 * When an AlertDialog appears, this listener recolors its negative and positive buttons with the
 * current theme color. It runs on show because an AlertDialog's buttons are created when the
 * dialog is first shown.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.brivomex.imaster.baselib.utils.ThemeUtils

/**
 * 设置 Dialog 按钮的颜色
 */
internal object ButtonColorShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Attaching this listener to a dialog that is not an AlertDialog makes this cast throw.
        val alertDialog = dialogInterface as AlertDialog
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ThemeUtils.getThemeColor())
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ThemeUtils.getThemeColor())

    }

}
