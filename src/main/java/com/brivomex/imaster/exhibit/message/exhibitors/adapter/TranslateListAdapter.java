/*
 * ListView adapter for the translate popup menu. Each new row inflates pop_list_item_translate
 * once and keeps its TextView in a view holder stored as the row's tag, and each row shows its
 * item's content. The last row gets extra bottom padding.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class TranslateListAdapter extends BaseAdapter {
    List<TranslateItem> items;
    /**
     * Bottom padding for the last row, computed once from 15 by AutoUtils.getPercentHeightSize.
     */
    private int lastItemPadding;

    public static class TranslateItem {
        public String content;
    }

    private class TranslateViewHolder {
        TextView contentView;
    }

    public TranslateListAdapter(List<TranslateItem> list) {
        this.items = list;
        this.lastItemPadding = com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(15);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items == null ? null : this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TranslateViewHolder translateViewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pop_list_item_translate, viewGroup, false);
            translateViewHolder = new TranslateViewHolder();
            translateViewHolder.contentView = (TextView) view.findViewById(R.id.tv_pop_item_content);
            view.setTag(translateViewHolder);
        } else {
            translateViewHolder = (TranslateViewHolder) view.getTag();
        }
        // A null item leaves whatever text a reused row showed before.
        if (this.items.get(i) != null) {
            translateViewHolder.contentView.setText(this.items.get(i).content);
        }
        // With three items, only position 2 gets the extra padding. The else branch resets the
        // padding because a reused view that was once the last row would otherwise keep it.
        if (i == getCount() - 1) {
            translateViewHolder.contentView.setPadding(0, 0, 0, this.lastItemPadding);
        } else {
            translateViewHolder.contentView.setPadding(0, 0, 0, 0);
        }
        return view;
    }
}
