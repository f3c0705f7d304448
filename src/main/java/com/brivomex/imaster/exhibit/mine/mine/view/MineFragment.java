/*
 * The personal-center screen shows the user's name, company, post, avatar and role, and routes
 * taps on its rows to other screens. onCreateView binds the views with ButterKnife and creates the
 * presenter. onActivityCreated then registers an update receiver and triggers the first refresh.
 * refresh, called again on every resume and every show, asks the presenter to load user info. The
 * result comes back through onShowUserInfo, which fills the header and decides which rows the
 * current role sees. The isAudience flag is shared by the click handler and the header code.
 * onDestroyView undoes the ButterKnife binding and the receiver registration made in the earlier
 * lifecycle steps.
 */
package com.brivomex.imaster.exhibit.mine.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseFragment;
import com.brivomex.imaster.exhibit.common.dialog.LoginDialog;
import com.brivomex.imaster.exhibit.common.contract.LoginHost;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingMineActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.mine.VIP.view.MyVipInfoActivity;
import com.brivomex.imaster.exhibit.mine.VIP.view.PackageListVIPActivity;
import com.brivomex.imaster.exhibit.mine.buyviponline.view.OrderVipListActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionAudienceActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionExhibitorActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.CompanyManagementActivity;
import com.brivomex.imaster.exhibit.mine.footprint.activity.FootPrintActivity;
import com.brivomex.imaster.exhibit.mine.friend.activity.FriendActivity;
import com.brivomex.imaster.exhibit.mine.mine.adapter.MineFuncAdapter;
import com.brivomex.imaster.exhibit.mine.setting.setting.SettingActivity;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.MineCountResponse;
import com.brivomex.imaster.exhibit.userinfo.UserInfoPresenter;
import com.brivomex.imaster.exhibit.userinfo.UserInfoView;
import com.brivomex.imaster.exhibit.mine.impl.MinePresenterImpl;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.LanguageChecker;
import com.brivomex.imaster.exhibit.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.dialog.EFTipsDialog;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.analytics.session.PageTracker;

/**
 * 描述:个人中心
 */
