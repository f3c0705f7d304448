/*
 * Supplies the child tag views, giving each label a background that gains a theme-colored border
 * when checked.
 */
package com.brivomex.imaster.exhibit.h.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.jingdong.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SubLabelAdapter extends TagAdapter<LabelListResultBean> {
    private LayoutInflater inflater;

    public SubLabelAdapter(Context context, List<LabelListResultBean> list) {
        super(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean bean) {
        View view = inflater.inflate(R.layout.filter_list_item_label_lv_two, parent, false);
        TextView labelView = view.findViewById(R.id.tv_item_lv_two_label);
        labelView.setText(bean.getTagName());
        // Each view gets its own drawable instance built below.
        labelView.setBackgroundDrawable(createSelectorDrawable(parent.getContext()));
        return view;
    }

    /**
     * The checked entry is added before the empty state set because StateListDrawable uses the
     * first matching entry and an empty set matches every state; the other way round the border
     * would never show. Both copies are mutated so setting the stroke leaves other drawables from
     * the same resource unchanged. If the resource is not a GradientDrawable, no checked entry is
     * added and checked tags look like the rest.
     */
    private Drawable createSelectorDrawable(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable selectDrawable = context.getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select).mutate();
        if (selectDrawable instanceof GradientDrawable) {
            ((GradientDrawable) selectDrawable).setStroke(ClickUtils.dp2px(context, 0.5f), ThemeUtils.getThemeColor());
            drawable.addState(new int[]{android.R.attr.state_checked}, selectDrawable);
        }
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select).mutate();
        drawable.addState(new int[0], defaultDrawable);
        return drawable;
    }
}
