/*
 * Base fragment that holds back its first data load until it is both prepared and visible to the
 * user, and offers toolbar, progress dialog, toast and snackbar helpers. onActivityCreated marks
 * the fragment prepared and registers a connectivity receiver. setUserVisibleHint records
 * visibility and calls lazyLoad, which runs initData and notifies the show listener once per view.
 * onDestroyView resets the flags so a recreated view loads again, and onDestroy unregisters the
 * receiver. Toolbar calls go to the host when it is a BaseActivity, and onViewCreated stores the
 * fragment in a static weak reference as a network-change listener.
 */
package com.brivomex.imaster.baselib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.baselib.receiver.FragmentNetReceiver;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 加载fragment
 */
public abstract class BaseFragment extends Fragment implements FragmentNetReceiver.NetReceiverListener{

    /**
     * Set in onAttach; used as the Activity check for the progress dialog and as the source of the
     * application context for toasts.
     */
    protected Context mContext;
    /**
     * True from onActivityCreated until onDestroyView; it is one of the three conditions lazyLoad
     * needs.
     */
    private boolean mIsPrepared;
    protected boolean mIsVisible;
    /**
     * Static, so shared by every instance: it holds whichever fragment most recently had its view
     * created, and the weak reference still lets that fragment be collected.
     */
    public static WeakReference<FragmentNetReceiver.NetReceiverListener> sFragmentEvent;
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * True until lazyLoad has run initData for the current view; onDestroyView sets it back to
     * true.
     */
    private boolean mIsFirst = true;

    private OnFragmentShowListener mListener;

    private FragmentNetReceiver mNetReceiver;
    /**
     * Callback fired by lazyLoad right after the first initData for a view.
     */
    public interface OnFragmentShowListener {
        public void onShow(Fragment fragment);
    }

