/*
 * Adds spacing around RecyclerView items: every item gets left, right and bottom spacing, and only
 * the item at position 0 also gets top spacing. Rows are therefore one spacing apart, and the list
 * starts and ends with one spacing.
 */
package com.brivomex.imaster.exhibit.utils;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration2(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Add top margin only for the first item
        if (parent.getChildPosition(view) == 0) {
            outRect.top = spacing;
        }

    }

}
