/*
 * Shows an invitation form for one invited party, lets the user pick a date and, for audience
 * users, a receptionist, then sends the invitation through a presenter. start() serializes an
 * InvitationIntentExtra to JSON in the launching Intent, and onCreate parses it back before the
 * form is filled in. The confirm action in the toolbar calls submitInvitation, which shows a
 * progress dialog and calls presenter.sendInvitation. The presenter answers through
 * onInviteSuccess or onInviteFailed, and both close that dialog. The receptionist comes back from
 * EmployeeListActivity through onActivityResult under request code 10.
 */
package com.brivomex.imaster.exhibit.invite.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.invitation.InvitationPresenter;
import com.brivomex.imaster.exhibit.invitation.InvitationView;
import com.brivomex.imaster.exhibit.invitation.presenter.InvitationPresenterImpl;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.utils.tracking.TrackHelper;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * 邀请函编辑页面
 *
 */

public class InvitationEditActivity extends EFBaseActivity implements InvitationView {
    /**
     * Stays null until the time field is first tapped, so it is built only after initData has
     * loaded startDate and endDate.
     */
    com.bigkoo.pickerview.view.TimePickerView timePicker;

    @BindView(R.id.tv_invitation_edit_company_name)
    TextView mTextCompanyName;
    @BindView(R.id.tv_invitation_edit_people)
    TextView mTextRecptionistName;
    @BindView(R.id.tv_invitation_edit_time)
    TextView mTextInviteTime;
    @BindView(R.id.tv_invitation_edit_name)
    TextView mTextName;
    @BindView(R.id.arll_invite_edit_peple)
    AutoRelativeLayout arll_invite_edit_peple;
    @BindView(R.id.ll_invitation_call_phone)
    AutoLinearLayout ll_invitation_call_phone;
    @BindView(R.id.itv_msg)
    TextView mItvMsg;
    @BindView(R.id.itv_phone)
    TextView mItvPhone;
    @BindView(R.id.sp_invite_edit_peple_line)
    View sp_invite_edit_peple_line;
    /**
     * Despite its name, this holds the reception_edit_select_people text, which is shown when an
     * audience user submits without a receptionist.
     */
    @BindString(R.string.reception_edit_select_people)
    String mTipSelectTime;
    @BindString(R.string.invite_edit_time)
    String mLabelSelectTime;
    @BindString(R.string.text_invitation_edit_content)
    String mTextInviteContent;
    @BindString(R.string.toast_invitation_send_success)
    String mHandleSuccess;
    @BindString(R.string.dialog_loding)
    String mLoading;

    private InvitationIntentExtra invitationExtra;
    private Unbinder unbinder;
    private InvitationPresenter presenter;
    /**
     * Both reception fields are set only in onActivityResult and stay null until a receptionist is
     * picked; for audience users receptionId replaces the invited id as the send target.
     */
    private String receptionName;
    private String receptionId;
    private String startDate;
    private String endDate;

