/*
 * Base Activity that wraps each subclass layout in a shared root layout holding a toolbar, an app
 * bar, a content frame and a lazily inflated empty-state view. A subclass calls setContentView
 * first, because that installs the root and calls initBaseView, which fills the view fields that
 * almost every other method dereferences. After that, the initToolbar overloads, addRightIcon and
 * the empty-view methods change the toolbar and switch between the content and a placeholder
 * state. It also registers itself with AppManager from onCreate until onDestroy, wraps its context
 * through LanguageUtils, owns one progress dialog, and handles double-press exit.
 */
package com.brivomex.imaster.baselib.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.StringIds;
import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.AppManager;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.StatusBarUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.baselib.widget.ThemeInflaterFactory;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.util.List;

/**
 * <p>
 * 文件描述：Activity基类<p>
 */

public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Resolved once in onCreate, so exit() shows text in the locale active when the activity was
     * created.
     */
    private String mTipExitApp;
    /**
     * Time of the last exit tip, in epoch milliseconds; 0 at start, so the first exit() call
     * always shows the tip.
     */
    private long mExitTime;

    /**
     * Created lazily by startProgressDialog and reset to null only after tryToDismissDialog
     * dismisses a showing dialog.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * This field and the view fields after it stay null until setContentView runs initBaseView, so
     * calling toolbar or empty-view methods earlier throws NullPointerException.
     */
    private View mRootView;
    private View mContentView;
    private FrameLayout mFrameContent;
    private Toolbar mToolbar;
    private TextView mTextTitle;
    private ViewStub mViewStub;
    private EFEmptyView mEmptyView;
    private AppBarLayout mAppBarLayout;
    private AutoRelativeLayout mRelativeToolRoot;
    /**
     * The custom or default title view that initToolbar last added to mRelativeToolRoot, kept so
     * the next initToolbar call can remove it first.
     */
    private View mCurToolbarView;
    private AutoLinearLayout mAllToolbarRightIcon;
    private AutoFrameLayout mSubTitleRoot;
    private TextView mSubTitleName;

    /**
     * 创建EmptyView
     */
    private void ensureEmptyView() {
        // ViewStub.inflate() may run only once, because the stub removes itself from its parent,
        // so the null check keeps every later call on the same view.
        if (mEmptyView == null) {
            mEmptyView = (EFEmptyView) mViewStub.inflate();
        }
    }


    /**
     * 初始化基础View
     *
     */
    private void initBaseView() {
        // Every id is looked up in base_activity_root, so this must run right after
        // super.setContentView(base_activity_root) and before anything reads these fields.
        mFrameContent = (FrameLayout) findViewById(ViewIdRes.base_fl_content);
        mRootView = findViewById(ViewIdRes.base_root_view);
        mViewStub = (ViewStub) findViewById(ViewIdRes.base_vs_empty);
        mToolbar = (Toolbar) findViewById(ViewIdRes.base_toolbar);
        mAppBarLayout= (AppBarLayout) findViewById(ViewIdRes.base_appbar_root);
        mTextTitle = (TextView) findViewById(ViewIdRes.base_tv_toolbar_title);
        mRelativeToolRoot = (AutoRelativeLayout) findViewById(ViewIdRes.base_arl_toolbar_root);
        mSubTitleRoot=findViewById(ViewIdRes.base_subtitle_root);
        mSubTitleName=findViewById(ViewIdRes.base_subtitle_name);
        mAllToolbarRightIcon=findViewById(ViewIdRes.all_title_right_root);
    }

    /**
     * 重置Toolbar状态
     */
    private void resetToolbar(@DrawableRes int leftIcon, boolean isDefaultLeft) {


        // Clears the title that setSupportActionBar would otherwise show from the activity label;
        // callers set their own title afterwards.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (isDefaultLeft) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A leftIcon of 0 keeps the current navigation icon; a real icon also drops the extra
        // inset between the icon and the title.
        if (leftIcon != 0) {
            mToolbar.setNavigationIcon(leftIcon);
            mToolbar.setContentInsetStartWithNavigation(0);
        }
        if (mToolbar.getVisibility() != View.VISIBLE) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 尝试去dismiss 等待对话框
     */
    private void tryToDismissDialog() {
        try {
            // Skipped while finishing; in that case mProgressDialog keeps its reference.
            if (isFinishing()) {
                return;
            }
            // A dialog that exists but is not showing is not nulled, so the next
            // startProgressDialog reuses it and keeps its old message.
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                return;
            }
            mProgressDialog.dismiss();
            mProgressDialog = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void SkipActivity(Class<?> clazz) {
        // Explicit intent with no extras or flags.
        Intent intent = new Intent(BaseActivity.this, clazz);
        startActivity(intent);
    }

    /**
     * 添加自定义的toolbar 右侧Icon
     */
    public void addRightIcon(RightIconAction... iconActions){
        for (RightIconAction action:iconActions) {
            // Skips null actions and actions with neither an icon nor text.
            if (action==null||(action.getIcon() == 0 && TextUtils.isEmpty(action.getText()))) {
                continue;
            }
            // Inflated with a null parent, so layout attributes on the inflated root are dropped;
            // each view is appended, and earlier icons stay in place, so repeated calls add up.
            View view= LayoutInflater.from(this).inflate(LayoutIds.base_view_toolbar_right_icon,null);
            TextView textView=view.findViewById(ViewIdRes.base_tv_toolbar_icon);
            // With text, the icon goes above the text (top drawable); icon only, it goes at the
            // left. A text color of 0 keeps the layout's own color.
            if(!TextUtils.isEmpty(action.getText())){
                textView.setText(action.getText());
                if(action.getTextColor()!=0){
                    textView.setTextColor(action.getTextColor());
                }
                if(action.getIcon()!=0){
                    textView.setCompoundDrawablesWithIntrinsicBounds(0,action.getIcon(),0,0);
                }
            }else if(action.getIcon()!=0){
                textView.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(),0,0,0);
            }
            if(action.getOnClickListener()!=null){
                textView.setOnClickListener(action.getOnClickListener());
            }
            mAllToolbarRightIcon.addView(view);
        }



    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity, including mTipExitApp, goes through the wrapped
        // context.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // A LayoutInflater accepts only one factory, so this runs before super.onCreate, ahead of
        // any inflation, where AppCompat would install its own.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ThemeInflaterFactory(getDelegate()));
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        //初始化提示文字
        mTipExitApp = getResources().getString(StringIds.base_toast_exit_app);

    }

    public void initThemeColor(int toolbarColor, int contentColor) {
        // A color of 0 leaves that part unchanged; the toolbar color is also applied to the status
        // bar.
        if (toolbarColor != 0) {
            mToolbar.setBackgroundColor(toolbarColor);
            StatusBarUtils.setColor(this, toolbarColor);
        }
        if (contentColor != 0) {
            mFrameContent.setBackgroundColor(contentColor);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with AppManager.addActivity in onCreate; any pending toast is cancelled too.
        AppManager.removeActivity(this);
        ToastUtils.cancel();
    }

    /**
     * 退出应用.
     */
    public void exit() {
        // Double-press exit: a call at 10000 ms sets mExitTime to 10000 and shows the tip; a call
        // at 11500 gives a gap of 1500, which is not over 2000, so the app exits; a call at 12500
        // gives 2500, so the tip shows again and the timer resets.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(getApplicationContext(), mTipExitApp, Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.exitApp();
        }
    }

    /**
     * 获取内容跟布局View
     *
     * @return 内容布局
     */
    public View getContentView() {
        return mContentView;
    }

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    public View getRootView() {
        return mRootView;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 重设toolbar左边的边距
     */
    public void resetToolbarLeftMargin(int leftMargin) {
        // Negative values are ignored, and a null toolbar (before setContentView) is skipped.
        if (leftMargin >= 0 && mToolbar != null) {
            mToolbar.setContentInsetStartWithNavigation(leftMargin);
        }
    }


    @Override
    public void setContentView(int layoutResID) {
        // Replaces the whole window content with the shared root, so the subclass layout ends up
        // inside mFrameContent and not at the top level.
        super.setContentView(LayoutIds.base_activity_root);
        initBaseView();

        // The cast needs the inflated layout's root to be a ViewGroup; otherwise it throws
        // ClassCastException.
        mContentView = (ViewGroup) View.inflate(this, layoutResID, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameContent.addView(mContentView, params);
        // The theme color is applied to the status bar and toolbar on each setContentView call;
        // initThemeColor can override it afterwards.
        StatusBarUtils.setColor(this, ThemeUtils.getThemeColor());
        StatusBarUtils.applyStatusBarStyle(this);
        mToolbar.setBackgroundColor(ThemeUtils.getThemeColor());
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(LayoutIds.base_activity_root);
        initBaseView();

        // Same steps as the layout-id overload, but takes a ready view, which may be any View.
        mContentView = contentView;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameContent.addView(mContentView, params);
        StatusBarUtils.setColor(this, ThemeUtils.getThemeColor());
        StatusBarUtils.applyStatusBarStyle(this);
        mToolbar.setBackgroundColor(ThemeUtils.getThemeColor());
    }

    /**
     * 不能在非主线程中调用
     *
     * @param retryListener retry click listener
     */
    public void setRetryListener(EFEmptyView.OnRetryClickListener retryListener) {
        // Must run on the main thread, because it may inflate the empty view.
        ensureEmptyView();
        mEmptyView.setOnRetryClickListener(retryListener);
    }

    public void setScrollFlag(int scrollFlag){
        // The cast holds only while the toolbar is a direct child of an AppBarLayout.
        AppBarLayout.LayoutParams params= (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        params.setScrollFlags(scrollFlag);
    }

    public void setSubTitleEnable(boolean isSubtitle){
        // Forwarded to the empty view, which inflates it if it is not there yet.
        ensureEmptyView();
        mEmptyView.setHasSubTitle(isSubtitle);
    }

    public void setToolBarScroll(){
        // A hidden toolbar keeps its flags. SCROLL with ENTER_ALWAYS lets the toolbar scroll off
        // with the content and come back on any downward scroll.
        if (mToolbar.getVisibility() == View.VISIBLE) {
            setScrollFlag(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        }
    }

    /**
     * 显示一个空页面
     *
     * @param state 空页面类型
     */
    public void showEmptyView(int state) {
        ensureEmptyView();
        // The state code is passed as-is to EFEmptyView.showState, and the content is hidden.
        mEmptyView.showState(state);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 显示loading
     */
    public void showLoadingView() {
        ensureEmptyView();
        // Routes through showEmptyView with a fixed state code.
        showEmptyView(14);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 隐藏所有，显示原布局
     */
    public void hiddenEmptyView() {
        ensureEmptyView();
        // Clears every placeholder state and brings the content back.
        mEmptyView.hideAll();
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空数据
     */
    public void showNoneDataView() {
        ensureEmptyView();
        // Routes through showEmptyView with a fixed state code, like showLoadingView.
        showEmptyView(11);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 显示空数据
     */
    public void showNoneDataView(String message) {
        ensureEmptyView();
        // Shows the given message instead of the default no-data state.
        mEmptyView.showNoDataMessage(message);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 显示加载错误
     */
    public void showNetErrorView(View.OnClickListener onRetryListener) {
        ensureEmptyView();
        // The retry listener is passed on every call.
        mEmptyView.showDefaultError(onRetryListener);
        mContentView.setVisibility(View.GONE);
    }

    /**
     * 显示加载错误
     */
    public void showNetErrorView(String message, View.OnClickListener onRetryListener) {
        // A null or empty message falls back to the default error view.
        if(TextUtils.isEmpty(message)){
            showNetErrorView(onRetryListener);
        }else {
            ensureEmptyView();
            mEmptyView.showErrorWithAction(message, onRetryListener);
            mContentView.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化标题部分
     * @param strSubtitletitle strSubtitle
     */
    @Deprecated
    public void initSubTitleName(String strSubtitletitle) {
        // resetToolbar clears the title, so calling initToolbar after this wipes the title set
        // here.
        if (!TextUtils.isEmpty(strSubtitletitle)) {
            mToolbar.setTitle(strSubtitletitle);
        }
    }

    /**
     * 不建议使用
     */
    @Deprecated
    public void initSubTitleName(View subtitle) {
        // A null view is ignored; otherwise the empty view is told a subtitle exists, which also
        // inflates it.
        if (subtitle == null) {
            return;
        }
        setSubTitleEnable(true);
        mSubTitleRoot.setVisibility(View.VISIBLE);
        mSubTitleRoot.removeAllViews();
        // A View can have only one parent, so it is detached first; otherwise addView throws
        // IllegalStateException.
        if (subtitle.getParent() != null) {
            ((ViewGroup) subtitle.getParent()).removeView(subtitle);
        }
        mSubTitleRoot.addView(subtitle);
    }

    /**
     *  隐藏toolbar
     */
    public void hiddenToolBar(){
        mToolbar.setVisibility(View.GONE);
    }
    /**
     * showToolbar
     */
    public void showToolbar(){
        mToolbar.setVisibility(View.VISIBLE);
    }

    public Toolbar initToolbar(int leftIcon, String title, Boolean isDefaultLeft) {
        // isDefaultLeft is a boxed Boolean and is unboxed here, so it must not be null.
        resetToolbar(leftIcon, isDefaultLeft);
        // An empty or null title leaves the blank title set by resetToolbar.
        if(!TextUtils.isEmpty(title)){
            mToolbar.setTitle(title);
        }
        return mToolbar;
    }

    public Toolbar initToolbar(int leftIcon, String title,int titleColor, Boolean isDefaultLeft) {
        resetToolbar(leftIcon, isDefaultLeft);
        // The title color is applied only when a title is given.
        if(!TextUtils.isEmpty(title)){
            mToolbar.setTitle(title);
            mToolbar.setTitleTextColor(titleColor);
        }
        return mToolbar;
    }


    public Toolbar initToolbar(@DrawableRes int leftIcon, View toolBarView, boolean isDefaultLeft) {
        // Passes false for isShowTitle.
        return initToolbar(leftIcon, toolBarView, isDefaultLeft, false);
    }

    public Toolbar initToolbar(@DrawableRes int leftIcon, View toolBarView, boolean isDefaultLeft, boolean isShowTitle) {
        resetToolbar(leftIcon, isDefaultLeft);
        // Removes the previous custom view so the title views do not stack up.
        if (mCurToolbarView != null) {
            mRelativeToolRoot.removeView(mCurToolbarView);
        }
        if (toolBarView != null) {
            if (toolBarView.getParent() != null) {
                ((ViewGroup) toolBarView.getParent()).removeView(toolBarView);
            }
            mCurToolbarView = toolBarView;
            mRelativeToolRoot.addView(toolBarView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            //  获取默认的title 解析处理
            mCurToolbarView = LayoutInflater.from(this).inflate(LayoutIds.base_activity_title, null);
            mRelativeToolRoot.addView(mCurToolbarView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mToolbar;
    }

    /**
     * 显示长吐司.
     */
    public void showLongToast(String msg) {
        // Uses the application context, so the toast does not keep a reference to this activity.
        ToastUtils.show(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * 显示吐司.
     */

    public void showToast(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }


    /**
     * 显示加载窗口.
     */

    public void startProgressDialog(String message) {

        // The message is set only when the dialog is created; a reused dialog keeps its first
        // message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(BaseActivity.this);
            mProgressDialog.setMessage(message);
        }

        // Returns without showing while finishing, because showing a dialog on a window that is
        // going away fails.
        if (isFinishing()) {
            return;
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);

        try {
            // Tints the spinner through a private ProgressDialog field; getDeclaredField looks
            // only at the runtime class, and a failed lookup leaves the spinner untinted with the
            // dialog still shown.
            Field field = mProgressDialog.getClass() .getDeclaredField("mProgress");
            field.setAccessible(true);
            ProgressBar p_bar = (ProgressBar) field.get(mProgressDialog);
            p_bar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeColor(), PorterDuff.Mode.SRC_IN);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载窗口.
     */

    public void stopProgressDialog() {
        tryToDismissDialog();
    }

    /**
     * 回调监听.
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils sees the result first; super then passes it on to the framework's own
        // handling.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置toolbar padding
     */
    public void setToolbarPadding(int paddingStart) {
        // Only the start padding is set; the top, right and bottom padding are reset to 0.
        mToolbar.setPadding(paddingStart, 0, 0, 0);
    }


    /**
     * 判断App是否在前台.
     *
     * @return true if foreground,false if in background.
     */
    public boolean isAppOnForeground() {
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager
                .getRunningAppProcesses();
        // A null process list counts as not in the foreground.
        if (appProcesses == null)
            return false;
        // Only a process whose name equals the package name counts, so processes with any other
        // name are never checked.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
