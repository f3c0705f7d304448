/*
 * Fills each entry row with its date, title and description, and opens the entry's live room when
 * the row is tapped.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.RecordsDate;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 回忆录内容列表adapter
 */
public class MemoriesListItemAdapter extends BaseQuickAdapter<RecordsDate, BaseViewHolder> {


    private Context context;

    public MemoriesListItemAdapter(@Nullable List<RecordsDate> data, Context context) {
        super(R.layout.item_memories_item_list, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final RecordsDate item) {
        helper.setText(R.id.tv_memories_item_time, item.getDateStr())
                .setText(R.id.tv_memories_title, item.getLiveName())
                .setText(R.id.tv_memories_info, item.getLiveDesc());
        // item is final so the listener captures this bind's entry. Setting a new listener on each
        // bind replaces the one left by the row's earlier item.
        helper.getView(R.id.memories_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry id is passed with false, using the context from the constructor.
                AppConfigManager.openLiveRoom(context, item.getId(), false);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // As in the parent list, ids are equal to positions.
        return position;
    }
}
