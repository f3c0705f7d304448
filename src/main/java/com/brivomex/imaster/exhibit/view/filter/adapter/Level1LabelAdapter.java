/*
 * Supplies the first-level answer tags to a TagFlowLayout. Each tag is inflated from its own
 * layout and shows the answer's alias name, with " +" appended when the answer has sub-answers; in
 * FilterLabelAdapter, tapping such an answer opens the sub-answer screen.
 */
package com.brivomex.imaster.exhibit.view.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.jingdong.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class Level1LabelAdapter extends TagAdapter<LabelListResultBean> {

    private LayoutInflater inflater;

    public Level1LabelAdapter(Context context, List<LabelListResultBean> datas) {
        super(datas);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean labelListResultBean) {
        View view = inflater.inflate(R.layout.filter_list_item_label_v2, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_item_filter_lv_one_label);
        tv.setText(buildLabelText(labelListResultBean));
        return view;
    }

    /**
     * 根据是否含有下级标签生成对应的文本
     *
     * @param resultBean 标签数据
     * @return 返回要显示的文本
     */
    private String buildLabelText(LabelListResultBean resultBean) {
        // Example: alias "Food" with a non-empty sub list shows "Food +"; with no sub-answers it
        // shows just "Food".
        StringBuilder sb = new StringBuilder(resultBean.getAliasName());
        if (!CollectionUtils.isEmpty(resultBean.getSubAnswerList())) {
            sb.append(" +");
        }
        return sb.toString();
    }
}
