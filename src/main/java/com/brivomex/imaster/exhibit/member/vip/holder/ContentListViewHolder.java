/*
 * Binds a VipContentBean to a title, a tips line, a three-column grid of its function packages and
 * a "more" link. Each bind creates a new PackageListItemAdapter. Grid item clicks and the "more"
 * click both go to the same VipActionListener, the latter as the action "toPKList".
 */
package com.brivomex.imaster.exhibit.member.vip.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener;
import com.brivomex.imaster.exhibit.mine.VIP.adapter.PackageListItemAdapter;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipContentBean;
import com.brivomex.imaster.jingdong.R;

/**
 * 会员特权 / 加购权益：标题与功能列表，"更多"进入套餐列表
 */
public class ContentListViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    private final TextView tvTips;
    private final TextView tvMore;
    private final RecyclerView rvContent;

    public ContentListViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_vip_content_title);
        tvTips = itemView.findViewById(R.id.tv_vip_content_tips);
        tvMore = itemView.findViewById(R.id.tv_vip_content_more);
        rvContent = itemView.findViewById(R.id.rv_vip_content_list);
        // The layout manager is set once here; bind only swaps adapters, so rebinding keeps the
        // grid layout.
        rvContent.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
    }

    public void bind(Object item, VipActionListener listener) {
        // Items of another type are ignored, which leaves the earlier title and list showing.
        if (!(item instanceof VipContentBean)) {
            return;
        }
        VipContentBean bean = (VipContentBean) item;
        tvTitle.setText(bean.getTitle());
        tvTips.setText(bean.getTitle_tips());
        PackageListItemAdapter adapter = new PackageListItemAdapter(bean.getFunctionPackageList(), "CONTENT_DATE", itemView.getContext());
        adapter.setClickListener(listener);
        rvContent.setAdapter(adapter);
        // The listener is read when the click happens, so a null listener only fails at click
        // time.
        tvMore.setOnClickListener(v -> listener.onAction("toPKList"));
    }
}
