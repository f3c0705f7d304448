/*
 * Shows all to-do items for one invitation time. On creation it starts a load through the
 * presenter, which answers through showTodoDetail or onLoadNoticeFailed. Until content arrives,
 * the empty view covers the screen with a loading, no-data or error state. The error state has a
 * retry that repeats the same request. The time and invite flag arrive as intent extras written by
 * start, and the pending request is cancelled in onDestroy.
 */
package com.brivomex.imaster.exhibit.message.notification.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.message.notification.view.widget.NoticeTodoView;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoData;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoDetailPresenter;
import com.brivomex.imaster.exhibit.notice.contract.NoticeTodoDetailView;
import com.brivomex.imaster.exhibit.notice.presenter.NoticeTodoDetailPresenterImpl;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办详情：某个邀约时间的全部待办
 */
public class NotifyTodoDetailActivity extends EFBaseActivity implements NoticeTodoDetailView {
    @BindView(R.id.tv_item_notify_time)
    TextView mTextTime;
    @BindView(R.id.nv_notice_content)
    NoticeTodoView mTodoView;
    @BindView(R.id.ev_message_notify_empty)
    EFEmptyView mEmptyView;

    @BindString(R.string.notify_todo_detail_guide_title)
    String mGuideTitle;

    private Unbinder unbinder;
    private NoticeTodoDetailPresenter presenter;
    private String inviteTime;
    /**
     * True selects the request type "INVITE", false "SCHEDULE"; the initial load and the retry
     * both derive the type from it.
     */
    private boolean invite;

    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void start(Context context, String inviteTime, boolean invite) {
        Intent intent = new Intent(context, NotifyTodoDetailActivity.class);
        intent.putExtra("inviteTime", inviteTime);
        intent.putExtra("invite", invite);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_todo_detail);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        inviteTime = getIntent().getStringExtra("inviteTime");
        // A missing flag defaults to true, which makes the request an "INVITE" one.
        invite = getIntent().getBooleanExtra("invite", true);
        initToolbar(com.hyphenate.easeui.R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSubTitleName(getString(R.string.notify_detail_list_title));
        presenter = new NoticeTodoDetailPresenterImpl(this);
        // Loading is shown before the request so the screen is not blank while it is in flight.
        mEmptyView.showLoading();
        presenter.loadTodoDetail(invite ? "INVITE" : "SCHEDULE", inviteTime);
    }

    @Override
    public void showTodoDetail(NoticeTodoDetailResponse detail) {
        // A null response counts as no data, and the empty view stays up showing that state.
        if (detail == null) {
            mEmptyView.showNoData();
            return;
        }
        mEmptyView.hideAll();
        // Hidden as well as reset, so it no longer covers the content.
        mEmptyView.setVisibility(View.GONE);
        mTextTime.setText(detail.getInviteTime());
        String name = detail.getSubjectName();
        // mGuideTitle is a format string filled with the subject name; a null name becomes an
        // empty string so "null" never shows.
        mTodoView.setTitle(String.format(mGuideTitle, name == null ? "" : name));
        List<String> contents = new ArrayList<>();
        // Null entries and entries with empty content are dropped; for example, three items where
        // one has blank content give two lines.
        if (detail.getList() != null) {
            for (NoticeTodoData data : detail.getList()) {
                if (data != null && !TextUtils.isEmpty(data.getContent())) {
                    contents.add(data.getContent());
                }
            }
        }
        mTodoView.setContent(contents);
    }

    @Override
    public void onLoadNoticeFailed(String error) {
        // The retry shows loading again and reuses the same type and time as the first request.
        mEmptyView.showErrorWithAction(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyView.showLoading();
                presenter.loadTodoDetail(invite ? "INVITE" : "SCHEDULE", inviteTime);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending request is cancelled before the bound views are released.
        presenter.cancelRequest();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
