/*
 * Supplies second-level answer tags to a TagFlowLayout. Each tag shows the alias name on a
 * background built in code, so the outline of the checked state follows the current theme color
 * rather than a fixed resource color.
 */
package com.brivomex.imaster.exhibit.view.filter.adapter;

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

public class Level2LabelAdapter extends TagAdapter<LabelListResultBean> {

    private LayoutInflater inflater;

    public Level2LabelAdapter(Context context, List<LabelListResultBean> datas) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean labelListResultBean) {
        View view = inflater.inflate(R.layout.filter_list_item_label_lv_2, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_item_lv_two_label);
        tv.setText(labelListResultBean.getAliasName());

        StateListDrawable selector = new StateListDrawable();

        // mutate() gives this copy its own state, so the 0.5dp theme-colored stroke does not
        // change other users of the same drawable resource. The checked state is added only when
        // the resource is a GradientDrawable.
        Drawable checked = parent.getContext().getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select).mutate();
        if (checked instanceof GradientDrawable) {
            ((GradientDrawable) checked).setStroke(ClickUtils.dip2px(parent.getContext(), 0.5F), ThemeUtils.getThemeColor());
            selector.addState(new int[]{android.R.attr.state_checked}, checked);
        }

        Drawable uncheck = parent.getContext().getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select).mutate();
        // An empty state set matches every state, so it must be added after the checked entry to
        // serve as the fallback; the separate mutated copy keeps it free of the stroke.
        selector.addState(new int[]{}, uncheck);

        tv.setBackgroundDrawable(selector);
        return view;
    }
}
