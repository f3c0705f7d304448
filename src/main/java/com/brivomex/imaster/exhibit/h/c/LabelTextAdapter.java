/*
 * Supplies the level-one tag views: each tag is inflated from a layout and shows its name, marked
 * with " +" when it has child tags.
 */
package com.brivomex.imaster.exhibit.h.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.exhibit.utils.ListUtils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LabelTextAdapter extends TagAdapter<LabelListResultBean> {

    private LayoutInflater inflater;

    public LabelTextAdapter(Context context, List<LabelListResultBean> list) {
        super(list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean bean) {
        // attachToRoot is false because the flow layout adds the returned view itself.
        View view = inflater.inflate(R.layout.filter_list_item_label_v2, parent, false);
        TextView title = view.findViewById(R.id.tv_item_filter_lv_one_label);
        title.setText(buildLabelText(bean));
        return view;
    }

    /**
     * A tag named Food with one or more children shows "Food +"; with a null or empty child list
     * it shows just "Food".
     */
    private String buildLabelText(LabelListResultBean bean) {
        StringBuilder builder = new StringBuilder(bean.getTagName());
        List<LabelListResultBean> childList = bean.getChildTagItem();
        if (!ListUtils.isEmpty(childList)) {
            builder.append(" +");
        }
        return builder.toString();
    }
}
