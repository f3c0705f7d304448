/*
 * Renders each question as a row of selectable tags and keeps the user's picks in a
 * LabelSelectEntry. Level-one selections map a row position to the chosen tag positions; level-two
 * selections map a key built from row and tag position to the chosen child positions. Tapping a
 * plain tag stores the row's selection, tapping a tag with children opens LabelFilterActivity, and
 * selectTag and deselectTag take the same row and tag positions to record a child choice and save
 * the entry in LabelSelectorNew under selectKey. The getters walk this state against the current
 * data to build ids, aliases or per-question filter data.
 */
package com.brivomex.imaster.exhibit.h.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.filter.entity.LabelBean;
import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectEntry;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.filter.view.LabelFilterActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LabelFilterAdapter extends CommonAdapter<LabelBean> {

    /**
     * Key under which LabelSelectorNew holds this adapter's selection; also passed to
     * LabelFilterActivity when a tag with children is tapped.
     */
    private String selectKey;
    private Context context;
    /**
     * When true each row allows one selected tag and selectTag takes the resetLvOneData path;
     * otherwise rows allow any number.
     */
    private boolean singleSelect;

    /**
     * Theme color read once in the constructor and used for every row's title marker.
     */
    private int titleColor;
    /**
     * Selection state read by every getter and by convert, and written by the click listener,
     * selectTag, deselectTag and clearSelection.
     */
    private LabelSelectEntry selectEntry;

    /**
     * 是否RTL布局
     */
    private boolean rtlLayout;

    /**
     * Starts from the entry already saved for selectKey, so convert restores earlier selections;
     * when none exists a fresh empty entry is used, which is only saved once selectTag or
     * deselectTag runs.
     */
    @SuppressLint("UseSparseArrays")
    public LabelFilterAdapter(Context context, List<LabelBean> mDatas, String selectKey, boolean singleSelect) {
        super(context, R.layout.main_list_item_filter, mDatas);
        this.context = context;
        this.singleSelect = singleSelect;
        selectEntry = LabelSelectorNew.getInstance().getSelectItems(selectKey);
        if (selectEntry == null) {
            selectEntry = new LabelSelectEntry();
        }
        this.selectKey = selectKey;
        rtlLayout = LanguageUtils.isRtl(context);
        titleColor = ThemeUtils.getThemeColor();
    }

    /**
     * Returns the selected tag ids joined with commas: a tag with recorded child picks contributes
     * its children's ids in its place, any other tag its own id. Example: row 0 with tag 1 picked
     * and that tag's children 0 and 2 picked, whose ids are a, b and c, yields "a,c". Empty data
     * or no selection gives an empty string.
     */
    public String getSelectedTagIds() {
        List<LabelBean> labelBeanList = getDatas();
        if (labelBeanList == null || labelBeanList.isEmpty()) {
            return "";
        }
        Map<Integer, Set<Integer>> lvOneSelects = selectEntry.getLvOneSelectors();

        if (lvOneSelects == null || lvOneSelects.size() == 0) {
            return "";
        }
        Set<Map.Entry<Integer, Set<Integer>>> entrySet = lvOneSelects.entrySet();
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, Set<Integer>> oneEntry : entrySet) {
            //第一级index
            Set<Integer> labelSet = oneEntry.getValue();
            // Skips a selection whose row position is past the end of the current data instead of
            // failing on get.
            if (labelBeanList.size() <= oneEntry.getKey()) {
                continue;
            }
            LabelBean lvOneBean = labelBeanList.get(oneEntry.getKey());
            for (int i : labelSet) {
                LabelListResultBean quesAnswer = lvOneBean.getQusActorTagRes().get(i);
                String tag = LabelSelectEntry.createLevelTwoTag(oneEntry.getKey(), i);
                // A level-two entry for this tag means its child picks stand in for the tag
                // itself.
                if (selectEntry.getLvTwoSelectors().containsKey(tag)) {
                    //二级数据
                    List<LabelListResultBean> subListResultBeans = quesAnswer.getChildTagItem();
                    Set<Integer> lvTwoTags = selectEntry.getLvTwoSelectors().get(tag);
                    // If the child list or the stored set is null, the tag's own id is used
                    // instead.
                    if (subListResultBeans != null && lvTwoTags != null) {
                        for (int tagPosition : lvTwoTags) {
                            builder.append(subListResultBeans.get(tagPosition).getTagId());
                            builder.append(",");
                        }
                    } else {
                        builder.append(quesAnswer.getTagId());
                        builder.append(',');
                    }
                } else {
                    builder.append(quesAnswer.getTagId());
                    builder.append(',');
                }
            }
        }
        LogUtils.debug("选中的数据:" + builder.toString());
        // joinIds drops the trailing comma left by the loop.
        return joinIds(builder);
    }

    /**
     * Same walk as getSelectedTagIds, with alias names in place of ids, so for the same selection
     * both strings list entries in the same order.
     */
    public String getSelectedAliases() {
        List<LabelBean> labelBeanList = getDatas();
        if (labelBeanList == null || labelBeanList.isEmpty()) {
            return "";
        }
        Map<Integer, Set<Integer>> lvOneSelects = selectEntry.getLvOneSelectors();

        if (lvOneSelects == null || lvOneSelects.size() == 0) {
            return "";
        }
        Set<Map.Entry<Integer, Set<Integer>>> entrySet = lvOneSelects.entrySet();
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<Integer, Set<Integer>> oneEntry : entrySet) {
            //第一级index
            Set<Integer> labelSet = oneEntry.getValue();
            if (labelBeanList.size() <= oneEntry.getKey()) {
                continue;
            }
            LabelBean lvOneBean = labelBeanList.get(oneEntry.getKey());
            for (int i : labelSet) {
                LabelListResultBean answerResultBean = lvOneBean.getQusActorTagRes().get(i);
                String tag = LabelSelectEntry.createLevelTwoTag(oneEntry.getKey(), i);
                if (selectEntry.getLvTwoSelectors().containsKey(tag)) {
                    //二级数据
                    List<LabelListResultBean> subListResultBeans = answerResultBean.getChildTagItem();
                    Set<Integer> lvTwoTags = selectEntry.getLvTwoSelectors().get(tag);
                    if (subListResultBeans != null && lvTwoTags != null) {
                        for (int tagPosition : lvTwoTags) {
                            builder.append(subListResultBeans.get(tagPosition).getAliasName());
                            builder.append(",");
                        }
                    } else {
                        builder.append(answerResultBean.getAliasName());
                        builder.append(',');
                    }
                } else {
                    builder.append(answerResultBean.getAliasName());
                    builder.append(',');
                }
            }
        }
        LogUtils.debug("选中的数据:" + builder.toString());
        return joinIds(builder);
    }

    /**
     * Empties both selection levels and rebinds every row so no tag stays shown as selected.
     */
    public void clearSelection() {
        selectEntry.removeAllData();
        notifyDataSetChanged();
    }

    /**
     * Builds one FilterExhibitorData per row that has a selection, holding the row's question id
     * and parallel lists of tag ids and tag names, with child tags replacing their parent just as
     * in getSelectedTagIds. No data or no selection gives an empty list.
     */
    public ArrayList<FilterExhibitorData> getFilterData() {
        List<LabelBean> queInfoList = getDatas();
        ArrayList<FilterExhibitorData> list = new ArrayList<>();
        if (queInfoList == null || queInfoList.isEmpty()) {
            return list;
        }

        //第一级
        Map<Integer, Set<Integer>> lvOneSelects = selectEntry.getLvOneSelectors();

        LogUtils.debug("筛选: " + lvOneSelects.toString());

        if (lvOneSelects == null || lvOneSelects.size() == 0) {
            return list;
        }
        Set<Map.Entry<Integer, Set<Integer>>> entrySet = lvOneSelects.entrySet();
        for (Map.Entry<Integer, Set<Integer>> oneEntry : entrySet) {
            FilterExhibitorData filterData = new FilterExhibitorData();
            //第一级index
            Set<Integer> labelSet = oneEntry.getValue();
            LabelBean lvOneBean = queInfoList.get(oneEntry.getKey());
            List<String> answerIds = new ArrayList<>();
            List<String> tagNames = new ArrayList<>();
            List<LabelListResultBean> qusActorTagRes = lvOneBean.getQusActorTagRes();
            for (int i : labelSet) {
                LabelListResultBean answerBean = qusActorTagRes.get(i);
                String tag = LabelSelectEntry.createLevelTwoTag(oneEntry.getKey(), i);
                if (selectEntry.getLvTwoSelectors().containsKey(tag)) {
                    //二级数据
                    List<LabelListResultBean> subListResultBeans = answerBean.getChildTagItem();
                    Set<Integer> lvTwoTags = selectEntry.getLvTwoSelectors().get(tag);
                    if (subListResultBeans != null && lvTwoTags != null) {
                        for (int tagPosition : lvTwoTags) {
                            answerIds.add(subListResultBeans.get(tagPosition).getTagId());
                            tagNames.add(subListResultBeans.get(tagPosition).getTagName());
                            LogUtils.debug("sssssssss 00000");
                        }
                    } else {
                        answerIds.add(answerBean.getTagId());
                        tagNames.add(answerBean.getTagName());
                        LogUtils.debug("sssssssss 111111");
                    }
                } else {
                    answerIds.add(answerBean.getTagId());
                    tagNames.add(answerBean.getTagName());
                    LogUtils.debug("sssssssss 222222");
                }
            }
            filterData.questionId = lvOneBean.getQusId();
            filterData.answerIds = answerIds;
            filterData.tagNames = tagNames;
            LogUtils.debug("ddddddddd tagName :" + tagNames);
            list.add(filterData);
        }
        return list;
    }

    /**
     * Returns the adapter's own entry, so changes the caller makes show up here.
     */
    public LabelSelectEntry getSelectEntry() {
        return selectEntry;
    }

    /**
     * Binds one question row: its name, a title marker hidden in RTL layouts and tinted otherwise,
     * a fresh tag adapter, and the row's stored selection.
     */
    @Override
    protected void convert(ViewHolder holder, LabelBean labelBean, int position) {
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.tfl_item_filter_label_level_one);
        holder.setText(R.id.tv_item_filter_name, labelBean.getQusName());
        View titleView = holder.getView(R.id.tv_item_title_icon);
        if (rtlLayout) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setBackgroundColor(titleColor);
            titleView.setVisibility(View.VISIBLE);
        }
        // In TagFlowLayout -1 removes the selection limit, while 1 makes tapping another tag
        // replace the current one.
        tagFlowLayout.setMaxSelectCount(singleSelect ? 1 : -1);

        List<LabelListResultBean> listResultBeans = labelBean.getQusActorTagRes();
        LabelTextAdapter adapter = new LabelTextAdapter(context, listResultBeans);
        tagFlowLayout.setAdapter(adapter);

        //恢复选中
        if (selectEntry != null
                && selectEntry.getLvOneSelectors() != null
                && selectEntry.getLvOneSelectors().containsKey(position)) {
            Set<Integer> integerSet = selectEntry.getLvOneSelectors().get(position);
            // Only the first non-null stored position is restored, in keeping with the one-tag
            // limit.
            if (singleSelect) {
                //单选
                if (integerSet != null) {
                    for (Integer key : integerSet) {
                        if (key != null) {
                            adapter.setSelectedList(key);
                            break;
                        }
                    }
                }
            } else {
                adapter.setSelectedList(integerSet);
            }
        }
        // Bound last so the listener captures this row's position and the adapter just created.
        bindTagClickListener(labelBean, position, tagFlowLayout, adapter);
    }

    /**
     * On each tap reads the layout's current selection. For a tag with children the layout is set
     * back to the stored level-one selection and LabelFilterActivity opens with the row and tag
     * positions, with no stored state changed here; for a plain tag the layout's selection becomes
     * the row's level-one data.
     */
    private void bindTagClickListener(LabelBean labelBean, int position, TagFlowLayout layout, LabelTextAdapter adapter) {
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                LogUtils.debug("111111111111111");
                if (parent instanceof TagFlowLayout) {
                    Set<Integer> preSelectedSet = ((TagFlowLayout) parent).getSelectedList();
                    LogUtils.debug("222222222222222222");
                    LabelListResultBean answerBean = labelBean.getQusActorTagRes().get(position1);
                    if (!CollectionUtils.isEmpty(answerBean.getChildTagItem())) {
                        //二级菜单
                        LogUtils.debug("333333333333333333");
                        // Shows the stored selection rather than the tap's, since for a tag with
                        // children selectTag and deselectTag are what change the row.
                        adapter.setSelectedList(selectEntry.getLvOneSelectors().get(position));
                        LabelFilterActivity.start(context, answerBean, selectKey, singleSelect, position, position1);
                    } else {
                        LogUtils.debug("44444444444444444444");
                        // Plain tags store the layout's set directly, so the stored row selection
                        // matches what is shown.
                        selectEntry.addLvOneData(position, preSelectedSet);
                        adapter.setSelectedList(preSelectedSet);
                    }
                }
                return false;
            }
        });
    }


    /**
     * Drops the last character, the trailing comma every append adds: "12,15," becomes "12,15". An
     * empty builder returns an empty string, avoiding substring with end -1.
     */
    private String joinIds(StringBuilder builder) {
        if (TextUtils.isEmpty(builder)) {
            return "";
        } else {
            return builder.substring(0, builder.length() - 1);
        }
    }

    /**
     * Records child picks for tag resultPosition in row position: the tag enters the row's
     * level-one data through resetLvOneData in single-select mode or addLvOneData otherwise, and
     * the child positions go under the level-two key. A null or empty list changes nothing. The
     * row is then rebound so convert shows it, and the entry is saved under selectKey.
     */
    public void selectTag(int position, int resultPosition, List<Integer> preSelectedSet) {
        if (!CollectionUtils.isEmpty(preSelectedSet)) {
            if (singleSelect) {
                selectEntry.resetLvOneData(position, resultPosition);
            } else {
                selectEntry.addLvOneData(position, new int[]{resultPosition});
            }
            // Copied into a new set so later changes to the caller's list do not alter the stored
            // picks.
            Set<Integer> selectedSet = new HashSet<>(preSelectedSet);
            selectEntry.addLvTwoData(LabelSelectEntry.createLevelTwoTag(position, resultPosition), selectedSet);
            notifyItemChanged(position);
            LabelSelectorNew.getInstance().putSelectItems(selectKey, selectEntry);
        }
    }

    /**
     * Removes tag resultPosition of row position at both levels, rebinds the row and saves the
     * entry, so the tag no longer counts toward any getter.
     */
    public void deselectTag(int position, int resultPosition) {
        selectEntry.removeLvOneSingleLabel(position, resultPosition);
        selectEntry.removeLvTwoData(position, resultPosition);
        notifyItemChanged(position);
        LabelSelectorNew.getInstance().putSelectItems(selectKey, selectEntry);
    }

}
