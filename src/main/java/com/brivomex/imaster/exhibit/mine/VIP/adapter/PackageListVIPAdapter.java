/*
 * Binds each PackageListVipResponse into an item_buy_vip_info row with its cycle limit, names,
 * description and an effective-period line. It registers the buy button as a child click, so the
 * host handles that button through the adapter's child-click listener. The Context argument is not
 * kept, and strings are read from the row's own context.
 */
package com.brivomex.imaster.exhibit.mine.VIP.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.PackageListVipResponse;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class PackageListVIPAdapter extends BaseQuickAdapter<PackageListVipResponse, BaseViewHolder> {
    public PackageListVIPAdapter(Context context, @Nullable List<PackageListVipResponse> data) {
        super(R.layout.item_buy_vip_info, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PackageListVipResponse item) {
        // A cycle limit of -1 shows as an empty string. The period line joins the prefix string,
        // the cycle number and the unit name from DateUtils.getUnitName with no separators, for
        // example prefix + "3" + unit name.
        helper.setText(R.id.tv_buy_vip_cycle_limit, String.valueOf(item.getCycleLimit() == -1 ? "" : item.getCycleLimit()))
                .setText(R.id.tv_buy_vip_function_package_name, item.getFunctionName())
                .setText(R.id.tv_buy_vip_functionName_name, item.getFunctionPackageName())
                .setText(R.id.tv_buy_vip_description, item.getFunctionDescription())
                .setText(R.id.tv_buy_vip_function_cycle_unit, new StringBuffer()
                        .append(helper.itemView.getContext().getString(R.string.mine_vip_text_effective_period))
                        .append(item.getCycleNumber())
                        .append(DateUtils.getUnitName(item.getFunctionCycleUnit())));
        helper.addOnClickListener(R.id.tv_buy_vip);
    }
}
