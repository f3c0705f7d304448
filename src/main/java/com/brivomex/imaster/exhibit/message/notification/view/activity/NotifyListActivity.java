/*
 * Hosts one notification list fragment chosen by a "type" extra and titles the toolbar from a
 * "title" extra. onCreate binds the default title string, reads the extras, then initView puts the
 * chosen fragment in fl_notify_container_content. "SCHEDULE" always uses the notification title
 * resource. For other types, an empty title falls back to the bound default.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyInviteFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyScheduleFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifySponsorFragment;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.NotifyTodoFragment;
import com.brivomex.imaster.jingdong.R;

/**
 * @Description: 通知推送列表容器，根据类型展示不同的列表
 */
public class NotifyListActivity extends EFBaseActivity {

    private Unbinder unbinder;
    private String type;
    private String title;

    @BindString(R.string.notify_detail_list_title)
    String mTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_container);
        // Binding must come before obtainIntent, which reads mTitleName as the fallback title.
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        initView();
    }

    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName(title);
        Fragment fragment = createFragment(type);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace is used, not add, so on recreation the framework's restored fragment is
            // swapped for a new one instead of a second one being stacked.
            transaction.replace(R.id.fl_notify_container_content, fragment);
            transaction.commit();
        }
    }

    /**
     * The extras go in a Bundle under "type" and "title", the keys obtainIntent reads.
     */
    public static void start(Context context, String type, String titleName) {
        Intent intent = new Intent(context, NotifyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", titleName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void obtainIntent() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // For SCHEDULE, any title passed in is overridden.
        if (TextUtils.equals("SCHEDULE",type)){
            title = getString(R.string.message_title_notification);
        }
        if (TextUtils.isEmpty(title)) {
            title = mTitleName;
        }
    }

    private Fragment createFragment(String type) {
        return TextUtils.isEmpty(type)
                ? NotifySponsorFragment.getInstance(this.type)
                : TextUtils.equals("INVITE", type)
                ? NotifyInviteFragment.getInstance(this.type)
                : TextUtils.equals("TODOLIST", type)
                ? new NotifyTodoFragment(): TextUtils.equals("SCHEDULE", type)
                ? NotifyScheduleFragment.getInstance(this.type)
                : NotifySponsorFragment.getInstance(this.type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null before the call to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
