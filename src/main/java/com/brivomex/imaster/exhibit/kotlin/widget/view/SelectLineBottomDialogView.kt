/*
 * A row view that inflates its own layout into itself and exposes one text label through setData
 * and getContent.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brivomex.imaster.jingdong.R
import com.zhy.autolayout.AutoLinearLayout

class SelectLineBottomDialogView : AutoLinearLayout {

    var mSelectContent: TextView? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot set to true, the inflated children are added to this view, which
        // bindViews then searches.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_dialog_select_view, this, true)
        bindViews(view)

    }

    private fun bindViews(view: View?) {
        mSelectContent = view?.findViewById(R.id.select_content)

    }

    fun getContent(): String {
        // A missing label yields the string "null".
        return mSelectContent?.text.toString()
    }

    fun setData(content: String?) {
        if (mSelectContent != null) {
            mSelectContent?.text = content
        }
    }


}
