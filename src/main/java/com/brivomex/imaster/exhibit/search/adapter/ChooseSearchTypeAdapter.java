/*
 * Supplies the rows of the search-type picker, one centred TextView per Entry showing its content.
 */
package com.brivomex.imaster.exhibit.search.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ClickUtils;

import java.util.List;

/**
 * 搜索类型选择弹窗的列表
 */
public class ChooseSearchTypeAdapter extends BaseAdapter {

    private final List<Entry> entries;

    public ChooseSearchTypeAdapter(List<Entry> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. Other methods index the list directly and are only called
        // for positions below this count.
        return entries == null ? 0 : entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; padding and gravity are set only when a new TextView is
        // created, so every row ends up with the same 10dp padding.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            int padding = ClickUtils.dp2px(parent.getContext(), 10f);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
        }
        textView.setText(entries.get(position).content);
        return textView;
    }

    public static class Entry {
        public String content;
    }
}
