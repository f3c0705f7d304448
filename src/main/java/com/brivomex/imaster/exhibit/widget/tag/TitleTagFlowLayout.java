/*
 * A TagFlowLayout whose setIncludeTitleAdapter binds the adapter first, then asks it once for a
 * title view and inserts that view at child index 0, ahead of the children that setAdapter
 * produced.
 */
package com.brivomex.imaster.exhibit.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 标签流式布局，第一项可为适配器提供的标题
 */
public class TitleTagFlowLayout extends TagFlowLayout {

    public TitleTagFlowLayout(Context context) {
        super(context);
    }

    public TitleTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIncludeTitleAdapter(TitleTagAdapter adapter) {
        setAdapter(adapter);
        View title = adapter.createTitleView();
        // A null title leaves the children exactly as setAdapter built them. Each call creates and
        // inserts a fresh title view.
        if (title != null) {
            addView(title, 0);
        }
    }
}