public class MineFragment extends EFBaseFragment implements UserInfoView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields for the destroyed layout.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.ll_mine_root)
    AutoLinearLayout llMineRoot;
    @BindView(R.id.arll_mine_card_content)
    AutoLinearLayout arll_mine_card_content;
    @BindView(R.id.iv_mine_avatar)
    ImageView ivMineAvatar;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    /**
     * Container that addFuncView appends function entries to; initConfig empties it each time a
     * new view is created.
     */
    @BindView(R.id.layout_manager)
    AutoLinearLayout layoutManager;

    @BindView(R.id.tv_mine_grade)
    TextView tvMineGrade;
    @BindView(R.id.tv_mine_perfect)
    TextView tvMinePerfect;

    @BindView(R.id.tv_mine_company)
    TextView tvMineCompany;

    @BindView(R.id.tv_mine_footprint)
    TextView tvMineFootprint;
    @BindView(R.id.tv_mine_collection)
    TextView tvMineCollection;
    @BindView(R.id.tv_mine_friends)
    TextView tvMineFriends;

    @BindView(R.id.tv_mine_user_type)
    TextView tvMineUserType;

    @BindView(R.id.rv_mine_manage)
    RecyclerView mRecyclerFunc;

    @BindView(R.id.ll_name_post)
    AutoLinearLayout ll_name_post;

    // 企业管理
    @BindView(R.id.mine_business_circle)
    AutoRelativeLayout rl_mine_business_circle;
    @BindView(R.id.mine_business_circle_line)
    View tv_mine_business_circle_line;
    // VIP详情
    @BindView(R.id.mine_my_vip_item)
    AutoLinearLayout rl_mine_my_vip_item;
    @BindView(R.id.mine_my_vip_item_line)
    View v_mine_my_vip_item_line;
    @BindView(R.id.mine_my_vip_order)//VIP订单
            AutoRelativeLayout arll_mine_my_vip_order;

    private String mServiceName;
    private String mServiceMobile;

    @BindString(R.string.mine_item_info_complete)
    String mInfoComplete;
    @BindString(R.string.mine_item_info_complete_end)
    String mInfoCompleteEnd;
    @BindString(R.string.mine_item_friend)
    String mLabelFriend;
    @BindString(R.string.mine_item_collection)
    String mLabelFavorite;
    @BindString(R.string.mint_item_foot)
    String mLabelFootPrint;
    @BindView(R.id.arll_mine_card)
    AutoRelativeLayout arll_mine_card;
    @BindString(R.string.mine_user_type_exhibitor)
    String userTypeExhibitor;
    @BindString(R.string.mine_user_type_visitor)
    String userTypeVisitor;
    /**
     * Null until a click or setCompletePercent reads the role from UserHelper, so it can be set
     * either lazily or on every profile display.
     */
    public Boolean isAudience;//观众模式
    /**
     * Declared as the UserInfoPresenter interface but created as MinePresenterImpl in
     * initPresenter; refresh and the broadcast receiver check it for null before use.
     */
    private UserInfoPresenter mPresenter;
    /**
     * Tracker for the "me" page, created in initNewData; onResume starts it, onPause ends it and
     * onHiddenChanged passes it the hidden flag.
     */
    private PageTracker mStatHelper;
    // 管理功能
    private MineFuncAdapter mManagedapter;
    /**
     * Both fields are overwritten by every addFuncView call, so after several calls they hold only
     * the views of the last entry added.
     */
    private ImageView iv_sub_manager;
    private TextView tv_name_sub_manager;

    /**
     * Latest values from getMineCountSuccess; initCount shows each one next to its label.
     */
    private int friendCount, collectionCount, footprintCount;

    /**
     * Inflates one function entry for model and shows its title. Glide loads its icon
     * center-cropped, with a circular placeholder that is also used when the load fails. The entry
     * is then added to layoutManager. A null model adds nothing.
     */
    private void addFuncView(int i, MineFunctionModel model) {
        if (model == null) {
            return;
        }
        // Inflated with a null parent, so the XML root's layout params are not applied; the params
        // built below supply them instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_mine_manager_sub, null);
        iv_sub_manager = view.findViewById(R.id.iv_sub_manager);
        tv_name_sub_manager = view.findViewById(R.id.tv_name_sub_manager);
        tv_name_sub_manager.setText(model.getTitle());
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(mContext).load(model.getIconUrl());
        requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
        requestBuilder.centerCrop();
        requestBuilder.error(R.drawable.icon_user_circle_placeholder);
        requestBuilder.into(iv_sub_manager);
        AutoLinearLayout.LayoutParams layoutParams;

        // The index picks the sizing. Example: i = 3 gives full width with weight 1. i = 0, 1 or 2
        // gives wrap-content width, with 32 dp on each side converted to pixels by DensityUtils.
        if (i > 2) {
            layoutParams = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            layoutParams.weight = 1;
        } else {
            layoutParams = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                    .WRAP_CONTENT);
            layoutParams.leftMargin = DensityUtils.dp2px(getActivity(), 32.0F);
            layoutParams.rightMargin = DensityUtils.dp2px(getActivity(), 32.0F);
        }
        view.setLayoutParams(layoutParams);
        layoutManager.addView(view);
        // The listener captures model, so each entry opens whatever IntentUtils.intentToMineFunc
        // selects for its own model.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到指定页面
                IntentUtils.intentToMineFunc(mContext, model);

            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View contentView = inflater.inflate(R.layout.fragment_main_mine, container, false);
        // Binding must come before initView and initConfig, which touch bound fields. The
        // presenter is created here so that onActivityCreated and refresh find it in place.
        mUnbinder = ButterKnife.bind(this, contentView);
        initPresenter();
        initView();
        initConfig();
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the update receiver and creates the page tracker; this must happen before
        // onResume, which calls mStatHelper.startPage.
        initNewData();
        // Adds the status bar height to the card content's existing top padding so it is not drawn
        // under the status bar; the other three sides are set to 0.
        arll_mine_card_content.setPadding(0, arll_mine_card_content.getPaddingTop() + StatusBarUtils
                .getStatusBarHeight(mContext), 0, 0);
        // First user info load; onResume and onHiddenChanged repeat it later.
        refresh();
    }

    /**
     * Gives the presenter this fragment, which implements UserInfoView.
     */
    private void initPresenter() {
        mPresenter = new MinePresenterImpl(this);
    }

    private void initConfig() {
        // 清空业务信息
        layoutManager.removeAllViews();

    }

    /**
     * Hides the toolbar. When BooleanConstants.DISABLED is true, the VIP order and VIP detail rows
     * start hidden. setItemVisibility applies the same rule again after each profile load, because
     * it first resets these rows from the role.
     */
    private void initView() {
        hiddenToolBar();
        if (BooleanConstants.DISABLED) {
            arll_mine_my_vip_order.setVisibility(View.GONE);
            rl_mine_my_vip_item.setVisibility(View.GONE);

        }
    }

    /**
     * Empty; loading starts from onActivityCreated and refresh instead.
     */
    @Override
    public void initData() {
    }

    private void initNewData() {
        mPresenter.checkGuide();
        // This action string must match the one checked in mReceiver.onReceive; the registration
        // is removed in onDestroyView.
        BroadcastHelper.getInstance().register(mContext, mReceiver, "com.user.info.update");
        mStatHelper = new PageTracker("me");
    }

    private void showGuideHintView() {
        mPresenter.attachContext(mContext);
    }

    private void showNoDisplayQrDialog() {
        new EFTipsDialog().showTips(mContext, R.string.dialog_qr_no_display_content);
    }

    /**
     * Reloads user info through the presenter when an intent with the "com.user.info.update"
     * action arrives; other actions are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.user.info.update", intent.getAction())) {
                if (mPresenter != null) {
                    mPresenter.loadUserInfo();
                }
            }
        }

    };

    /**
     * One handler for every clickable row, chosen by view id. In several branches a true return
     * from UserCheckUtils.ensureExhibitorRegistered or handleAudienceRegistration ends the tap
     * without navigating.
     */
    @OnClick({R.id.arll_mine_card, R.id.iv_mine_updatainfo,
            R.id.tv_mine_friends, R.id.tv_mine_footprint,
            R.id.mine_business_circle, R.id.mine_scan, R.id.mine_setting,
            R.id.mine_customerServiceOnline, R.id.mine_custmerServiceHotline, R.id.mine_qr_code,
            R.id.mine_collection, R.id.mine_commercialManage, R.id.rl_main_vip_info, R.id.rl_main_vip_buy,
            R.id.mine_my_vip_order, R.id.mine_meeting})
    public void onViewClicked(View view) {
        // Reads the role only if it has not been set yet, so a tap that comes before
        // onShowUserInfo still has a role to branch on.
        if (isAudience == null)
            isAudience = UserHelper.getInstance().isAudience();
        switch (view.getId()) {
            case R.id.mine_meeting:
                MeetingMineActivity.start(mContext);
                break;
            // The card and the edit icon both open profile editing: visitors get
            // VisitorInfoActivity and exhibitors get UserInfoActivity, each tagged with pageId
            // "mineFragment".
            case R.id.arll_mine_card:
            case R.id.iv_mine_updatainfo:
                StatisticsHelper.improveInfoClick(mContext);
                // 跳转到资料编辑
                if (isAudience) {
                    // Visitors stop on a language mismatch only when
                    // ExhibitUserInfoUtils.isCheckRequired() is true; exhibitors are checked
                    // without that condition.
                    if (ExhibitUserInfoUtils.isCheckRequired() && LanguageChecker.checkLanguageMismatch(mContext))
                        return;
                    Intent intent = new Intent(mContext, VisitorInfoActivity.class);
                    intent.putExtra("pageId", "mineFragment");
                    startActivity(intent);
                } else {
                    if (LanguageChecker.checkLanguageMismatch(mContext))
                        return;
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("pageId", "mineFragment");
                    startActivity(intent);
                }
                break;
            case R.id.tv_mine_footprint:
                // 足迹详情
                StatisticsHelper.myHomeFooterClick(mContext);
                startActivity(new Intent(getActivity(), FootPrintActivity.class));
                break;
            // Company management needs a registered exhibitor; when ensureExhibitorRegistered
            // returns true, the tap ends there.
            case R.id.mine_business_circle:
                //企业管理
                if (UserCheckUtils.ensureExhibitorRegistered(mContext))
                    return;
                startActivity(new Intent(mContext, CompanyManagementActivity.class));

                break;
            case R.id.tv_mine_friends:
                StatisticsHelper.myHomeFriendClick(mContext);
                startActivity(new Intent(getActivity(), FriendActivity.class));
                break;
            case R.id.mine_collection:
                StatisticsHelper.myHomeCollectClick(mContext);
                // Visitors see the exhibitors they collected and exhibitors see the audience they
                // collected, chosen by isAudience.
                startActivity(new Intent(getActivity(), isAudience ? CollectionExhibitorActivity.class : CollectionAudienceActivity
                        .class));
                break;


            // isFastClick drops rapid repeat taps. Visitors scan through MainActivity.openScan,
            // and only when that is the host. Exhibitors go through the camera permission flow in
            // handleScan.
            case R.id.mine_scan:
                if (ClickUtils.isFastClick())
                    return;
                if (isAudience) {
                    if (UserCheckUtils.handleAudienceRegistration(mContext))
                        return;
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).openScan();
                    }
                } else {
                    if (UserCheckUtils.ensureExhibitorRegistered(mContext))
                        return;
                    handleScan();
                }
                break;
            // Both registration checks must pass before TranslucentActivity is shown with the
            // arguments 7 and an empty string.
            case R.id.mine_qr_code:
                if (ClickUtils.isFastClick())
                    return;
                if (UserCheckUtils.handleAudienceRegistration(mContext))
                    return;
                if (UserCheckUtils.ensureExhibitorRegistered(mContext))
                    return;
                TranslucentActivity.Companion.show(getActivity(), 7, "");
                break;
            case R.id.mine_setting:
                if (ClickUtils.isFastClick())
                    return;
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            // Exhibitors must first pass ensureExhibitorRegistered; handleAudienceRegistration is
            // then asked for both roles.
            case R.id.mine_commercialManage:
                if (!isAudience && UserCheckUtils.ensureExhibitorRegistered(mContext))
                    return;
                if (UserCheckUtils.handleAudienceRegistration(mContext))
                    return;
                StatisticsHelper.tradeManageClick(mContext);
                startActivity(new Intent(getActivity(), ExhibitorsActivity.class));
                break;
            // Opens a chat with the locally stored service account. If no data is stored or the
            // account is empty, a LoginDialog is shown when the host implements LoginHost;
            // otherwise nothing happens. With an account, the conversation is stored, the
            // lower-cased account is added to contacts and the chat is started.
            case R.id.mine_customerServiceOnline:
                if (UserCheckUtils.handleAudienceRegistration(mContext))
                    return;
                // Any exception from reading the local data or starting the chat is printed, and
                // the tap ends without further feedback.
                try {
                    CustomerServiceResponse customerServiceResponse = LocalHelper.getCustomerServiceData();
                    if (customerServiceResponse == null) {
                        if (mContext instanceof LoginHost)
                            new LoginDialog((LoginHost) mContext).show();
                    } else {
                        String mobile = customerServiceResponse.getEasemobAccount();
                        String name = customerServiceResponse.getName();
                        String avatar = customerServiceResponse.getHeadPortrait();
                        if (TextUtils.isEmpty(mobile)) {
                            if (mContext instanceof LoginHost)
                                new LoginDialog((LoginHost) mContext).show();
                            return;
                        }
                        EFDBHelper.updateOrInsertIMConversation(avatar, name, mobile);
                        ChatClient.getInstance().addContacts(new String[]{mobile.toLowerCase()});
                        ChatActivity.startChat(mContext, mobile, name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.mine_custmerServiceHotline:
                // Both a phone and an email flow need an Activity; any other context ends the tap.
                Object context = mContext;
                if (!(context instanceof Activity))
                    return;
                // Held in a one-element array so the anonymous permission callback below can read
                // it as an effectively final variable.
                final String[] telephone = {AppConfigManager.getServiceMobile()};
                // A value containing '@' is treated as an email address: it opens a composer
                // through ACTION_SENDTO with a mailto URI and skips the phone permission request.
                // A failure to start the composer is printed.
                if (!TextUtils.isEmpty(telephone[0]) && telephone[0].contains("@")) {
                    try {
                        Uri uri = Uri.parse("mailto: " + telephone[0]);
                        Intent data = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Other values request CALL_PHONE with request code 100. On grant, ACTION_DIAL
                // puts the number into the dialer without placing the call; an empty number or a
                // missing dialer ends silently. Denial does nothing.
                PermissionUtils.requestPermissions((Activity) context, 100, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                if (TextUtils.isEmpty(telephone[0]))
                                    return;
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + telephone[0]);
                                intent.setData(data);
                                try {
                                    mContext.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onPermissionDenied() {

                            }
                        });
                break;
            // VIP detail and VIP purchase both require a registered exhibitor, and VIP detail also
            // records a statistics event; the order list has no registration check.
            case R.id.rl_main_vip_info:
                if (UserCheckUtils.ensureExhibitorRegistered(mContext))
                    return;
                StatisticsHelper.openVipPage(App.getInstance());
                //进入VIP详情界面
                startActivity(new Intent(mContext, MyVipInfoActivity.class));

                break;
            case R.id.rl_main_vip_buy:
                if (UserCheckUtils.ensureExhibitorRegistered(mContext))
                    return;
                // 购买会员
                startActivity(new Intent(mContext, PackageListVIPActivity.class));
                break;
            case R.id.mine_my_vip_order:
                //进入vIP订单详情界面
                startActivity(new Intent(mContext, OrderVipListActivity.class));
                break;

        }
    }

    /**
     * Records a scan click, then requests CAMERA through the fragment with request code 100. A
     * grant opens ScanActivity with pageId 10; a denial sends the user to the app's system
     * settings.
     */
    private void handleScan() {
        StatisticsHelper.scanClick(mContext, "我的");
        PermissionUtils.requestPermissions(this, 100, new String[]{Manifest.permission.CAMERA},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        startActivity(new Intent(getContext(), ScanActivity.class).putExtra("pageId", 10));
                    }

                    @Override
                    public void onPermissionDenied() {
                        PermissionUtils.openAppSettings(getContext());

                    }
                });
    }

    /**
     * Unbinds and unregisters so that neither the bound fields nor broadcast delivery outlive this
     * view; the next onActivityCreated registers the receiver again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        BroadcastHelper.getInstance().unregister(mReceiver);
    }

    /**
     * 系统隐藏
     *
     * @param hidden true 隐藏了
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched by show and hide do not get onResume, so this path repeats the entry
        // statistics and the refresh when the page becomes visible again.
        super.onHiddenChanged(hidden);
        mStatHelper.setPageVisible(hidden);
        if (!hidden) {
            LogUtils.log("我的 onHiddenChanged show");
            StatisticsHelper.myHomeEnter(mContext);
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startPage in onResume, so each resumed period is tracked as one page visit.
        mStatHelper.endPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStatHelper.startPage();
        StatisticsHelper.myHomeEnter(mContext);
        refresh();
        LogUtils.log("我的 onResume");
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Does nothing before initPresenter has run; results arrive later through onShowUserInfo.
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }


    /**
     * Empty, so a failed count request leaves the previously shown counts in place.
     */
    public void getMineCountFailed() {
    }

    @Override
    public void onShowUserInfo(UserInfoNew userInfo) {
        // Shows the profile held by UserOptHelper rather than the userInfo argument, logging it as
        // JSON first.
        LogUtils.log("UserOptHelper : " + "MineFrament " + "数据库新查的用户信息: " + JsonUtils.toJson(UserOptHelper.getInstance().getUserInfo()));
        setCompletePercent(UserOptHelper.getInstance().getUserInfo());
    }

    /**
     * Guide status needs no action in this fragment.
     */
    @Override
    public void showGuideStatus(boolean isNeedGuide) {
    }

    /**
     * Fills the header from userInfo and refreshes isAudience. It returns early for a null
     * profile, or when tvMineName is null, as it is after onDestroyView has unbound the fields.
     */
    private void setCompletePercent(UserInfoNew userInfo) {
        if (userInfo == null)
            return;
        // 获取用户类型
        isAudience = UserHelper.getInstance().isAudience();

        if (tvMineName == null) {
            return;
        } else {
            // Caps the name at half of the row's last measured width. Example: a 600 px row caps
            // the name at 300 px.
            tvMineName.setMaxWidth(ll_name_post.getMeasuredWidth() / 2);
        }

        tvMineCompany.setText(userInfo.getCorporateName());
        tvMineName.setText(userInfo.getName());
        tvMineGrade.setText(userInfo.getPost());

        // The avatar is loaded and cropped to a circle by GlideCircleTransform only when a head
        // image URL exists; otherwise the view keeps its current image.
        if (!TextUtils.isEmpty(userInfo.getHeadImage())) {
            DrawableRequestBuilder requestBuilder = Glide.with(getContext())
                    .load(userInfo.getHeadImage());
            requestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)});
            requestBuilder.into(ivMineAvatar);

        }
        // The role label and the row visibility both follow the isAudience value just read.
        tvMineUserType.setText(isAudience ? userTypeVisitor : userTypeExhibitor);
        setItemVisibility();
    }

    /**
     * The company, VIP detail and VIP order rows and their two dividers show only for exhibitors.
     * If either BooleanConstants flag is true, the VIP order and VIP detail rows are then hidden
     * for every role. In that case the role still decides the company row and both dividers.
     */
    private void setItemVisibility() {

        // 如果我是参展商则显示，否则不显示。
        int visible = View.VISIBLE;
        if (isAudience) {
            visible = View.GONE;
        }
        rl_mine_business_circle.setVisibility(visible);
        tv_mine_business_circle_line.setVisibility(visible);
        rl_mine_my_vip_item.setVisibility(visible);
        v_mine_my_vip_item_line.setVisibility(visible);
        arll_mine_my_vip_order.setVisibility(visible);
        if (BooleanConstants.DISABLED || BooleanConstants.ENABLED) {//隐藏VIP订单信息
            arll_mine_my_vip_order.setVisibility(View.GONE);
            rl_mine_my_vip_item.setVisibility(View.GONE);

        }
    }

    /**
     * Stores the three counts and renders each as the count followed by its label: collection from
     * getCollection, friends from getFriend and footprint from getTrail.
     */
    public void getMineCountSuccess(MineCountResponse mineCountResponse) {
        collectionCount = mineCountResponse.getCollection();
        friendCount = mineCountResponse.getFriend();
        footprintCount = mineCountResponse.getTrail();
        initCount(footprintCount, tvMineFootprint, mLabelFootPrint);
        initCount(collectionCount, tvMineCollection, mLabelFavorite);
        initCount(friendCount, tvMineFriends, mLabelFriend);
    }

    /**
     * Colors only the leading count, since the span runs from 0 to the length of
     * String.valueOf(count). Example: count 12 with label L gives "12L", with characters 0 and 1
     * in bg_tvColor. A negative count also colors its minus sign.
     */
    private void initCount(int count, TextView tvMineFootprint, String label) {
        String totalStr = count + label;
        SpannableString stringBuilder = new SpannableString(totalStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.bg_tvColor));
        stringBuilder.setSpan(foregroundColorSpan, 0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMineFootprint.setText(stringBuilder);
    }

    /**
     * Empty; this fragment uses the presenter created in initPresenter, and the argument is
     * ignored.
     */
    public void setPresenter(UserInfoPresenter userInfoPresenter) {

    }
}
