/*
 * Base view holder that uses the view type to look up either the group view or the child view
 * inside the item view, by ids the subclass supplies.
 */
package com.brivomex.imaster.exhibit.expandable.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Parent class for the various view holders, should hold various view types.
 */
public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder {

    public View groupView;
    public View childView;

    public ExpandableViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        // Type 2 fills groupView and type 1 fills childView. Any other type leaves both null. The
        // id getters run during super construction, before subclass fields are set.
        switch (viewType) {
            case 2:
                groupView = itemView.findViewById(getGroupViewId());
                break;
            case 1:
                childView = itemView.findViewById(getChildViewId());
                break;
        }
    }

    public abstract int getGroupViewId();

    public abstract int getChildViewId();

}
