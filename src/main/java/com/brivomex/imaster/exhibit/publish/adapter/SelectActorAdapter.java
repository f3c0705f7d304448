/*
 * Shows each SelectActor as one list row with its name and a checkbox, and registers that checkbox
 * so its clicks go to the adapter's child-click listener instead of being handled here.
 */
package com.brivomex.imaster.exhibit.publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.SelectActor;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class SelectActorAdapter extends BaseQuickAdapter<SelectActor, BaseViewHolder> {

    public SelectActorAdapter(List<SelectActor> datas) {
        super(R.layout.list_item_exhibitors_select, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectActor item) {
        // The checkbox is set from item.isChecked on every bind, so a reused row always shows the
        // state of the item now bound to it.
        helper.setText(R.id.company_name, item.atrName)
                .addOnClickListener(R.id.cb_select)
        .setChecked(R.id.cb_select, item.isChecked);
    }
}
