/*
 * Pager adapter that serves guide pages from a caller-supplied list of fragments. The state-saving
 * base class creates and drops fragments by position, and the list reference is kept as it was
 * passed in.
 */
package com.brivomex.imaster.exhibit.n.c;

import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * @Description 引导页图片adapter
 */

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 引导页List
     */
    private List<Fragment> fragments;

    /**
     *
     * @param fm FragmentManager    fragment管理器
     * @param fragments List     引导页List
     */
    public GuidePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Left empty on purpose, so the base adapter restores no saved fragment state.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
        // 不恢复状态
    }

}
