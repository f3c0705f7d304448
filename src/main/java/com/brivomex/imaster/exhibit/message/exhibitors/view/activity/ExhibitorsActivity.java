/*
 * Hosts ExhibitorsFragment in fl_content under a toolbar whose back arrow finishes the activity,
 * with the subtitle taken from message_title_movement.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import android.os.Bundle;
import android.view.View;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.fragment.ExhibitorsFragment;
import com.brivomex.imaster.jingdong.R;

/**
 * 商圈：展示参展商动态（ExhibitorsFragment），底部为评论框box_comment
 */
public class ExhibitorsActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitors);
        // The toolbar title is left empty because the visible heading is set as the subtitle just
        // below.
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName(getString(R.string.message_title_movement));
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ExhibitorsFragment.getInstance(null))
                    .commit();
        }
    }
}
