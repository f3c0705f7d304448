/*
 * Shows a dropdown list of the given strings below an anchor view and reports which one the user
 * taps. The constructor copies the strings into dataList and configures the ListPopupWindow's
 * size, backgrounds and position. It then installs a click listener and wraps the strings in
 * ChooseSearchTypeAdapter entries through buildEntries. A tap reads the entry back from the
 * adapter, passes its content to the registered ChooseItemInterface and dismisses the popup.
 * Callers construct it, may call setChooseItemInterface, then call show.
 */
package com.brivomex.imaster.exhibit.kotlin.widget.popup

import android.content.Context
import androidx.core.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListPopupWindow
import com.brivomex.imaster.baselib.utils.ClickUtils
import com.brivomex.imaster.exhibit.search.adapter.ChooseSearchTypeAdapter
import com.brivomex.imaster.jingdong.R
import com.liu.languagelib.LanguageUtils

/**
 * The strings keep their vararg order and any duplicates, and passing none gives an empty list.
 */
class ChooseItemPopupWindow(context: Context, anchorView: View, verOffset: Int, vararg datas: String) {


    private val popupWindow: ListPopupWindow
    private var chooseItemInterface: ChooseItemInterface? = null
    private var dataList = ArrayList<String>()
    private var adapter: ChooseSearchTypeAdapter? = null

    init {
        popupWindow = ListPopupWindow(context)
        for (i in datas.indices) {
            dataList.add(datas[i])
        }

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW)

        if (LanguageUtils.isChinese(context)) {
            popupWindow.setWidth(ClickUtils.dp2px(context, 88f))
        } else
            popupWindow.setWidth(ClickUtils.dp2px(context, 128f))
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rect_gray_f6_bg))
        popupWindow.setListSelector(ContextCompat.getDrawable(context, R.drawable.selector_search_pop_item))
        popupWindow.setAnchorView(anchorView)
        // center the popup horizontally under the anchor
        popupWindow.setHorizontalOffset((anchorView.measuredWidth - popupWindow.getWidth()) / 2)
        popupWindow.setVerticalOffset(verOffset)
        popupWindow.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(view: AdapterView<*>?, view1: View?, i: Int, l: Long) {
                // The cast throws if getItem returns anything other than an Entry.
                if (adapter != null) {
                    val entry = adapter?.getItem(i) as ChooseSearchTypeAdapter.Entry
                    // Without a registered callback, a tap only closes the popup.
                    if (chooseItemInterface != null)
                        chooseItemInterface?.onItemChosen(entry.content)
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }

            }


        })
        adapter = ChooseSearchTypeAdapter(buildEntries())
        popupWindow.setAdapter(adapter)
    }

    private fun buildEntries(): List<ChooseSearchTypeAdapter.Entry> {
        var entryList = ArrayList<ChooseSearchTypeAdapter.Entry>()
        for (i in dataList.indices) {
            var entry = ChooseSearchTypeAdapter.Entry()
            entry.content = dataList[i]
            entryList.add(entry)
        }
        return entryList
    }


    fun show() {
        // Calling show while the popup is already visible does nothing.
        if (!popupWindow.isShowing) {
            popupWindow.show()
        }
    }

    fun setChooseItemInterface(chooseItemInterface: ChooseItemInterface) {
        this.chooseItemInterface = chooseItemInterface
    }

    interface ChooseItemInterface {
        fun onItemChosen(content: String)
    }
}
