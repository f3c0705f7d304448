/*
 * Supplies one tag view per LiveActivityTypeResponse to a FlowLayout, with the item's activity
 * type as its text.
 */
package com.brivomex.imaster.exhibit.widget.drop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.jingdong.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * "更多筛选"里的标签（赛事推荐、会展类型）
 */
public class ConstellationAdapter extends TagAdapter<LiveActivityTypeResponse> {

    private final Context context;

    public ConstellationAdapter(Context context, List<LiveActivityTypeResponse> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, LiveActivityTypeResponse item) {
        // The layout's root must be a TextView or this cast fails; passing parent without
        // attaching gives it the FlowLayout's layout params.
        TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, parent, false);
        tag.setText(item.getActivityType());
        return tag;
    }
}
