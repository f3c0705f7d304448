/*
 * List adapter that binds each string item into the tv_code text of the scan record row layout.
 */
package com.brivomex.imaster.exhibit.scan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordAdapter(List<String> data) {
        super(R.layout.list_item_scan_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_code, item);
    }
}
