/*
 * Displays one notification's time and text, both passed as the intent extras "time" and
 * "content". onCreate binds the two TextViews, reads the extras and then sets up a back-navigating
 * toolbar with a fixed subtitle, filling the texts in the same step. The class is marked
 * deprecated.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.jingdong.R;

/**
 * 描述：通知的详细信息，显示时间与内容
 */
@Deprecated
public class NotifySponsorDetailActivity extends EFBaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.message_tv_notify_detail_time)
    TextView mTextTime;
    @BindView(R.id.message_tv_notify_detail_content)
    TextView mTextContent;

    private String notifyTime;
    private String notifyContent;

    private void setupToolbar() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toolbar title itself is empty; the fixed heading appears through initSubTitleName.
        initSubTitleName("通知详情");

        // Missing extras leave these null, which a TextView shows as empty text.
        mTextContent.setText(notifyContent);
        mTextTime.setText(notifyTime);
    }

    private void obtainIntent() {
        notifyTime = getIntent().getStringExtra("time");
        notifyContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_sponsor_detail);
        unbinder = ButterKnife.bind(this);
        // obtainIntent must run before setupToolbar, which writes the extras into the views.
        obtainIntent();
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
