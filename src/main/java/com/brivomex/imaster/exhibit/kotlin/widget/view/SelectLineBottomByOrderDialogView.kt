/*
 * A row view that inflates its own layout and shows one text label and an icon-font check mark.
 * setData fills the label and getContent reads it back. setView switches between a gray unselected
 * look and a theme-colored selected look based on the content passed in.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brivomex.imaster.baselib.utils.ThemeUtils
import com.brivomex.imaster.exhibit.widget.IconFontTextView
import com.brivomex.imaster.jingdong.R
import com.zhy.autolayout.AutoLinearLayout

class SelectLineBottomByOrderDialogView : AutoLinearLayout {

    var mSelectContent: TextView? = null
    var mSelectContentCheck: IconFontTextView? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attaching to this view means that findViewById in bindViews searches this layout's
        // children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_by_order_dialog_select_view, this, true)
        bindViews(view)

    }

    private fun bindViews(view: View?) {
        mSelectContent = view?.findViewById(R.id.select_content)
        mSelectContentCheck = view?.findViewById(R.id.select_content_check)


    }

    fun getContent(): String {
        // If the label was not found, the nullable text becomes the string "null" instead of
        // throwing.
        return mSelectContent?.text.toString()
    }

    fun setData(content: String?) {
        if (mSelectContent != null) {
            mSelectContent?.text = content
        }
    }

    fun setView(content: String?) {
        // Only an empty string gives the gray look with the check hidden. Null or any other text
        // shows the check in the theme color.
        if ("" == content) {
            mSelectContent?.setTextColor(Color.parseColor("#424242"))
            mSelectContentCheck?.visibility = View.GONE
        } else {
            mSelectContent?.setTextColor(ThemeUtils.getThemeColor())
            mSelectContentCheck?.setTextColor(ThemeUtils.getThemeColor())
            mSelectContentCheck?.visibility = View.VISIBLE
        }
    }

}
