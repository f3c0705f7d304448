/*
 * Overlay for loading, empty, empty-search and network-error states. It inflates one layout
 * holding an icon, a tip text and a progress bar, starts GONE, and consumes every touch on it so
 * views behind get none. Each show method picks an icon, a top margin and a text, adds
 * subTitleOffset to the margin when hasSubTitle is set, and funnels into showEmptyContent.
 * showLoading instead hides the content and shows the spinner, hideAll hides everything, and
 * showState maps integer codes to these methods.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivomex.imaster.baselib.DrawableIds;
import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.StringIds;
import com.brivomex.imaster.baselib.ViewIds;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 *  Description :    自定义 空/无网络 view
 */
public class EFEmptyView extends AutoFrameLayout {
    private AutoLinearLayout contentLayout;
    private ImageView iconView;
    private TextView tipsView;
    private ProgressBar progressBar;
    // 布局
    private AutoLinearLayout.LayoutParams contentLayoutParams;
    // 图标距顶部的距离
    private int networkErrorTopMargin,noDataTopMargin,searchTopMargin;
    /**
     * Pixels added to every state's top margin while hasSubTitle is true.
     */
    private int subTitleOffset;
    // 默认提示
    private String networkErrorText, noDataText,noSearchText;
    /**
     * Used only by the retry click set in showNetworkErrorWithRetry; when null, that click does
     * nothing.
     */
    private OnRetryClickListener retryListener;
    /**
     * Read at each show call, so changing it affects the next state shown, not the one already on
     * screen.
     */
    private boolean hasSubTitle = false;

