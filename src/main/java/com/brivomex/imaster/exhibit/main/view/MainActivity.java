package com.brivomex.imaster.exhibit.main.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ConnectUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.StatusBarUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.contract.LoginHost;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.listener.OnFragmentUserInfoListener;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitRecommendWebFragment;
import com.brivomex.imaster.exhibit.exhibitor.view.fragment.ContactPersonWebFragment;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.IndexFragment;
import com.brivomex.imaster.exhibit.jpush.JPushHelper;
import com.brivomex.imaster.exhibit.main.utils.Mapper;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.mainpage.MainPresenter;
import com.brivomex.imaster.exhibit.mainpage.MainView;
import com.brivomex.imaster.exhibit.mainpage.presenter.MainPresenterImpl;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.mine.qr.view.QrCodeXhibitorActivity;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.NoticeListData;
import com.brivomex.imaster.exhibit.notice.contract.NoticeListView;
import com.brivomex.imaster.exhibit.image.decode.UnreadMessageCounter;
import com.brivomex.imaster.exhibit.scan.view.ScanActivity;
import com.brivomex.imaster.exhibit.search.view.SearchActivity;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.UserCheckUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.location.LocationHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.FragmentPageTransformer;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.exhibit.widget.popwindow.ToReceivePop;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.exhibit.widget.tab.EFTabEntity;
import com.brivomex.imaster.exhibit.widget.tab.EFTabEntityImpl;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.MobHelper;
import com.brivomex.imaster.moblib.listener.SimpleMessageListener;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends EFBaseActivity implements MainView, LoginHost, OnFragmentUserInfoListener {
    @BindView(R.id.bottom_navigation)
    EFIconFontTabLayout mBottomBar;
    private Unbinder unbinder;
    private String[] tabTitles;
    private String[] selectedIcons;
    private String[] unselectedIcons;
    @BindView(R.id.afl_bottom_navigation_bar)
    AutoFrameLayout mBottomNavigationBar;
    /**
     * 主fragment 容器
     */
    @BindView(R.id.fl_content)
    AutoFrameLayout mContent;
    @BindView(R.id.box_comment)
    EFCommentBox mCommentBox;
    /**
     * 底部tab数据
     */
    private ArrayList<EFTabEntity> tabEntities = new ArrayList<>();

    private FragmentPageTransformer pageTransformer;
    private MainPresenter presenter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private io.reactivex.disposables.Disposable refreshDisposable;

    /**
     * 底部TAB 中间按钮
     */
    @BindView(R.id.iv_tab_invite)
    IconFontTextView mMiddleButton;
    /**
     * 底部TAB 中间按钮
     */
    @BindView(R.id.iv_tab_middle)
    ImageView mIvMiddle;
    @BindView(R.id.view_main)
    ViewGroup viewMain;
    private ToReceivePop toReceivePop;
    /**
     * 底部导航栏位置
     */
    private int currentPosition;
    private List<String> tabTags = new ArrayList<>();

    private HashSet<FilterActionListener> listeners = new HashSet<>();

    private String userAccountId;
    private UserInfoNew userInfo;
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            LogUtils.d("onReceive action: " + action);
            if (action.equals("com.message.im.update")) {
                refreshUnreadBadge();
            } else if (action.equals("com.message.list.update")) {

            } else if (action.equalsIgnoreCase("com.login.out")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        App.getInstance().showExitDialog(App.getInstance(), 2);
                    }
                });

                return;
            } else if (action.equals("com.app.language.change")) {
                LocalHelper.clearManualAppendUrlData();
                reloadRequired = true;
                recreate();
            } else if (action.equals("com.user.reselect")) {
                LocalHelper.clearManualAppendUrlData();
                reloadRequired = true;
                recreate();
            } else if (action.equals("com.app.window.switch.back.to.font")) {
                //切换回前台就进行刷新消息
                if (presenter != null) {
                    if (UserHelper.getInstance().isAudience()) {
                        presenter.refreshNotices();
                    }

                }
            }
        }
    };
    private boolean reloadRequired = false;
    private String currentTag = "HomePage";
    private boolean loggingOut = false;

    private void loginEasemob() {
        if (null == userInfo) return;
        String userName = userInfo.getEasemobAccount();
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        String pwd = userInfo.getEasemobPassword();
        if (TextUtils.isEmpty(pwd))
            return;
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onError(int arg0, String message) {
                LogUtils.d("login: onError: " + arg0 + ",message:" + message);
            }

            @Override
            public void onProgress(int arg0, String message) {
                LogUtils.d("login: onProgress");
            }

            @Override
            public void onSuccess() {
                LogUtils.d("login: onSuccess");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
                if (null != userInfo) {
                    // use the name, or the mobile number if the name is empty, as push nickname
                    String nick = TextUtils.isEmpty(userInfo.getName()) ? userInfo.getMobile() : userInfo.getName();
                    if (!EMClient.getInstance().pushManager().updatePushNickname(nick)) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }
                    if (!TextUtils.isEmpty(userInfo.getName())) {
                        MobUserHelper.setUserNickName(userInfo.getName());
                    }
                    if (!TextUtils.isEmpty(userInfo.getHeadImage())) {
                        MobUserHelper.setAvatar(userInfo.getHeadImage());
                    }
                    /**
                     *  DB 更新/插入记录
                     */
                    EFDBHelper.updateOrInsertIMConversation(userInfo.getHeadImage(), userInfo.getName(), userInfo.getEasemobAccount());
                }

                MobHelper.getInstance().getUserProfileManager().syncCurrentUser();
                BroadcastHelper.getInstance().sendBroadcast(MainActivity.this, "conversation_update");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUnreadBadge();
                    }
                });
            }
        });
        EMClient.getInstance().contactManager().setContactListener(new ContactChangeListener());
        EMClient.getInstance().addClientListener(clientListener);
    }

    public class ContactChangeListener implements EMContactListener {

        @Override
        public void onContactAdded(String arg0) {

        }

        @Override
        public void onContactDeleted(final String username) {
            MainActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 如果正好处于删除的聊天窗口，则关闭聊天窗口
                    ChatActivity activity = ChatActivity.instance;
                    if (activity != null) {
                        if (activity.toChatUsername != null && username.equals(activity.toChatUsername)) {
                            ChatActivity.instance.finish();
                        }
                    }
                }
            });

        }

        @Override
        public void onContactInvited(String arg0, String arg1) {

        }

        @Override
        public void onFriendRequestAccepted(String arg0) {

        }

        @Override
        public void onFriendRequestDeclined(String arg0) {

        }

    }

    private void logout2() {
        if (loggingOut) {
            return;
        }
        loggingOut = true;
        if (MobHelper.getInstance().isLoggedIn()) {
            EMClient.getInstance().logout(false, null);
        }
        SharePreferHelper.loginOut();
        AppConfigManager.clearAppConfigResponse();
        LocalHelper.loginOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    EMMessageListener messageListener = new SimpleMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // notify new message
            for (EMMessage message : messages) {
                //环信消息推送
                MobHelper.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshUnreadBadge();
                }
            });
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            refreshUnreadBadge();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUnreadBadge();
        }

    };

    /**
     * 数据迁移成功后刷新未读数
     */
    EMClientListener clientListener = new EMClientListener() {
        @Override
        public void onMigrate2x(boolean success) {
            if (success) {
                refreshUnreadBadge();
            }
        }
    };

    public boolean toUserTab = false;

    private void requestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm != null) {
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + packageName));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBar(this);
        requestIgnoreBatteryOptimization();
        setContentView(R.layout.activity_main_new);

        unbinder = ButterKnife.bind(this);
        //初始化
        Mapper.init(null);

        setupPage(savedInstanceState);

        obtainIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("loginOut", false)) {
            logout2();
        } else if (intent != null && intent.getBooleanExtra("PUSH", false)) {
            recreate();
        } else if (intent != null) {
            String tagName = intent.getStringExtra("tagName");
            if (TextUtils.isEmpty(tagName)) {
                return;
            }
            selectTabByTag(tagName);
        }
    }

    private void loadPresenterData() {
        presenter.loadData();
    }

    private void initTabs() {
        if (mBottomBar == null) {
            mBottomBar = (EFIconFontTabLayout) findViewById(R.id.bottom_navigation);
        }
        mBottomBar.setTextSelectColor(ThemeUtils.getThemeColor());//tab选中字体颜色
        mBottomBar.setTextUnselectColor(this.getResources().getColor(R.color.tab_text_unselect));//tab未选中字体颜色
        mBottomBar.disableSpecTabColorChange(2);

        Map<String, ?> tabList = Mapper.getTabList();
        LogUtils.d("dev tablist:" + tabList);
        Set<String> set = tabList.keySet();
        int tabLength = set.size();
        tabTitles = new String[tabLength];
        selectedIcons = new String[tabLength];
        unselectedIcons = new String[tabLength];

        int cursor2 = 0;
        for (String tag : set) {
            tabTags.add(tag);
            setTabIconsForTag(tag, cursor2);
            cursor2++;
        }

        for (int i = 0; i < tabLength; i++) {
            String tag = tabTags.get(i);
            if (i == 0 && !TextUtils.equals("HomePage", tag)) {
                currentTag = tag;
            }
            fragments.add(Mapper.getFragmentByTag(tag));
            int middlePos = tabLength / 2;
            if (i == middlePos) {//中间位置为推荐
                if (BooleanConstants.DISABLED && !UserHelper.getInstance().isAudience()) {
                    tabTitles[i] = getString(R.string.main_bottom_tab_recommend_baoli);
                } else if (UserHelper.getInstance().isAudience()) {
                    tabTitles[i] = getString(R.string.tab_recommend_goods);
                } else {
                    tabTitles[i] = getString(R.string.tab_recommend_client);
                }
            } else if (i == middlePos + 1) {
                if (UserHelper.getInstance().isAudience()) {
                    tabTitles[i] = getString(R.string.tab_concat);
                } else {
                    tabTitles[i] = getString(R.string.tab_client_pool);
                }
            } else {
                tabTitles[i] = Mapper.getTabTitles(tag);
            }
        }


    }

    private void setTabIconsForTag(String tag, int index) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        boolean isHome = TextUtils.equals(tag, "HomePage");
        String selectedIcon = "";
        String unselectedIcon;
        if (isHome) {
            selectedIcon = getString(R.string.icon_tab_home_checked);
            unselectedIcon = getString(R.string.icon_tab_home_unchecked);
        } else if (TextUtils.equals(tag, "Message")) {
            selectedIcon = getString(R.string.icon_tab_message_checked);
            unselectedIcon = getString(R.string.icon_tab_message_unchecked);
        } else if (TextUtils.equals(tag, "Recommendation")) {
            selectedIcon = getString(R.string.icon_tab_exhibit_checked);
            unselectedIcon = getString(R.string.icon_tab_exhibit_unchecked);
        } else if (TextUtils.equals(tag, "Linkman")) {
            selectedIcon = getString(R.string.icon_contact_checked);
            unselectedIcon = getString(R.string.icon_contact_unchecked);
        } else if (TextUtils.equals(tag, "Mine")) {
            selectedIcon = getString(R.string.icon_tab_mine_checked);
            unselectedIcon = getString(R.string.icon_tab_mine_unchecked);
        } else {
            unselectedIcon = "";
        }
        selectedIcons[index] = selectedIcon;
        unselectedIcons[index] = unselectedIcon;
    }

    private void initData() {
        hiddenToolBar();
        presenter.loadUserInfo();
        LocationHelper.initLocation(this);
        presenter.checkAudioPermission();
        boolean isAudience = UserHelper.getInstance().isAudience();
        if (!isAudience && LocalHelper.getManualAppendUrlData() == null) {
            presenter.loadReceiveList();
        }

        if (isAudience) {
            //每隔5分钟刷新一次
            refreshDisposable = io.reactivex.Observable.interval(0L, 300L, TimeUnit.SECONDS)
                    .doOnNext(l -> {
                        presenter.refreshNotices();
                    })
                    .subscribe();
        }

        BroadcastHelper.getInstance().register(this, actionReceiver,
                "com.message.list.update", "com.message.im.update", "com.login.out",
                "com.app.language.change", "com.user.reselect",
                "com.app.window.switch.back.to.font");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        listeners.clear();
        BroadcastHelper.getInstance().unregister(actionReceiver);

        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

        PermissionUtils.release();
        UserHelper.getInstance().release();
        LocationHelper.uninitLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("messageEvent : " + event);
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        if (event.getmFrom() == 5 || event.getmFrom() == 6) {
            toUserTab = true;
            if (UserHelper.getInstance().isAudience()) {
                tabId = 0;
            } else {
                tabId = 1;
            }
            restartMainActivity();
            io.reactivex.Observable.timer(600L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        toUserTab = true;
                        Intent intent = new Intent(App.getInstance(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("PUSH", true);
                        App.getInstance().startActivity(intent);
                    });
        } else if (event.getmFrom() == 10) {
            startProgressDialog(getResources().getString(R.string.dialog_loding));
        } else if (event.getmFrom() == 11) {
            stopProgressDialog();
            if (!TextUtils.equals(event.getmExtra() + "", "ok")) {
                showToast(event.getmExtra() + "");
                AppConfig.token = "";
                AppConfig.loggedIn = false;
                UserTemHelper.getInstance().clearTemUserInfo();
                AppConfigManager.clearAppConfigResponse();
                AppConfigManager.reset();
            }
        }
    }

    private void restartMainActivity() {
        LogUtils.d("messageEvent toMainAct");
        if (!EaseCommonUtils.getTopActivity(App.getInstance()).equals(MainActivity.class.getName())) {
            Intent intent = new Intent(App.getInstance(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PUSH", true);
            App.getInstance().startActivity(intent);
        }
    }

    private void refreshUnreadBadge() {
        if (mBottomBar == null) {
            return;
        }
        int messageIndex = indexOfTag("Message");
        if (messageIndex < 0) {
            return;
        }
        int unreadCount = UnreadMessageCounter.getUnreadCount();
        LogUtils.d("getIMUnReadNum : " + unreadCount);
        if (unreadCount > 0) {
            mBottomBar.showDot(messageIndex);
        } else {
            mBottomBar.hideMsg(messageIndex);
        }
    }

    private void initStackUtils() {
        ActivityStackUtils.init();
    }

    private void initPageTransformer() {
        pageTransformer = new FragmentPageTransformer(fragments, this);
    }

    private void obtainIntent() {
        if (SharePreferHelper.getRegistrationToQRResult()) {
            SharePreferHelper.saveRegistrationToQRResult(false);
            QrCodeXhibitorActivity.start(this);
        }
    }

    /**
     * 保存当前tab状态
     *
     * @param savedInstanceState
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("position", currentPosition);
        savedInstanceState.putInt("TAB_ID", tabId);
        savedInstanceState.putBoolean("TAB_USER", toUserTab);
        LogUtils.d("onSaveInstanceState toUserTab: " + toUserTab + " tabId: " + tabId);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (!reloadRequired) {
            //非主动重建时恢复tab状态
            toUserTab = savedInstanceState.getBoolean("TAB_USER");
            tabId = savedInstanceState.getInt("TAB_ID");
            LogUtils.d("onRestoreInstanceState toUserTab: " + toUserTab + " tabId: " + tabId);
            if (toUserTab) {
                selectTab(3);
                tabId = 0;
            } else {
                selectTab(0);
            }
            reloadRequired = false;
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterMessageListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadBadge();
        registerMessageListeners();
    }

    private void unregisterMessageListeners() {
        try {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            EMClient.getInstance().removeClientListener(clientListener);
            MobHelper.getInstance().popActivity(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerMessageListeners() {
        MobHelper.getInstance().pushActivity(this);
        try {
            // add message listener
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int tabId = 0;

    private void initPresenter() {
        presenter = new MainPresenterImpl(this);
    }

    private void initView() {
        if (CollectionUtils.isEmpty(fragments)) {
            LogUtils.e("initView fragment 没有数据");
            return;
        }

        int minTabSize = 0;

        if (tabTitles.length == 0 || tabTitles.length != selectedIcons.length || selectedIcons.length != unselectedIcons.length || fragments.size() != selectedIcons.length) {
            minTabSize = Math.min(Math.min(selectedIcons.length, unselectedIcons.length),
                    Math.min(fragments.size(), tabTitles.length));
        } else {
            minTabSize = tabTitles.length;
        }

        for (int i = 0; i < minTabSize; i++) {
            tabEntities.add(new EFTabEntityImpl(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }

        mBottomBar.setTabData(tabEntities);
        mBottomBar.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                if (position == 2) {
                    //需要刷新时刷新推荐页
                    if (AppConfig.LaunchTimeHolder.needRefreshRecommend)
                        ((ExhibitRecommendWebFragment) fragments.get(position)).refreshData();
                }
            }

            @Override
            public void onTabSelect(int position) {
                if (position == 2 && BooleanConstants.DISABLED && !UserHelper.getInstance().isAudience()) {
                    return;
                }
                if (position == 1 || position == 2 || position == 3) {
                    if (UserCheckUtils.handleAudienceRegistration(MainActivity.this)) {
                        return;
                    }
                    if (UserCheckUtils.ensureExhibitorRegistered(MainActivity.this)) {
                        return;
                    }
                }
                selectTab(position);

                // 判断是否需要改变背景色
                if (position == tabEntities.size() - 1) {
                    getRootView().setBackgroundColor(Color.WHITE);
                } else {
                    getRootView().setBackground(ThemeUtils.getThemeBackground());
                }

                if (position == 2) {
                    Long recommendTime = AppConfig.LaunchTimeHolder.recommendTime;
                    if (recommendTime != null && DateUtils.isTimeout(recommendTime, Long.valueOf(SharePreferHelper.getRecommendRefreshTime())))
                        ((ExhibitRecommendWebFragment) fragments.get(position)).refreshData();
                }
                if (position == 3) {
                    Long contactTime = AppConfig.LaunchTimeHolder.contactTime;
                    if (contactTime != null && DateUtils.isTimeout(contactTime, Long.valueOf(SharePreferHelper.getRecommendRefreshTime())))
                        ((ContactPersonWebFragment) fragments.get(position)).refreshData();
                }

            }
        });
        //刚进来添加tab
        selectTab(0);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(ThemeUtils.getThemeColor());
        mMiddleButton.setBackground(gradientDrawable);

        if (BooleanConstants.DISABLED && !UserHelper.getInstance().isAudience()) {
            mIvMiddle.setVisibility(View.VISIBLE);
            mMiddleButton.setVisibility(View.GONE);
        } else {
            mIvMiddle.setVisibility(View.GONE);
            mMiddleButton.setVisibility(View.VISIBLE);
        }

    }

    private void setupPage(Bundle savedInstanceState) {
        initPresenter();

        int position = -1;
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", position);
        }

        initTabs();

        initData();

        initPageTransformer();

        initView();

        loadPresenterData();

        initStackUtils();
    }

    private int indexOfTag(String tabTag) {
        return tabTags.indexOf(tabTag);
    }

    public void addListener(FilterActionListener action) {
        if (action != null && !listeners.contains(action)) {
            listeners.add(action);
        }
    }

    public void removeListener(FilterActionListener action) {
        if (action != null && listeners != null && listeners.contains(action)) {
            listeners.remove(action);
        }
    }

    public EFCommentBox getCommentBox() {
        return mCommentBox;
    }

    public void openFilter() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (!ConnectUtils.isConnected(this)) {
            return;
        }

        Intent intent = new Intent(MainActivity.this, FilterV2Activity.class);
        if (currentTag.equals("HomePage")) {
            StatisticsHelper.onSearchClick(this, userAccountId, "homepage");
            if (fragments.get(currentPosition) instanceof IndexFragment) {
                if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 1) {
                    intent.putExtra("pageId", 11);
                } else if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 0) {
                    intent.putExtra("pageId", 10);
                } else if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 2) {
                    intent.putExtra("pageId", 15);
                }
            }
        }
        startActivityForResult(intent, 17);
    }

    public void openScan() {
        String position = "homepage";
        if (!currentTag.equals("HomePage")) {
            if (currentTag.equals("Mine")) {
                position = "me";
            }
        }

        LogUtils.d("跳转页面mPersonId: " + userAccountId);
        StatisticsHelper.onScanClick(this, userAccountId, position);
        PermissionUtils.requestPermission(this, 100, new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                PermissionUtils.showSettingDialog(MainActivity.this);
            }

            @Override
            public void onPermissionGranted() {

                startActivity(new Intent(MainActivity.this, ScanActivity.class).putExtra("pageId", 10));//10 首页
            }
        });
    }

    public void openSearch() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (!ConnectUtils.isConnected(this)) {
            return;
        }

        LogUtils.d("用户ID：" + userAccountId + " position: " + currentPosition);
        Intent intent = new Intent(MainActivity.this, SearchActivity.class);

        StatisticsHelper.onSearchClick(this, userAccountId, "homepage");
        if (UserHelper.getInstance().isAudience()) {
            intent.putExtra("pageId", 12);
        } else {
            intent.putExtra("pageId", 13);
        }
        startActivityForResult(intent, 16);
    }

    @Override
    public void showToReceivePop(List<String> titles) {
        if (toReceivePop != null && toReceivePop.isShowing()) {
            return;
        }
        toReceivePop = new ToReceivePop(this, titles);
        toReceivePop.showHintPop(viewMain);
    }

    public void selectTab(int position) {
        if (position < 0) {
            position = 0;
        } else if (position >= fragments.size()) {
            position = fragments.size() - 1;
        }

        currentPosition = position;

        reportTabClick(position);

        // MESSAGE
        if (indexOfTag("Message") == position) {
            BroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");
        }

        pageTransformer.transformPage(position);
        if (mBottomBar != null) {
            LogUtils.d("messageEvent : ssssss finalPos :" + position);
            mBottomBar.setCurrentTab(position);
        } else {
            LogUtils.d("messageEvent : ssssss22222");
        }
    }

    public void selectTabByTag(@NonNull String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int index = indexOfTag(tag);
        if (index < 0) {
            return;
        }
        currentPosition = index;
        pageTransformer.transformPage(index);
        mBottomBar.setCurrentTab(index);
        reportTabClick(index);
    }

    private String resolveTabTag(int pos) {
        if (pos < 0) {
            pos = 0;
        }
        if (pos > tabTags.size() - 1) {
            pos = tabTags.size() - 1;
        }
        currentTag = tabTags.get(pos);
        return currentTag;
    }

    private void reportTabClick(int position) {
        resolveTabTag(position);

        LogUtils.d("点击底部按钮: " + userAccountId + ",tagid:" + Mapper.getTabId(currentTag));
        StatisticsHelper.onTabClick(this, userAccountId, Mapper.getTabId(currentTag), Mapper.getTabTitles(currentTag), StatisticsHelper.getCurrentTime());
    }

    public void recreate() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
        } catch (Exception e) {
        }
        super.recreate();
    }

    public void updateBottomBarVisibility(int visibility) {
        LogUtils.d("updateBottomBarVisibilityStatus " + visibility);
        mBottomNavigationBar.setVisibility(visibility);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.bottomMargin = visibility == View.GONE
                ? 0 : ClickUtils.dp2px(this, 53.0F);
        mContent.setLayoutParams(layoutParams);
    }

    @Override
    public UserInfoNew getUserInfo() {
        return userInfo;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 17) {
            String keyword = "";
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                keyword = data.getStringExtra("data");
            }
            if (currentTag.equals("HomePage")) {
                StatisticsHelper.onSearchClick(this, userAccountId, "homepage");
                if (fragments.get(currentPosition) instanceof IndexFragment) {
                    List dataFilter = new ArrayList<>();
                    String finalKeyword = keyword;
                    if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 2) {
                        dataFilter.addAll(data.getParcelableArrayListExtra("filterData"));
                        for (FilterActionListener l : listeners) {
                            l.onAction("TAG_INDEX_VISTOR", R.id.iv_main_tool_filter, finalKeyword);
                            l.onAction("TAG_INDEX_VISTOR", R.id.iv_main_tool_filter, dataFilter);
                        }
                    } else if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 1) {
                        if (data != null && !CollectionUtils.isEmpty(data.getParcelableArrayListExtra("dataFilter"))) {
                            dataFilter.addAll(data.getParcelableArrayListExtra("dataFilter"));
                        }
                        for (FilterActionListener l : listeners) {
                            l.onAction("TAG_INDEX_PRODUCT", R.id.iv_main_tool_filter, finalKeyword);
                            l.onAction("TAG_INDEX_PRODUCT", R.id.iv_main_tool_filter, dataFilter);
                        }
                    } else if (((IndexFragment) fragments.get(currentPosition)).mCurrentSubTag == 0) {
                        if (data != null && !CollectionUtils.isEmpty(data.getParcelableArrayListExtra("dataFilter"))) {
                            dataFilter.addAll(data.getParcelableArrayListExtra("dataFilter"));
                        }
                        for (FilterActionListener l : listeners) {
                            l.onAction("TAG_INDEX_EXHIBITOR", R.id.iv_main_tool_filter, finalKeyword);
                            l.onAction("TAG_INDEX_EXHIBITOR", R.id.iv_main_tool_filter, dataFilter);
                        }
                    }
                }
            }
        } else if (requestCode == 16) {
            if (data == null) {
                return;
            }
            data.getIntExtra("pageTarget", 0);
        }
    }

    @Override
    public void onCallCenterAccountFailed(String error) {
        showToast(error);
    }

    @Override
    public void onCallCenterAccountLoadSuccess(CustomerServiceResponse response) {
        if (response == null) {
            return;
        }
        openChat(response.getEasemobAccount(), response.getName(), response.getHeadPortrait());
    }

    private void openChat(String easemobId, String name, String headImage) {
        //入库操作，用于未建立会话的用户回话时会使用
        EFDBHelper.updateOrInsertIMConversation(headImage, name, easemobId);
        //预先获取用户头像数据,以便于在会话列表中显示
        MobHelper.getInstance().preloadUserProfiles(new String[]{easemobId.toLowerCase()});
        //开始聊天
        ChatActivity.start(this, easemobId, name);
    }

    @Override
    public void onUserInfoLoaded(UserInfoNew userInfo) {
        LogUtils.d("main page获取用户信息");
        if (userInfo == null) {
            return;
        }
        LogUtils.d("main page获取用户信息: " + userInfo.toString());
        this.userInfo = userInfo;
        //设置用户唯一ID，统计
        userAccountId = userInfo.getUserAccountId();
        App.getAppComponent().signInProfile(userAccountId);
        JPushHelper.setAlias(this, userAccountId);
        loginEasemob();
    }

    public static class NotifyView implements NoticeListView {
        private Context context;

        public NotifyView(Context context) {
            this.context = context;
        }

        @Override
        public void onLoadListDataSuccess(boolean isLoadMore, List<NoticeListData> list) {
            if (!CollectionUtils.isEmpty(list)) {
                int count = 0;
                for (NoticeListData data : list) {
                    if (data.isRead() == false) {
                        count++;
                    }
                }
                UnreadMessageCounter.setUnreadCount(count);
                BroadcastHelper.getInstance().sendBroadcast(context, "com.message.list.update");//设置/取消小红点
            }
        }

        @Override
        public void onLoadListDataFailed(boolean isLoadMore, String errorMsg) {

        }
    }

    Handler handler = new Handler();

    @Override
    public void requestRecordPermission(boolean isAudience) {
        if (isAudience) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.requestPermission(MainActivity.this, 14, new String[]{Manifest.permission.RECORD_AUDIO}
                        , new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onPermissionDenied() {
                                SharePreferHelper.setUppcPermissionRefuse(true);
                            }

                            @Override
                            public void onPermissionGranted() {
                                LocationHelper.startLocation();
                            }
                        });
            }
        });
    }

}