    /**
     * The null check keeps a repeated onActivityCreated from registering a second receiver;
     * getActivity() must be non-null here.
     */
    private void registReceiver() {
        if (mNetReceiver != null) {
            return;
        }
        mNetReceiver = new FragmentNetReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetReceiver, intentFilter);
    }

    /**
     * set title and title style
     * @param toolbar_id  R.id.toolbar_title
     * @param titleId id
     * @param isShowBack isShowBack
     */
    public Toolbar initToolbar(int toolbar_id, String titleId, Boolean isShowBack) {
       // Returns null when the host is not a BaseActivity, so callers must handle a missing
       // toolbar.
       if (getActivity() != null && getActivity() instanceof BaseActivity){
          return ((BaseActivity) getActivity()).initToolbar(toolbar_id, titleId, isShowBack);
       }else{
           return null;
       }
    }

    /**
     * 自定义toolbar title样式
     * @param toolbar_id
     * @param customView
     * @param isShowBack
     * @return
     */
    public Toolbar initToolbar(int toolbar_id, View customView, Boolean isShowBack) {
        if (getActivity() != null && getActivity() instanceof BaseActivity){
            return ((BaseActivity) getActivity()).initToolbar(toolbar_id, customView, isShowBack);
        }else{
            return null;
        }
    }

    /**
     * support use this method.
     * @param appCompatActivity AppCompatActivity
     * @param toolbar_id R.id.toolbar_title
     * @return return toolbar
     */
    public Toolbar initToolbar(AppCompatActivity appCompatActivity, int toolbar_id) {
        // The found view becomes the support action bar with the up arrow and the built-in title
        // both turned off, so any title must come from the layout itself.
        Toolbar toolbar = (Toolbar) appCompatActivity.findViewById(toolbar_id);
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * support use this method.
     * @param appCompatActivity AppCompatActivity
     * @param toolbarId R.id.toolbar_title
     * @param titleId id
     * @return return toolbar
     */
    public Toolbar initToolbar(AppCompatActivity appCompatActivity, int toolbarId, String titleId) {
        // Unlike the two-argument overload, this enables the up arrow and shows titleId through
        // the action bar's own title.
        Toolbar toolbar = (Toolbar) appCompatActivity.findViewById(toolbarId);
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(titleId);
        }
        return toolbar;
    }

    /**
     * hidden ActionBar  TOOLBAR_TYPE_CUSTOM method
     */
    public void hiddenToolBar(){
        if (getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).hiddenToolBar();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overwritten on every view creation, so only the latest fragment is reachable through the
        // shared reference.
        sFragmentEvent = new WeakReference<>(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazyLoad is not called here, so a fragment whose visible hint arrived earlier loads only
        // on the next setUserVisibleHint(true).
        mIsPrepared = true;
        registReceiver();
    }

    protected void lazyLoad() {
        // Example: a hint of true before onActivityCreated gives mIsPrepared false and returns;
        // after prepare, a true hint passes all three checks and loads; a second true hint finds
        // mIsFirst false and returns.
        if (!mIsPrepared || !mIsVisible || !mIsFirst) {
            return;
        }
        // 填充各控件的数据
        initData();
        // Cleared after initData so later visibility changes on the same view do not load again.
        mIsFirst = false;
        if (mListener != null) {
            mListener.onShow(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets all three flags so a recreated view counts as a first load and must become
        // prepared and visible anew.
        mIsFirst = true;
        mIsPrepared = mIsVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that super just stored rather than the parameter.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    /**
     * Empty hook that subclasses may override; called on every false hint, even before the view
     * exists.
     */
    protected void onInvisible() {
    }

    /**
     * Fragment首次可见时加载数据
     */
    public abstract void initData();

    public void setOnFragmentShowLisenter(
            OnFragmentShowListener showLisenter) {
        mListener = showLisenter;
    }

    public void startProgressDialog(String msg) {
        // msg is applied only when the dialog is created; repeat calls reuse the existing dialog
        // and its first message until stopProgressDialog clears it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(msg);
        }
        // Shown only while the host activity is not finishing; if mContext is not an Activity the
        // dialog may be built but is not shown.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                mProgressDialog.show();
                // 通过反射修改进度条颜色
                try {
                    // Reads ProgressDialog's private mProgress field to tint its indeterminate
                    // drawable with the theme color; if the field is missing or inaccessible the
                    // stack trace is printed and the default color stays.
                    Field mProgress = mProgressDialog.getClass().getDeclaredField("mProgress");
                    mProgress.setAccessible(true);
                    ProgressBar mProgressBar = (ProgressBar) mProgress.get(mProgressDialog);
                    mProgressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeColor(), PorterDuff.Mode.SRC_IN);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Nulling lets the next startProgressDialog build a fresh dialog with its new message.
            mProgressDialog = null;
        }
    }

    public void showToast(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        //判断当前是否已经deAttach
        if (isDetached()){
            return;
        }
        ToastUtils.show(mContext.getApplicationContext(), msg);
    }

    /**
     * @param msg 	tip message
     * */
    public void showSnakbar(View view, String msg){
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        // With a null listener, Material's Snackbar hides the action button, so only the message
        // shows.
        snackbar.setAction("Action", null);
        snackbar.show();
    }

    /**
     * @param msg 	tip message
     * */
    public void showCustomSnakbar(View view, String msg){

        // 显示顶部的Snackbar
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        // 获取Snackbar的view
        View snackbarView = snackbar.getView();
        // 获取Snackbar的文本控件，并修改颜色
        TextView textView = (TextView) snackbarView.findViewById(ViewIdRes.snackbar_text);
        textView.setTextColor(Color.RED);
        // 获取Snackbar的布局参数
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // Only width and height are copied into new CoordinatorLayout params so the gravity can be
        // set to TOP; other layout settings are not carried over.
        CoordinatorLayout.LayoutParams params =new CoordinatorLayout.LayoutParams(layoutParams.width, layoutParams.height);
        //设置view的新的布局参数，显示在顶部
        params.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(params);
        // 设置Snackbar的背景颜色
        snackbarView.setBackgroundColor(Color.GREEN);
        snackbar.setActionTextColor(Color.BLUE);
        // The listener does nothing itself; tapping the action just lets the Snackbar dismiss.
        snackbar.setAction("点我", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onActivityCreated registered; the activity is still
        // reachable in onDestroy.
        getActivity().unregisterReceiver(mNetReceiver);
    }

    @Override
    public void onNetChange(int netMobile) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results to PermissionUtils before the default Fragment handling.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
