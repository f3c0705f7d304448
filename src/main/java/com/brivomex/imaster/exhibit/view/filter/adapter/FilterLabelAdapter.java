/*
 * Renders each LabelBean as a row of first-level answer tags in a TagFlowLayout and records the
 * user's picks in a LabelSelectEntry2 read from LabelSelectCache under the filter id. Clicking an
 * answer without children writes the row's picks straight into the entry. Clicking an answer with
 * children opens LabelFilterActivity, and that screen's result comes back through updateSelection,
 * which also stores the entry in the cache. The entry maps a row index to chosen answer indices,
 * and makeKey(row, answer) to chosen sub-answer indices. getSelectedIds, getSelectedNames and
 * buildExhibitorFilters walk both maps the same way, so a chosen sub-answer replaces its parent in
 * the output.
 */
package com.brivomex.imaster.exhibit.view.filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.filter.entity.LabelBean;
import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.filter.view.LabelFilterActivity;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectCache;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectEntry2;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FilterLabelAdapter extends CommonAdapter<LabelBean> {

    /**
     * Selection state for this filter: row index to answer indices, plus makeKey(row, answer) to
     * sub-answer indices.
     */
    private LabelSelectEntry2 selection;
    private boolean isEnglish; //是否为英文版
    private int themeColor;
    /**
     * When true, each row's TagFlowLayout is capped at one tag, and updateSelection uses
     * setSelectorsExclusive instead of setOneLevelSelectors.
     */
    private boolean singleChoice; //单选
    private Context context;
    /**
     * The same id is used as the LabelSelectCache key and passed to LabelFilterActivity.
     */
    private String filterKey;

    @SuppressLint("UseSparseArrays")
    public FilterLabelAdapter(Context context, List<LabelBean> datas, String labelFilterId, boolean singleChoice) {
        super(context, R.layout.main_list_item_filter, datas);
        this.context = context;
        this.singleChoice = singleChoice;
        // Reuse the cached selection for this filter so earlier picks are shown again. When
        // nothing is cached, a new empty entry is used, and it reaches the cache only through
        // updateSelection or selectAnswer.
        selection = LabelSelectCache.getInstance().getEntry(labelFilterId);
        if (selection == null) {
            selection = new LabelSelectEntry2();
        }
        this.filterKey = labelFilterId;
        isEnglish = LanguageUtils.isEnglish(context);
        themeColor = ThemeUtils.getThemeColor();
    }

    /**
     * Each chosen answer adds its own id, unless a sub-answer set is stored under makeKey(row,
     * answer) and the answer has a sub list; then the chosen sub-answers' ids are added instead.
     * Example: row 0 has answers A (id 5, subs with ids 7 and 8) and B (id 6), answers {0, 1} are
     * chosen and {1} is stored for A; the result is "8,6" or "6,8", depending on set iteration
     * order.
     */
    public String getSelectedIds() {
        List<LabelBean> labelBeans = getDatas();
        if (labelBeans == null || labelBeans.isEmpty()) {
            return "";
        }
        Map<Integer, Set<Integer>> selectors_map = selection.getOneLevelSelectors();
        if (selectors_map == null || selectors_map.size() == 0) {
            return "";
        }
        Set<Map.Entry<Integer, Set<Integer>>> entries = selectors_map.entrySet();
        StringBuilder id = new StringBuilder();
        for (Map.Entry<Integer, Set<Integer>> entry : entries) {
            Set<Integer> selectedValues = entry.getValue();
            // Rows recorded in the selection that lie beyond the current data are skipped.
            if (labelBeans.size() <= entry.getKey()) {
                continue;
            }
            LabelBean labelBean = labelBeans.get(entry.getKey());
            for (Integer integer : selectedValues) {
                LabelListResultBean resultBean = labelBean.getAnswerList().get(integer);
                String key = LabelSelectEntry2.makeKey(entry.getKey(), integer);
                //判断二级容器中，是否保持对应关系
                if (!selection.getTwoLevelSelectors().containsKey(key)) {
                    id.append(resultBean.getId()).append(',');
                    continue;
                }
                List<LabelListResultBean> subList = resultBean.getSubAnswerList();
                Set<Integer> childAnswerIndex = selection.getTwoLevelSelectors().get(key);
                if (subList == null || childAnswerIndex == null) {
                    id.append(resultBean.getId()).append(',');
                    continue;
                }

                for (Integer index : childAnswerIndex) {
                    LabelListResultBean subResultBean = subList.get(index);
                    id.append(subResultBean.getId()).append(',');
                }
            }
        }
        LogUtils.log("选中的数据:" + id.toString());
        // Drops the trailing comma; if nothing was appended, the result is an empty string.
        return joinNames(id);
    }

    /**
     * Same traversal as getSelectedIds but collects alias names, so the ids and names line up item
     * by item while the selection is unchanged.
     */
    public String getSelectedNames() {
        List<LabelBean> labelBeans = getDatas();
        if (labelBeans == null || labelBeans.isEmpty()) {
            return "";
        }
        Map<Integer, Set<Integer>> selectors_map = selection.getOneLevelSelectors();
        if (selectors_map == null || selectors_map.size() == 0) {
            return "";
        }
        Set<Map.Entry<Integer, Set<Integer>>> entries = selectors_map.entrySet();

        StringBuilder name = new StringBuilder();
        for (Map.Entry<Integer, Set<Integer>> entry : entries) {
            Set<Integer> selectedValues = entry.getValue();
            if (labelBeans.size() <= entry.getKey()) {
                continue;
            }
            LabelBean labelBean = labelBeans.get(entry.getKey());
            for (Integer integer : selectedValues) {
                LabelListResultBean resultBean = labelBean.getAnswerList().get(integer);
                String key = LabelSelectEntry2.makeKey(entry.getKey(), integer);
                //判断二级容器中，是否保持对应关系
                if (!selection.getTwoLevelSelectors().containsKey(key)) {
                    name.append(resultBean.getAliasName()).append(',');
                    continue;
                }
                List<LabelListResultBean> subList = resultBean.getSubAnswerList();
                Set<Integer> childAnswerIndex = selection.getTwoLevelSelectors().get(key);
                if (subList == null || childAnswerIndex == null) {
                    name.append(resultBean.getAliasName()).append(',');
                    continue;
                }

                for (Integer index : childAnswerIndex) {
                    LabelListResultBean subResultBean = subList.get(index);
                    name.append(subResultBean.getAliasName()).append(',');
                }
            }
        }
        LogUtils.log("选中的数据:" + name.toString());
        return joinNames(name);
    }

    /**
     * Clears the entry and redraws every row so the tag flows lose their checked state; this
     * method makes no call to LabelSelectCache.
     */
    public void clearSelection() {
        selection.clear();
        notifyDataSetChanged();
    }

    /**
     * 通过选中的标签获取搜索过滤器参数
     */
    public ArrayList<FilterExhibitorData> buildExhibitorFilters() {
        // Produces one FilterExhibitorData per selected row, with questionId taken from the row
        // and parallel answerIds and tagNames lists resolved as in getSelectedIds. When nothing is
        // selected it returns an empty list, not null.
        List<LabelBean> labelBeans = getDatas();
        ArrayList<FilterExhibitorData> list = new ArrayList<>();
        if (labelBeans == null || labelBeans.isEmpty()) {
            return list;
        }
        Map<Integer, Set<Integer>> selectors_map = selection.getOneLevelSelectors();
        if (selectors_map == null || selectors_map.size() == 0) {
            return list;
        }
        Set<Map.Entry<Integer, Set<Integer>>> entries = selectors_map.entrySet();

        for (Map.Entry<Integer, Set<Integer>> entry : entries) {
            FilterExhibitorData filter = new FilterExhibitorData();
            Set<Integer> selectedValues = entry.getValue();
            if (labelBeans.size() <= entry.getKey()) {
                continue;
            }
            LabelBean labelBean = labelBeans.get(entry.getKey());
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Integer integer : selectedValues) {
                LabelListResultBean resultBean = labelBean.getAnswerList().get(integer);
                String key = LabelSelectEntry2.makeKey(entry.getKey(), integer);
                //判断二级容器中，是否保持对应关系
                if (!selection.getTwoLevelSelectors().containsKey(key)) {
                    ids.add(resultBean.getId());
                    names.add(resultBean.getAliasName());
                    continue;
                }
                List<LabelListResultBean> subList = resultBean.getSubAnswerList();
                Set<Integer> childAnswerIndex = selection.getTwoLevelSelectors().get(key);
                if (subList == null || childAnswerIndex == null) {
                    ids.add(resultBean.getId());
                    names.add(resultBean.getAliasName());
                    continue;
                }

                for (Integer index : childAnswerIndex) {
                    LabelListResultBean subResultBean = subList.get(index);
                    ids.add(subResultBean.getId());
                    names.add(subResultBean.getAliasName());
                }
            }
            filter.questionId = labelBean.getId();
            filter.answerIds = ids;
            filter.tagNames = names;
            list.add(filter);
        }
        return list;
    }

    public LabelSelectEntry2 getSelection() {
        return selection;
    }

    /**
     * Binds one question row: the title, a theme-colored marker shown only when the language is
     * not English, the answers as tags, then the restored first-level selection and the click
     * handler.
     */
    @Override
    protected void convert(ViewHolder holder, LabelBean s, final int position) {

        final TagFlowLayout label_flow = (TagFlowLayout) holder.getView(R.id.tfl_item_filter_label_level_one);
        holder.setText(R.id.tv_item_filter_name, s.getAliasName());
        View flag = holder.getView(R.id.tv_item_title_icon);
        if (isEnglish) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setBackgroundColor(themeColor);
            flag.setVisibility(View.VISIBLE);
        }
        //最大选择个数
        label_flow.setMaxSelectCount(singleChoice ? 1 : -1);
        final List<LabelListResultBean> answerList = s.getAnswerList();
        // A new Level1LabelAdapter is created on every bind, and the cached selection is pushed
        // into it below.
        final Level1LabelAdapter tagAdapter = new Level1LabelAdapter(context, answerList);
        label_flow.setAdapter(tagAdapter);

        //回显一级标签的信息
        if (selection != null && selection.getOneLevelSelectors() != null && selection.getOneLevelSelectors().containsKey(position)) {
            // In single-choice mode only the first non-null index is restored, to match the
            // one-tag cap; otherwise the whole set is applied.
            Set<Integer> integers = selection.getOneLevelSelectors().get(position);
            if (singleChoice) {
                if (integers != null) {
                    for (Integer integer : integers) {
                        if (integer != null) {
                            tagAdapter.setSelectedList(integer);
                            break;
                        }
                    }
                }
            } else {
                tagAdapter.setSelectedList(integers);
            }
        }

        bindTagClick(s, position, label_flow, tagAdapter);
    }

    /**
     * For an answer with sub-answers, the row's tags are reset to the cached first-level selection
     * and the sub-answer screen opens with the row and answer positions; its result returns
     * through updateSelection. For a leaf answer, the flow's current selected set becomes the
     * row's stored selection.
     */
    private void bindTagClick(final LabelBean s, final int position, TagFlowLayout label_flow, final Level1LabelAdapter tagAdapter) {
        label_flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                if (parent instanceof TagFlowLayout) {
                    //获取标签选中的选项
                    Set<Integer> selectedList = ((TagFlowLayout) parent).getSelectedList();
                    //如果点击的标签一级下级标签，则跳转到二级标签界面
                    LabelListResultBean resultBean = s.getAnswerList().get(tagPosition);
                    //是否有下级标签
                    if (resultBean != null && !CollectionUtils.isEmpty(resultBean.getSubAnswerList())) {
                        //恢复缓存中的一级标签选中状态
                        tagAdapter.setSelectedList(selection.getOneLevelSelectors().get(position));
                        LabelFilterActivity.start(mContext, resultBean, filterKey, singleChoice, position, tagPosition);
                    } else {//如果没有下级标签，则直接保存当前选中的标签
                        selection.putOneLevelSelectors(position, selectedList);
                        tagAdapter.setSelectedList(selectedList);
                    }
                }
                return false;
            }
        });
    }


    /**
     * Removes the final character, which is the trailing comma: "5,6," becomes "5,6", and an empty
     * builder gives an empty string.
     */
    private String joinNames(StringBuilder names) {
        return TextUtils.isEmpty(names) ? "" : names.substring(0, names.length() - 1);
    }

    /**
     * 根据选择结果，更新UI及缓存
     *
     * @param levelTwoPosition 一级标签当前所在的位置
     * @param position         标签列表的下标
     * @param selectedPosition 二级标签选中的Position
     */
    public void updateSelection(int levelTwoPosition, int position, List<Integer> selectedPosition) {
        // In the code, levelTwoPosition is the adapter row (it is passed to notifyItemChanged and
        // is the first part of the key), and position is the answer index within that row. An
        // empty result returns early and changes nothing.
        if (CollectionUtils.isEmpty(selectedPosition)) {
            return;
        }
        if (singleChoice) {
            //单选的话，将一级标签设置为互斥的
            selection.setSelectorsExclusive(levelTwoPosition, new int[]{position});
        } else {
            selection.setOneLevelSelectors(levelTwoPosition, new int[]{position});
        }
        // Copying into a HashSet also drops duplicate indices before the set is stored under
        // makeKey(row, answer).
        Set<Integer> selectors = new HashSet<>(selectedPosition);
        //将二级标签的选中结果，存入到缓存中
        selection.putTwoLevelSelectors(LabelSelectEntry2.makeKey(levelTwoPosition, position), selectors);
        // Redraws only this row, then stores the entry under filterKey so the selection is kept
        // beyond this adapter.
        notifyItemChanged(levelTwoPosition);
        LabelSelectCache.getInstance().putEntry(filterKey, selection);
    }


    /**
     * Hands the row and answer index to the entry's removeSelector and removeSelectorEntry, then
     * redraws that row and writes the entry back to the cache.
     */
    public void selectAnswer(int position, int index) {
        selection.removeSelector(position, index);
        selection.removeSelectorEntry(Integer.valueOf(position), Integer.valueOf(index));
        notifyItemChanged(position);
        LabelSelectCache.getInstance().putEntry(filterKey, selection);
    }

}
