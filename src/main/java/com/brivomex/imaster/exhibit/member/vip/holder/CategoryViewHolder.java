/*
 * Builds a tabbed pager in which each package in a VipBottomBean becomes one page: a three-column
 * grid showing that package's function list. bind rebuilds all pages, sets a new VipPagerAdapter
 * and re-links the tabs each time it runs. getRecyclerView returns the grid of the currently
 * selected page.
 */
package com.brivomex.imaster.exhibit.member.vip.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener;
import com.brivomex.imaster.exhibit.mine.VIP.adapter.PackageListItemAdapter;
import com.brivomex.imaster.exhibit.mine.VIP.adapter.VipPagerAdapter;
import com.brivomex.imaster.exhibit.mine.VIP.bean.VipBottomBean;
import com.brivomex.imaster.exhibit.mine.VIP.view.ChildRecyclerView;
import com.brivomex.imaster.exhibit.model.response.MemberRunctionPackageListResponse;
import com.brivomex.imaster.jingdong.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部：各会员套餐一页，页中是该套餐的功能列表
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {

    private final TabLayout tabLayout;
    private final ViewPager viewPager;
    /**
     * One page per package, in the same order as the package list given to VipPagerAdapter, so
     * pager index i is pages.get(i).
     */
    private final ArrayList<ChildRecyclerView> pages = new ArrayList<>();

    public CategoryViewHolder(View itemView) {
        super(itemView);
        tabLayout = itemView.findViewById(R.id.tab_vip_category);
        viewPager = itemView.findViewById(R.id.vp_vip_category);
    }

    public void bind(Object item, VipActionListener listener) {
        // Items of another type are ignored, which leaves the previous binding in place.
        if (!(item instanceof VipBottomBean)) {
            return;
        }
        List<MemberRunctionPackageListResponse> packages = ((VipBottomBean) item).getVipBootemInfo();
        // Cleared before rebuilding so pages from earlier binds do not pile up.
        pages.clear();
        // A null package list is treated as empty, giving a pager with zero pages instead of a
        // NullPointerException.
        if (packages == null) {
            packages = new ArrayList<>();
        }
        for (MemberRunctionPackageListResponse pk : packages) {
            ChildRecyclerView page = new ChildRecyclerView(itemView.getContext());
            page.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            // This holder passes the mode string "CONTENT_NUMBER" to the adapter, where
            // ContentListViewHolder passes "CONTENT_DATE".
            PackageListItemAdapter adapter = new PackageListItemAdapter(pk.getFunctionList(), "CONTENT_NUMBER", itemView.getContext());
            adapter.setClickListener(listener);
            page.setAdapter(adapter);
            pages.add(page);
        }
        viewPager.setAdapter(new VipPagerAdapter(pages, packages));
        // The tabs are linked after the new adapter is set, so they are built from the current
        // packages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** 当前页的列表 */
    public ChildRecyclerView getRecyclerView() {
        // Before any bind, or with no packages, this returns null, and callers must check for it.
        if (pages.isEmpty()) {
            return null;
        }
        // The pager index picks the page. For example, with three packages and the third tab
        // selected this returns pages.get(2).
        return pages.get(viewPager.getCurrentItem());
    }
}