    public EFEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EFEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Default texts are resolved once here; showNetworkErrorWithListener instead reads its
        // text on every call.
        networkErrorText = context.getResources().getString(StringIds.base_toast_network_error);
        noDataText = context.getResources().getString(StringIds.base_none_data);
        noSearchText = context.getResources().getString(StringIds.base_none_search_data);
        // attachToRoot is true, so rootView is this view and the lookups search its new children.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.base_view_none_data, this, true);
        iconView = (ImageView) rootView.findViewById(ViewIds.iv_none_data_logo);
        tipsView = (TextView) rootView.findViewById(ViewIds.tv_none_data_tips);
        progressBar = (ProgressBar) rootView.findViewById(ViewIds.pb_empty_loading);
        progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeColor(), PorterDuff.Mode.SRC_IN);
        contentLayout = (AutoLinearLayout) rootView.findViewById(ViewIds.ll_none_data_root);
        // Margins are converted to pixels once. For example, showNoData with hasSubTitle set uses
        // the pixels for 83dp plus the pixels for 56dp.
        networkErrorTopMargin = ClickUtils.dpToPx(context, 98.0F);
        noDataTopMargin = ClickUtils.dpToPx(context, 83.0F);
        searchTopMargin = ClickUtils.dpToPx(context, 75.0F);
        subTitleOffset = ClickUtils.dpToPx(context, 56.0F);
        // Stays hidden until one of the show methods is called.
        setVisibility(GONE);
        // 防止空白部分穿透
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so taps on blank areas do not reach views
                // underneath.
                return true;
            }
        });

    }

    public void setHasSubTitle(boolean isSubTitle){
        hasSubTitle = isSubTitle ;
    }
    /**
     * 重试点击事件
     */
    public interface OnRetryClickListener{
        void onRetryClick(View v);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener){
        retryListener = listener;
    }

    private void showContentLayout() {
        setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
    }

    private void hideProgressBar() {
        if (progressBar.getVisibility() != GONE) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * 显示加载中
     */
    public void showLoading(){
        // The spinner stays visible until the next showEmptyContent or hideAll hides it.
        setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 根据状态码显示不同文案的界面
     * @param state 状态码
     */
    public void showState(int state){
        // Codes 10, 12, 13 and 14 pick empty search, network error without retry, network error
        // with retry, and loading. Any other code, 0 included, shows the plain no-data state.
        switch (state){
            case 10 :
                showNoSearchData();
                break;
            case 12 :
                showNetworkErrorDefault();
                break;
            case 13 :
                showNetworkErrorWithRetry();
                break;
            case 14 :
                showLoading();
                break;
            default:
                showNoData();
                break;
        }
    }


    /**
     * 显示默认的网络不给力
     */
    public void showNetworkErrorDefault() {
        // The null listener leaves the icon with no click action.
        showNetworkErrorWithListener(null);
    }

    /**
     * 显示默认的网络不给力,需要点击进行重试
     */
    public void showNetworkErrorWithRetry() {
        // Unlike showNetworkErrorWithListener, this uses networkErrorText. The icon click looks up
        // retryListener when the click happens, so a listener set later still receives it.
        int topMargin = networkErrorTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        showEmptyContent(DrawableIds.dqwwl_icon, topMargin, networkErrorText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(retryListener!=null){
                    retryListener.onRetryClick(v);
                }
            }
        });
    }

    /**
     * 显示默认的网络错误提示
     * @param listener 点击监听
     */
    public void showDefaultError(OnClickListener listener) {
        // Same icon and margin as the network states, with the preloaded network error text.
        showErrorWithAction(networkErrorText, listener);
    }

    /**
     * 显示默认的网络不给力
     */
    public void showNetworkErrorWithListener(OnClickListener listener) {
        int topMargin = networkErrorTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        // This text is read from resources on each call rather than preloaded.
        showEmptyContent(DrawableIds.dqwwl_icon, topMargin, getContext().getString(StringIds.toast_none_network), listener);
    }

    /**
     * 暂无网络，点击会重试
     * @param showErrorMessage 提示的错误信息
     */
    public void showErrorWithAction(String showErrorMessage, OnClickListener listener) {
        int topMargin = networkErrorTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        showEmptyContent(DrawableIds.dqwwl_icon, topMargin, showErrorMessage, listener);
    }

    /**
     * 显示没有数据的图标
     */
    public void showNoData(){
        int topMargin = noDataTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        showEmptyContent(DrawableIds.none_data, topMargin, noDataText, null);
    }

    /**
     * 显示没有搜索到的图标
     */
    public void showNoSearchData(){
        int topMargin = searchTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        showEmptyContent(DrawableIds.none_data, topMargin, noSearchText, null);
    }

    /**
     * 显示没有数据的图标
     *
     * @param showErrorMessage 提示信息
     */
    public void showNoDataMessage(String showErrorMessage) {
        int topMargin = noDataTopMargin;
        if(hasSubTitle){
            topMargin += subTitleOffset;
        }
        showEmptyContent(DrawableIds.none_data, topMargin, showErrorMessage, null);
    }

    /**
     * 显示当没有数据时
     * @param resId 图片资源Id
     * @param topMargin 距离头部的位置
     * @param showErrorMessage 显示的错误消息
     * @param listener  监听器
     */
    private void showEmptyContent(@DrawableRes int resId, int topMargin, String showErrorMessage, OnClickListener listener) {
        // Shows the container and hides the spinner first, then applies margin, icon, click and
        // text.
        showContentLayout();
        hideProgressBar();
        // Changes the icon's own params object and sets it back, so the new margin takes effect on
        // the next layout and replaces whatever the previous state set.
        contentLayoutParams = (AutoLinearLayout.LayoutParams) iconView.getLayoutParams();
        AutoLinearLayout.LayoutParams layoutParams = (AutoLinearLayout.LayoutParams) iconView.getLayoutParams();
        contentLayoutParams.topMargin = topMargin;
        iconView.setLayoutParams(contentLayoutParams);
        // A resId of 0 keeps the image that is already shown.
        if (resId != 0) {
            iconView.setImageResource(resId);
        }
        // Replaced on every call, so a no-data state passing null clears a retry click left by an
        // earlier error state.
        iconView.setOnClickListener(listener);
        tipsView.setText(showErrorMessage);
    }

    /**
     * 关闭所有子布局
     */
    public void hideAll() {
        // contentLayout keeps its visibility; the next show call sets it again.
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }
}
