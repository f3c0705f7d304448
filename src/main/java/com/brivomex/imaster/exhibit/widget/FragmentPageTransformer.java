/*
 * Switches the home tabs inside one container: transformPage adds the chosen fragment on first
 * use, shows it, hides every other added fragment, and records the position.
 */
package com.brivomex.imaster.exhibit.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 首页 tab 切换：在 fl_content 中显示选中的 fragment，隐藏其它（已加入的不重建）
 */
public class FragmentPageTransformer {

    private final List<Fragment> fragments;
    private final FragmentActivity activity;
    /**
     * Stays -1 until the first valid transformPage call.
     */
    private int currentPosition = -1;

    public FragmentPageTransformer(List<Fragment> fragments, FragmentActivity activity) {
        this.fragments = fragments;
        this.activity = activity;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void transformPage(int position) {
        // An out-of-range position or a null list does nothing and leaves currentPosition
        // unchanged.
        if (fragments == null || position < 0 || position >= fragments.size()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                continue;
            }
            if (i == position) {
                if (!fragment.isAdded()) {
                    // Tagged with its index, e.g. "2"; fragments that are never selected are never
                    // added.
                    transaction.add(R.id.fl_content, fragment, String.valueOf(i));
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Allows the commit after state is saved, though the change can then be lost on restore;
        // the commit runs later, but currentPosition updates at once.
        transaction.commitAllowingStateLoss();
        currentPosition = position;
    }
}
