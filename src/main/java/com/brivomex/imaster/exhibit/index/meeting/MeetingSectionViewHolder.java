/*
 * Holds the views of both meeting section row types; each lookup finds whichever of these ids the
 * inflated layout contains, and findViewById gives null for any it lacks. getGroupViewId and
 * getChildViewId report the expand toggle and the title icon ids to the ExpandableViewHolder base.
 */
package com.brivomex.imaster.exhibit.index.meeting;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.expandable.holder.ExpandableViewHolder;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;

public class MeetingSectionViewHolder extends ExpandableViewHolder {

    public TextView dateView;
    public RecyclerView childRecycler;
    public TextView expandView;
    public TextView titleView;

    public MeetingSectionViewHolder(Context context, View view, int viewType) {
        super(context, view, viewType);

        dateView = (TextView) view.findViewById(R.id.tv_name);
        IconFontTextView titleIconView = (IconFontTextView) view.findViewById(R.id.iftv_meeting_title);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        childRecycler = (RecyclerView) view.findViewById(R.id.rv_pavilion_container);
        expandView = (TextView) view.findViewById(R.id.tv_expend);
    }

    @Override
    public int getGroupViewId() {
        // The expand toggle text view serves as the group view id.
        return R.id.tv_expend;
    }

    @Override
    public int getChildViewId() {
        // The title icon view serves as the child view id.
        return R.id.iftv_meeting_title;
    }
}