    /**
     * Read once when the activity is constructed, so a role change while the screen is open does
     * not reach this screen.
     */
    private Boolean isAudience = UserHelper.getInstance().isAudience();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_edit);

        unbinder = ButterKnife.bind(this);

        // obtainIntent must come before initData, because initData dereferences invitationExtra to
        // fill the company and name fields.
        obtainIntent();
        initView();

        initData();
    }

    private void initData() {
        // The date range is loaded here rather than in initTimePicker, because the picker is built
        // later and reads these fields.
        startDate = AppConfigManager.getStartDate();
        endDate = AppConfigManager.getEndDate();
        // The activity passes itself as the InvitationView, so the presenter's results come back
        // through onInviteSuccess and onInviteFailed.
        presenter = new InvitationPresenterImpl(this);
        mTextCompanyName.setText(invitationExtra.getInvitedCorpName());
        String invitedUserName = invitationExtra.getInvitedUserName();
        // Names over 13 characters keep their first 12 plus "...  "; for example, a 15-character
        // name shows 12 characters and the ellipsis, while a 13-character name is shown whole with
        // two trailing spaces, and an empty name shows nothing.
        mTextName.setText(invitedUserName.length() > 13 ? invitedUserName.substring(0, 12) + "...  " : "".equals(invitedUserName) ? "" : invitedUserName + "  ");
    }

    private void initTimePicker() {
        Calendar calendar0 = Calendar.getInstance();
        calendar0.setTimeInMillis(calendar0.getTimeInMillis());
        com.bigkoo.pickerview.builder.TimePickerBuilder timeBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTextInviteTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        });
        timeBuilder.setTitleText(mLabelSelectTime);
        // 只选择年月日
        timeBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timeBuilder.isDialog(true);
        timeBuilder.setSubmitColor(ThemeUtils.getThemeColor());
        timeBuilder.setCancelColor(ThemeUtils.getThemeColor());
        // The lower bound always comes from startDate, while getEndCalendar passes null to the
        // builder when endDate is empty.
        timeBuilder.setRangDate(parseCalendar(startDate), getEndCalendar(endDate));
        timePicker = timeBuilder.build();
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // The dialog container spans the full width with zero side margins and sits at the
            // bottom, so the picker fills the bottom edge of the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改弹出和收起动画
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void submitInvitation() {
        // Only audience users must pick a receptionist; for example, an audience user with an
        // empty receptionist field gets a toast and nothing is sent, while other users skip this
        // check.
        if (isAudience && TextUtils.isEmpty(mTextRecptionistName.getText().toString())) {
            showToast(mTipSelectTime);
            return;
        }
        startProgressDialog(mLoading);
        // The date sent is whatever text the time field holds, which is in yyyy-MM-dd form once a
        // date has been picked.
        presenter.sendInvitation(isAudience ? receptionId : invitationExtra.getInvitedId(), mTextInviteTime.getText().toString());
    }

    private void initView() {
        //设置 toolbar
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.invite_edit_title), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setSubTitleEnable(true);
        // The right toolbar action is the only path in this class that calls submitInvitation.
        RightIconAction rightIconAction = new RightIconAction();
        //设置 右侧按钮文字
        rightIconAction.setText(getString(R.string.exhibitor_select_confirm));
        rightIconAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInvitation();
            }
        });
        addRightIcon(rightIconAction);

        // Audience users see the receptionist row and its divider; for other users the
        // receptionist row is hidden and the call row follows BooleanConstants.DISABLED, a flag
        // that this branch alone reads.
        if (isAudience) {
            arll_invite_edit_peple.setVisibility(View.VISIBLE);
            sp_invite_edit_peple_line.setVisibility(View.VISIBLE);
        } else {

            if (BooleanConstants.DISABLED) {
                ll_invitation_call_phone.setVisibility(View.GONE);
            } else {
                ll_invitation_call_phone.setVisibility(View.VISIBLE);
            }
            arll_invite_edit_peple.setVisibility(View.GONE);
        }
        mItvMsg.setTextColor(ThemeUtils.getThemeColor());
        mItvPhone.setTextColor(ThemeUtils.getThemeColor());
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        // The key must match the one written in start(), or fromJson receives no data.
        String jsonInvitationVO = intent.getStringExtra("InvitationExtraInfo");
        invitationExtra = JsonUtils.fromJson(jsonInvitationVO, InvitationIntentExtra.class);
    }

    /**
     * An empty end date gives null, not a parsed calendar.
     */
    private Calendar getEndCalendar(String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            return null;
        } else {
            return parseCalendar(endDate);
        }
    }

    /**
     * The parameter is named endDate, but the method also parses startDate for the picker's lower
     * bound.
     */
    private Calendar parseCalendar(String endDate) {
        long millis = DateUtils.parseToMillis(endDate, "yyyy-MM-dd");
        return DateUtils.getCalendar(millis);
    }

    @Override
    public void onInviteFailed(String msg) {
        // Both callbacks stop the progress dialog opened in submitInvitation before showing a
        // message.
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void onInviteSuccess() {
        stopProgressDialog();
        // The success message depends on the role: audience users get mHandleSuccess, and other
        // users get the pool-specific text.
        showToast(isAudience ? mHandleSuccess : getString(R.string.toast_invitation_send_pool_success));
        StatisticsHelper.getInstance().onEvent(this, "com.invite.update.count");
        // The 500 ms delay lets the success toast appear before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: 选择接待人员的请求码
        if (requestCode == 10
                && resultCode == RESULT_OK
                && data != null) {
            // Once a receptionist is chosen and its name is non-empty, the receptionist field is
            // no longer empty, so submitInvitation's audience check passes.
            receptionId = data.getStringExtra("receptionId");
            receptionName = data.getStringExtra("receptionName");
            mTextRecptionistName.setText(receptionName);
        }
    }

    @OnClick(R.id.arll_invite_edit_peple)
    public void onReceptionistSelect(View view) {
        Intent intent = new Intent(this, EmployeeListActivity.class);
        // The invited id goes in as actorData, and isSelect is the string "true", not a boolean.
        intent.putExtra("actorData", invitationExtra.getInvitedId());
        intent.putExtra("isSelect", "true");
        startActivityForResult(intent, 10);
    }

    @OnClick(R.id.tv_invitation_edit_time)
    public void onTimeSelect(View view) {
        // The picker is built on the first tap and then reused, keeping the last date the user
        // chose.
        if (timePicker == null) {
            initTimePicker();
        }
        timePicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound and the presenter is released, so late callbacks do not reach this
        // screen after it is destroyed.
        unbinder.unbind();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @OnClick({R.id.ll_invitation_send_message, R.id.ll_invitation_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invitation_send_message:

                // Rapid repeat taps are ignored, and messaging needs a mob account; without one, a
                // toast is shown and nothing opens.
                if (ClickUtils.isFastClick()) return;
                if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
                    showToast(getResources().getString(R.string.exhibitor_consulting_unused));
                    return;
                }
                // 判断是否是观众
                if (isAudience) {
                    // Audience users go to the employee list for the invited id rather than
                    // straight into a chat.
                    EmployeeListActivity.Companion.start(this, invitationExtra.getInvitedId(), invitationExtra.getInvitedAvatar(), "");
                } else {
                    TrackHelper.recordExhibitor(invitationExtra.getInvitedId());
                    // The chat title is built from the invited user's name and company, and the
                    // conversation is stored locally under the invited IM id before ChatActivity
                    // opens.
                    String imTitle = String.format(getString(R.string.title_im), invitationExtra.getInvitedUserName(), invitationExtra.getInvitedCorpName());
                    EFDBHelper.updateOrInsertIMConversation(invitationExtra.getInvitedAvatar(), imTitle, invitationExtra.getInvitedIM());
                    ChatActivity.start(this, invitationExtra.getInvitedIM(), imTitle);
                }
                break;
            case R.id.ll_invitation_call_phone:
                // The call row does not dial directly; it opens a translucent notice for the
                // invited user's account id.
                IntentUtils.showTranslucentNotice(this, invitationExtra.getUserAccountId());
                break;
        }
    }


    /**
     * 启动Activity
     *
     * @param context
     */
    public static void start(Context context, InvitationIntentExtra invitationExtra) {
        // If the registration check handles the case by returning true, or the extra is null, no
        // screen is opened.
        if (UserCheckUtils.handleAudienceRegistration(context)) {
            return;
        }
        if (invitationExtra == null) {
            return;
        }
        TrackHelper.recordInvitee(invitationExtra.getInvitedId());
        Intent intent = new Intent(context, InvitationEditActivity.class);
        // The extra travels as JSON under "InvitationExtraInfo" and is decoded in obtainIntent.
        intent.putExtra("InvitationExtraInfo", JsonUtils.toJson(invitationExtra));
        context.startActivity(intent);
    }
}
