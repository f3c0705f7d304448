/*
 * Hosts the notification list: the screen inflates a layout holding a single FrameLayout, binds
 * it, and places a MessageNotifyFragment in that container. The toolbar gets a back icon and the
 * notification title, and its navigation click closes the screen. onCreate binds views before the
 * fragment transaction and the toolbar setup, and onDestroy releases the binding.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.notification.view.fragment.MessageNotifyFragment;
import com.brivomex.imaster.jingdong.R;

/**
 * 内容概要：通知页容器，展示通知列表
 */
public class NotifyPageActivity extends EFBaseActivity {
    /**
     * The fragment transaction fills this container; the transaction refers to the same layout ID,
     * not to this field.
     */
    @BindView(R.id.fl_notify_content)
    FrameLayout mFrameLayout;
    private Unbinder unbinder;

    private void setupToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.message_title_notification),true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, NotifyPageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_page);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        showToolbar();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // 加入通知页
        ft.replace(R.id.fl_notify_content, new MessageNotifyFragment(), "Notify");
        // replace runs on every onCreate, so each creation of the activity puts a new fragment,
        // tagged "Notify", into the container.
        ft.commit();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}
