/*
 * Adds spacing around each exhibitor item in a RecyclerView: a fixed gap above and below every
 * item, and a left gap that is wider for the first item than for the rest.
 */
package com.brivomex.imaster.exhibit.module.exhibitor.decoration;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.utils.DensityUtils;

public class ExhibitorItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * Each decoration instance converts the gaps from dp to pixels once, using the application
     * instance as context.
     */
    private int bottomSpacing = DensityUtils.dp2px(BaseApp.getAppInstance(), 12); //dp
    private int firstLeftSpacing = DensityUtils.dp2px(BaseApp.getAppInstance(), 15);
    private int leftSpacing = DensityUtils.dp2px(BaseApp.getAppInstance(), 9);
    private int topSpacing = DensityUtils.dp2px(BaseApp.getAppInstance(), 9);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
        Log.e("TAG","left----"+outRect.left+"---top----"+outRect.top+"--bottom----"+outRect.bottom+"---right----"+outRect.right);
        // The item at position 0 gets a 15dp left gap and every other item gets 9dp. The right
        // side is not assigned here.
        if (parent.getChildPosition(view) == 0) {
            outRect.left = firstLeftSpacing;
        } else {
            outRect.left = leftSpacing;
        }
    }
}
