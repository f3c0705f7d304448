/*
 * Hosts the collection screen: it binds its views and strings, sets a toolbar whose navigation
 * icon finishes the activity, and puts a tab strip above a container into which fragments are
 * swapped. initTab builds the fragment list, which holds one CollectionAudienceFragment at index
 * 0, and shows that entry. Each tab click maps the clicked position to a list entry and passes it
 * to switchFragment. switchFragment hides the shown fragment and adds or shows the chosen one,
 * keeping currentFragment as the record of what is visible.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;

public class CollectionAudienceActivity extends EFBaseActivity {

    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tab_collection)
    EFTab mTab;

    @BindString(R.string.search_type_visitor)
    String mStrVisitor;
    @BindString(R.string.text_active_title)
    String mStrActive;
    @BindString(R.string.mine_item_collection)
    String mTitle;
    @BindString(R.string.work_invite_unable)
    String mTipDateUnable;

    /**
     * The fragment now shown in fl_change; it is null until the first switchFragment call, which
     * is why switchFragment skips hide when from is null.
     */
    private Fragment currentFragment;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding has to come before initView and initTab, since both read bound fields such as
        // mTitle, mStrVisitor and mTab.
        ButterKnife.bind(this);

        initView();
        initTab();
    }

    /**
     * The tab position is used directly as the list index, so a position beyond the list size
     * throws IndexOutOfBoundsException.
     */
    private Fragment getFragment(int id) {
        return fragments.get(id);
    }

    private void initTab() {
        fragments = new ArrayList<>();
        CollectionAudienceFragment visitorFragment = new CollectionAudienceFragment();
        fragments.add(visitorFragment);


        mTab.setTabs(0, getResources().getColor(R.color.colorPrimary), mStrVisitor);

        mTab.setOnItemClickListener((tab, position) -> switchFragment(currentFragment, getFragment(position)));
        switchFragment(currentFragment, getFragment(0));
    }

    private void initView() {
        initToolbar(R.drawable.back, mTitle, true).setNavigationOnClickListener(item -> finish());
        setSubTitleEnable(true);
    }

    private void switchFragment(Fragment from, Fragment current) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Choosing the fragment already shown commits nothing.
        if (from != current) {
            currentFragment = current;
            // A fragment is added to the container only once; later switches just show it again,
            // so its views and loaded list survive tab changes.
            if (!current.isAdded()) { // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from); // 隐藏当前的fragment
                }
                transaction.add(R.id.fl_change, current); // 加上下一个fragment
                transaction.commit();
            } else {
                if (from != null) {
                    transaction.hide(from); // 隐藏当前的fragment
                }
                transaction.show(current); // 显示下一个fragment
                transaction.commit();
            }
        }
    }
}
