/*
 * Hosts two footprint lists, exhibitors and exhibits, as fragments in one container and swaps them
 * from a two-item tab bar. initTab reuses any fragments the FragmentManager already holds under
 * their class-name tags, orders them by tab position and shows the first. switchFragment hides the
 * current fragment and adds or shows the target. It also updates currentFragment, which the tab
 * listener reads on each tap. onCreate must bind views before initView and initTab, since both
 * read bound fields.
 */
package com.brivomex.imaster.exhibit.mine.footprint.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.mine.footprint.fragment.FootPrintExhibitFragment;
import com.brivomex.imaster.exhibit.mine.footprint.fragment.FootPrintExhibitorFragment;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;

public class FootPrintActivity extends EFBaseActivity{

    @BindString(R.string.mint_item_foot)
    String mTitle;

    @BindView(R.id.tab_collection)
    EFTab mTab;
    @BindString(R.string.search_type_exhibitors)
    String mStrExhibitor;
    @BindString(R.string.search_type_exhibits)
    String mStrExhibit;

    private Unbinder unbinder;
    
    /**
     * Index matches the tab position given to the tab listener: 0 is the exhibitor fragment, 1 the
     * exhibit fragment.
     */
    private ArrayList<Fragment> fragments;
    /**
     * The fragment now visible, or null before the first switch on a fresh launch.
     */
    private Fragment currentFragment;

    private Fragment getFragment(int position) {
        return fragments.get(position);
    }

    private void initTab() {
        fragments = new ArrayList<>();
        // Looked up by the class-name tag that switchFragment adds with. Fragments restored after
        // the activity is recreated are therefore reused rather than added a second time.
        FootPrintExhibitorFragment exhibitorFragment = (FootPrintExhibitorFragment) getSupportFragmentManager()
                .findFragmentByTag(FootPrintExhibitorFragment.class.getName());
        if (exhibitorFragment == null) {
            exhibitorFragment = new FootPrintExhibitorFragment();
        }
        FootPrintExhibitFragment exhibitFragment = (FootPrintExhibitFragment) getSupportFragmentManager()
                .findFragmentByTag(FootPrintExhibitFragment.class.getName());
        if (exhibitFragment == null) {
            exhibitFragment = new FootPrintExhibitFragment();
        }
        fragments.add(exhibitorFragment);
        fragments.add(exhibitFragment);
        // Takes an added, non-hidden fragment as current. On a first launch neither matches, and
        // currentFragment stays null.
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                currentFragment = fragment;
            }
        }
        mTab.setTabData(mStrExhibitor, mStrExhibit);
        mTab.setOnItemClickListener((view, position) -> {
            switchFragment(currentFragment, getFragment(position));
        });
        // Always starts on tab 0. On a first launch this is switchFragment(null, exhibitor), which
        // adds the exhibitor fragment without hiding anything.
        switchFragment(currentFragment, getFragment(0));
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_toolbar_custom_public, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(mTitle);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener((view1) -> {
            finish();
        });
        initToolbar(0, view, false, false);
    }


    /**
     * Does nothing when from and to are the same fragment. Otherwise it hides from if it is
     * non-null, then adds to under its class-name tag the first time or just shows it later.
     * Example: tapping tab 1 first hides the exhibitor fragment and adds the exhibit fragment;
     * tapping tab 0 then hides the exhibit fragment and shows the exhibitor fragment.
     */
    private void switchFragment(Fragment from, Fragment to) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (from != to) {
            currentFragment = to;
            if (!to.isAdded()) {
                if (from != null) {
                    fragmentTransaction.hide(from);
                }
                fragmentTransaction.add(R.id.fl_friend_change, to, to.getClass().getName());
                fragmentTransaction.commit();
            } else {
                if (from != null) {
                    fragmentTransaction.hide(from);
                }
                fragmentTransaction.show(to);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_print);
        unbinder = ButterKnife.bind(this);
        initView();
        initTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
