/*
 * Hosts four list fragments in one container and switches between them from a tab bar. onCreate
 * sets the layout, binds views, reads the requested tab from the intent, builds the toolbar and
 * tabs, and on API 23 and later asks for external storage write permission if it is not granted.
 * Each fragment is added once and afterwards only hidden or shown, so it keeps its state while
 * another tab is visible. currentFragment tracks the visible one and is shared by initTab and
 * switchFragment.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net.TCHTTPMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.lzy.widget.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 直播列表入口页，包含直播、回放、关注和看过四个标签
 */

public class TCMainActivity extends EFBaseActivity {
    private static final String TAG = TCMainActivity.class.getSimpleName();
    /**
     * Tab order is 0 live, 1 playback, 2 followed, 3 watched; tab positions index straight into
     * this list.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Null until the first switch; switchFragment hides it only when it is not null.
     */
    private Fragment currentFragment;
    /**
     * Any non-empty value opens the playback tab; null or empty opens the live tab.
     */
    private String selectTag;

    @BindView(R.id.contentPanel)
    FrameLayout flChange;
    @BindView(com.brivomex.imaster.jingdong.R.id.tabaaahost)
    EFTab mTab;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brivomex.imaster.jingdong.R.layout.activity_main);
        // Binding must come after setContentView, because the lookups search the window's decor
        // view.
        ButterKnife.bind(this);
        obtainIntent();
        initView();
        initTab();
        // Runtime permission checks exist only from API 23; on older versions the check is skipped
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            for (String permission : mPermissionList) {
                // One missing permission is enough to request the whole list at once, with 101 as
                // the request code for the result callback.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);
                    break;
                }
            }
        }
    }

    private void obtainIntent() {
        // Null when the caller passes no such extra; initTab treats null the same as an empty
        // string.
        selectTag = getIntent().getStringExtra("selectLiveTag");
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(com.brivomex.imaster.jingdong.R.string.live_live), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void login(String username, String password) {
        TCUserMgr.getInstance().login(username, password, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                showToast("登录成功");
            }

            @Override
            public void onFailure(int code, final String msg) {
                showToast(msg);
            }
        });
    }

    private void initTab() {
        // After the activity is recreated, the fragment manager restores fragments added earlier
        // to the container; removing them first keeps old and new copies from stacking in the same
        // panel.
        FragmentTransaction cleanup = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.contentPanel) {
                cleanup.remove(restored);
            }
        }
        cleanup.commit();
        mFragments = new ArrayList<>();
        // 直播列表
        Fragment liveListFragment = new TCLiveListFragment();
        // 回放列表
        Fragment reVideoListFragment = new TCReVideoListFragment();
        // 关注列表
        Fragment interestedVideoListFragment = new TCInterestedVideoListFragment();
        // 看过列表
        Fragment watchedVideoListFragment = new TCWatchedVideoListFragment();

        mFragments.add(liveListFragment);
        mFragments.add(reVideoListFragment);
        mFragments.add(interestedVideoListFragment);
        mFragments.add(watchedVideoListFragment);
        // The labels follow the same order as mFragments, so a clicked position maps to the
        // matching fragment.
        mTab.setupTabs(0, getResources().getColor(com.lzy.imagepicker.R.color.white), getResources().getColor(com.lzy.imagepicker.R.color.white), getResources().getColor(com.lzy.imagepicker.R.color.white), ThemeUtils.getThemeColor(), 0, new String[]{
                getString(com.brivomex.imaster.jingdong.R.string.live_live),
                getString(com.brivomex.imaster.jingdong.R.string.live_playback),
                getString(com.brivomex.imaster.jingdong.R.string.live_Interested),
                getString(com.brivomex.imaster.jingdong.R.string.live_watched)
        });
        mTab.setOnItemClickListener((view, position) -> {
            switchFragment(currentFragment, getFragment(position));
        });
        // Example: selectTag "x" gives index 1, so the tab bar and the first switch both land on
        // playback; currentFragment is still null, so nothing is hidden.
        mTab.setSelectTab(selectTag == null || "".equals(selectTag) ? 0 : 1);
        switchFragment(currentFragment, getFragment(selectTag == null || "".equals(selectTag) ? 0 : 1));
    }

    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // Choosing the tab that is already visible does nothing, and the transaction is left
        // uncommitted.
        if (from != to) {
            currentFragment = to;
            // The first visit adds the fragment; later visits only show it, so it is never added
            // twice to the container.
            if (!to.isAdded()) { // 先判断是否被add过
                if (null != from) {
                    transaction.hide(from); // 隐藏当前的fragment，add下一个到Activity中
                }
                transaction.add(R.id.contentPanel, to);
                transaction.commit(); // 提交
            } else {
                if (null != from) {
                    transaction.hide(from); // 隐藏当前的fragment，显示下一个
                }
                transaction.show(to);
                transaction.commit();
            }
        }
    }

    private Fragment getFragment(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to 3, so the tab bar must offer
        // no more than four items.
        return mFragments.get(position);
    }
}
