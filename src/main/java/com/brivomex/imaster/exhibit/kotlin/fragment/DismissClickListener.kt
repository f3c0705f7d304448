/*
 * Closes the dialog on any button click, whichever button was pressed.
 */
package com.brivomex.imaster.exhibit.kotlin.fragment

import android.content.DialogInterface

/**
 * 可用于各种取消的对话框
 */
internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
