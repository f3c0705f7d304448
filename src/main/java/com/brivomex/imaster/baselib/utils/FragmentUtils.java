/*
 * Tells whether a Fragment should ignore a late asynchronous result: null, not added, detached,
 * removing, no view, or a missing or finishing activity all count as invalid.
 */
package com.brivomex.imaster.baselib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment 状态判断
 */
public class FragmentUtils {

    /**
     * 异步回调到达时 Fragment 已不可用（未添加、已移除、视图已销毁或宿主已结束）
     */
    public static boolean isInvalid(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isDetached() || fragment.isRemoving()
                || fragment.getView() == null) {
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        return activity == null || activity.isFinishing();
    }
}
