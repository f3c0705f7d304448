/*
 * Sets the spacing around each RecyclerView item. Every item gets a top gap and a bottom gap, and
 * the item at position 0 gets a wider left gap than the items after it. The default sizes are dp
 * values converted to pixels with the application context when the decoration is created. The
 * constructors can override only the bottom and top gaps, never the left gaps.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.utils.DensityUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space = DensityUtils.dpToPx(BaseApp.getAppInstance(), 12.0F);

    private int firstLeftSpace = DensityUtils.dpToPx(BaseApp.getAppInstance(), 15.0F);

    private int afterLeftSpace = DensityUtils.dpToPx(BaseApp.getAppInstance(), 9.0F);

    private int topAndRigt = DensityUtils.dpToPx(BaseApp.getAppInstance(), 9.0F);

    public SpacesItemDecoration() {

    }

    /**
     * space is taken as pixels and sets only the bottom gap.
     */
    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    /**
     * The second value sets only the top offset; the right offset is never written.
     */
    public SpacesItemDecoration(int space, int topAndRigt) {
        this.space = space;
        this.topAndRigt = topAndRigt;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topAndRigt;
        outRect.bottom = space;
        Log.e("TAG", "left----" + outRect.left + "---top----" + outRect.top + "--bottom----" + outRect.bottom + "---right----" + outRect.right);
        // Position 0 gets 15dp on the left and every later item gets 9dp; outRect.right keeps
        // whatever value it arrived with.
        if (parent.getChildPosition(view) == 0)
            outRect.left = firstLeftSpace;
        else
            outRect.left = afterLeftSpace;
    }
}
