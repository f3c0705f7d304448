/*
 * Binds each question item to a row that shows its alias followed by a full-width colon, plus an
 * answer name, choosing the Chinese or English alias according to isChineseLocale. Rows are
 * inflated from item_exhibitproduc through BaseQuickAdapter.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.adapter;

import androidx.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.ExbitionRecommendQuestionList;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

/**
 * 功能描述：展商详情=》展品列表
 */
public class ExhibitProductAdapter extends BaseQuickAdapter<ExbitionRecommendQuestionList, BaseViewHolder> {
    public ExhibitProductAdapter() {
        super(R.layout.item_exhibitproduc);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ExbitionRecommendQuestionList item) {
        TextView is_spot_title = baseViewHolder.itemView.findViewById(R.id.exhibit_detail_is_spot_title);
        TextView is_spot = baseViewHolder.itemView.findViewById(R.id.exhibit_detail_is_spot);
        if (isChineseLocale()){
            is_spot_title.setText(item.getAliasName()+"：");
        }else {
            is_spot_title.setText(item.getAliasEnName()+"：");
        }
        // Each pass overwrites is_spot, so the row ends up showing the last answer's name; with an
        // empty answer list the loop never runs and is_spot keeps its earlier text.
        for (int i = 0; i < item.getAnswerList().size(); i++) {
            List<ExbitionRecommendQuestionList.AnswerListBean> answerList = item.getAnswerList();
            if (isChineseLocale()) {
                is_spot.setText(answerList.get(i).getAliasName());
            } else {
                is_spot.setText(answerList.get(i).getAliasEnName());
            }
        }
    }
    /**
     * Reads the app-wide language setting on every call; only type 1 counts as Chinese, and any
     * other value selects the English aliases.
     */
    public boolean isChineseLocale() {
        int type = LanguageUtils.getLanguageType(App.getInstance());
        return type == 1;
    }
}
