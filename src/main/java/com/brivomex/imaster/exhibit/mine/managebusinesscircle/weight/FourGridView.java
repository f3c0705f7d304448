/*
 * A NineGridView limited to four children in two columns, so images fill at most a 2×2 grid;
 * FourGridAdapter only renames NineGridAdapter for this view.
 */
package com.brivomex.imaster.exhibit.mine.managebusinesscircle.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商圈列表的四宫格图片：最多4张，每行2张
 */
public class FourGridView extends NineGridView {

    public interface FourGridAdapter<T> extends NineGridAdapter<T> {
    }

    public FourGridView(Context context) {
        this(context, null);
    }

    public FourGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 4, 2);
    }
}
