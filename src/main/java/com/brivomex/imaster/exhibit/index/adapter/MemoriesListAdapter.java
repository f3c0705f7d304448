/*
 * Shows one row per date, with a nested vertical list of that date's entries built by
 * MemoriesListItemAdapter.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.Records;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 回忆录title列表Adapter
 */

public class MemoriesListAdapter extends BaseQuickAdapter<Records, BaseViewHolder> {

    private Context context;
    /**
     * These fields keep only the manager and adapter from the most recent bind. Each bind creates
     * fresh ones for its own row.
     */
    private MemoriesListItemAdapter itemAdapter;
    private LinearLayoutManager layoutManager;

    public MemoriesListAdapter(@Nullable List<Records> data, Context context) {
        super(R.layout.item_memories_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Records item) {
        helper.setText(R.id.tv_memories_time, item.getDateStr());
        RecyclerView recyclerView = helper.getView(R.id.rv_memories_list);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        itemAdapter = new MemoriesListItemAdapter(item.getList(), context);
        recyclerView.setLayoutManager(layoutManager);
        // Every bind replaces the nested list's adapter, so a recycled row drops the previous
        // date's entries.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever an item moves.
        return position;
    }

}
