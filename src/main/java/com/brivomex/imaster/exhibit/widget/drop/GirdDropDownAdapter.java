/*
 * Backs a single-choice text list: getView shows each string and colors the one at
 * checkItemPosition with the theme color, the rest with the unselected color resource.
 */
package com.brivomex.imaster.exhibit.widget.drop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 下拉菜单的单选文字列表，选中项用主题色
 */
public class GirdDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first item shows as chosen until setCheckItem is called; a value
     * matching no position, such as -1, highlights none.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws the visible rows so the previous choice loses its color.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_drop_text);
        text.setText(list.get(position));
        // Both branches set a color because recycled row views keep whatever color they had last.
        text.setTextColor(checkItemPosition == position ? ThemeUtils.getThemeColor()
                : context.getResources().getColor(R.color.drop_down_unselected));
        return convertView;
    }
}
