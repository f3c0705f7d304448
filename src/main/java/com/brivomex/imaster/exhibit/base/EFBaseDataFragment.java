/*
 * Abstract fragment that wraps each subclass layout in a shared root with a swipe-to-refresh
 * container, an optional subtitle bar and an empty/error view that is inflated on first use.
 * onAttach stores the context. onCreateView inflates the root, places layoutResId() inside the
 * content frame and calls initView with the root. onActivityCreated sets the refresh colors and
 * listener, then calls initNewLogic. The show methods hide the content and switch the empty view
 * to a loading, no-data or error state, while hiddenEmptyView and showRefreshView bring the
 * content back.
 */
package com.brivomex.imaster.exhibit.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivomex.imaster.baselib.base.BaseFragment;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public abstract class EFBaseDataFragment extends BaseFragment {

    /**
     * Set in onAttach; onCreateView and initRefreshLayout both read it.
     */
    public Context mContext;
    private View mRootView;
    private View mContentView;
    private EFEmptyView mEmptyView;
    private ViewStub mViewStub;
    private FrameLayout mFrameContent;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mSubTitleName;
    private AutoFrameLayout mSubTitleRoot;//子标题的根布局

    /**
     * A ViewStub can be inflated only once, after which it leaves its parent, so the result is
     * cached here. This requires onCreateView to have run.
     */
    private void ensureEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = (EFEmptyView) mViewStub.inflate();
        }
    }

    private void initBaseView(View view) {
        mRootView = view.findViewById(R.id.base_fragment_root_view);
        mFrameContent = (FrameLayout) view.findViewById(com.lzy.imagepicker.R.id.base_fl_content);
        mViewStub = (ViewStub) view.findViewById(R.id.base_fragment_empty);
        mSubTitleRoot = (AutoFrameLayout) view.findViewById(com.lzy.imagepicker.R.id.base_subtitle_root);
        mSubTitleName = (TextView) view.findViewById(com.lzy.imagepicker.R.id.base_subtitle_name);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.base_fragment_refresh);
    }

    private void initRefreshLayout() {
        // Swiping down calls the subclass's refreshData, and closeRefreshView ends the spinner.
        mRefreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(), mContext.getResources().getColor(R.color.colorPrimaryDark));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    public void closeRefreshView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 隐藏空视图，显示内容
     */
    public void hiddenEmptyView() {
        ensureEmptyView();
        mEmptyView.hideAll();
        mContentView.setVisibility(View.VISIBLE);
    }

    public void initSubTitleName(String name) {
        // A null or empty name leaves the subtitle bar unchanged.
        if (!TextUtils.isEmpty(name)) {
            mSubTitleRoot.setVisibility(View.VISIBLE);
            mSubTitleName.setText(name);
        }
    }

    public void isShowRefreshLayout(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshLayout();
        initNewLogic();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_root, container, false);
        initBaseView(view);

        // Inflated with a null parent, so the layout's root layout attributes are dropped and
        // replaced here by match-parent params.
        mContentView = LayoutInflater.from(mContext).inflate(layoutResId(), null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mFrameContent.addView(mContentView, layoutParams);
        // initView receives the shared root view, not the content view, and subclass views are
        // found inside it.
        initView(view);
        return view;
    }

    public void setSubTitleEnable(boolean enable) {
        ensureEmptyView();
        mEmptyView.setHasSubTitle(false);
    }

    public void setTopSpaceVisible(int visible) {
        final View topSpace = mRootView.findViewById(R.id.space);
        topSpace.setVisibility(visible);
    }

    public void showEmptyView(int type) {
        ensureEmptyView();
        mEmptyView.showState(type);

    }

    public void showLoadingView() {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        // Hides the content before switching the empty view to state 14.
        showEmptyView(14);
    }

    public void showNetErrorView(View.OnClickListener onClickListener) {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        mEmptyView.showDefaultError(onClickListener);
    }

    public void showNoneDataView() {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        showEmptyView(11);
    }

    public void showRefreshView() {
        hiddenEmptyView();
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    public abstract void initNewLogic();

    public abstract void initView(View view);

    public abstract int layoutResId();

    public abstract void refreshData();

    public void initSubTitleName(View view) {
        if (view == null) {
            return;
        }
        setSubTitleEnable(false);
        mSubTitleRoot.setVisibility(View.VISIBLE);
        mSubTitleRoot.removeAllViews();
        // A view can have only one parent, so it is detached first; any earlier subtitle views
        // were removed just above.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mSubTitleRoot.addView(view);
    }

    public void showNoneDataView(String content) {
        ensureEmptyView();
        mContentView.setVisibility(View.GONE);
        mEmptyView.showNoDataMessage(content);
    }
}
