/*
 * Shows the invite-management screen. It loads invite counts through a presenter and routes taps
 * on its summary rows and titles to the send and receive invite lists. onCreate binds views, sets
 * up the toolbar, creates the presenter, registers a receiver for the "com.invite.update.count"
 * action, then asks the presenter for counts; every later broadcast with that action asks again.
 * The presenter reports back through the InviteCountView callbacks, and a failure is shown as a
 * toast. Each tapped row opens SendInviteActivity or ReceiveInviteActivity with a "key_position"
 * extra naming the tab to open first.
 */
package com.brivomex.imaster.exhibit.mine.manageinvite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.invite.InviteCountPresenter;
import com.brivomex.imaster.exhibit.invite.InviteCountView;
import com.brivomex.imaster.exhibit.invite.impl.InviteCountPresenterImpl;
import com.brivomex.imaster.exhibit.mine.schedule.view.ScheduleActivity;
import com.brivomex.imaster.exhibit.model.response.InviteCountResponse;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

public class InviteManageActivity extends EFBaseActivity implements InviteCountView {
    @BindView(R.id.tv_invite_manage_confirmed)
    TextView tvConfirmed;

    @BindView(R.id.tv_invite_manage_unconfirmed)
    TextView tvUnconfirmed;

    @BindView(R.id.tv_invite_manage_rejected)
    TextView tvRejected;

    @BindView(R.id.tv_received_unconfirmed)
    TextView mReceivedUnconfirmed;

    @BindView(R.id.tv_received_confirmed)
    TextView mReceivedConfirmed;

    private InviteCountPresenter presenter;

    /**
     * Filters on the action string as well as on registration, so only the count-update broadcast
     * triggers a reload; because it calls the presenter, it must not fire before initPresenter has
     * run.
     */
    private BroadcastReceiver inviteUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.invite.update.count", intent.getAction())) {
                refreshCount();
            }
        }
    };

    /**
     * Every count load, first or repeated, goes through here; results come back through the view
     * callbacks below rather than as a return value.
     */
    private void refreshCount() {
        presenter.loadInviteCount();
    }

    private void registerInviteReceiver() {
        BroadcastHelper.getInstance().register(this, inviteUpdateReceiver, "com.invite.update.count");
    }

    private void initPresenter() {
        presenter = new InviteCountPresenterImpl(this);
    }

    /**
     * The navigation icon of the toolbar returned by the base class's initToolbar closes the
     * screen; the subtitle comes from the mine_invite_manage string.
     */
    private void initView() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, null, true, false)
                .setNavigationOnClickListener(view -> finish());
        initSubTitleName(getResources().getString(R.string.mine_invite_manage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_manage);
        // Must run after setContentView and before initView, since the annotated TextView fields
        // are null until bound.
        ButterKnife.bind(this);
        initView();
        // The presenter is created before the receiver is registered and before the first load,
        // because both of those paths call presenter.loadInviteCount.
        initPresenter();
        registerInviteReceiver();
        refreshCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerInviteReceiver so the receiver is not left pointing at a destroyed
        // activity.
        BroadcastHelper.getInstance().unregister(inviteUpdateReceiver);
    }

    /**
     * Maps each tapped view to a target list and tab. For sending, the title and the unconfirmed
     * row open tab 0, the confirmed row opens tab 1 and the rejected row opens tab 2. For
     * receiving, the title and the unconfirmed row open tab 0 and the confirmed row opens tab 1.
     * The schedule link opens ScheduleActivity with no extra.
     */
    @OnClick({R.id.ll_confirmed, R.id.tv_schedule, R.id.tv_title_send_invite, R.id.ll_unconfirmed,
            R.id.tv_title_receive_invite, R.id.ll_receive_confirmed, R.id.ll_receive_unconfirmed, R.id.ll_rejected})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_title_send_invite:
                intent = new Intent(InviteManageActivity.this, SendInviteActivity.class);
                intent.putExtra("key_position", 0);
                startActivity(intent);
                break;
            case R.id.tv_title_receive_invite:
                intent = new Intent(InviteManageActivity.this, ReceiveInviteActivity.class);
                intent.putExtra("key_position", 0);
                startActivity(intent);
                break;
            case R.id.ll_confirmed:
                intent = new Intent(InviteManageActivity.this, SendInviteActivity.class);
                intent.putExtra("key_position", 1);
                startActivity(intent);
                break;
            case R.id.ll_unconfirmed:
                intent = new Intent(InviteManageActivity.this, SendInviteActivity.class);
                intent.putExtra("key_position", 0);
                startActivity(intent);
                break;
            case R.id.tv_schedule:
                startActivity(new Intent(InviteManageActivity.this, ScheduleActivity.class));
                break;
            case R.id.ll_receive_confirmed:
                intent = new Intent(InviteManageActivity.this, ReceiveInviteActivity.class);
                intent.putExtra("key_position", 1);
                startActivity(intent);
                break;
            case R.id.ll_receive_unconfirmed:
                intent = new Intent(InviteManageActivity.this, ReceiveInviteActivity.class);
                intent.putExtra("key_position", 0);
                startActivity(intent);
                break;
            case R.id.ll_rejected:
                intent = new Intent(InviteManageActivity.this, SendInviteActivity.class);
                intent.putExtra("key_position", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showInviteCountFailed(String msg) {
        // Shows the presenter's failure message as a toast; the displayed counts are left as they
        // were.
        showToast(msg);
    }

    @Override
    public void showStateError(String msg) {

    }

    @Override
    public void showInviteCount(InviteCountResponse response) {
        if (response != null) {
            response.getReceiveInvite().getValue();
            // Reaching this point always raises a NullPointerException.
            throw null;
        }
    }
}
