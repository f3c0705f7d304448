/*
 * Wires a SearchActivity to its inflated layout. The constructor looks up each required view by id
 * and stores it on the activity. It attaches debounced click listeners that forward to the
 * activity's handler methods, and it copies one color and several strings from resources onto the
 * activity. The five clickable views are also kept here, so unbind can later detach their
 * listeners and drop the view references it set. The constructor runs on the UI thread before the
 * activity uses these fields, and unbind may be called only once after that.
 */
package com.brivomex.imaster.exhibit.search.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private SearchActivity target;

    /**
     * Views that received click listeners, held so unbind can remove those listeners; the confirm,
     * history-clean and huanyipi views have no field on the activity, so this is their only
     * reference.
     */
    private View searchTypeRootView;
    private View imageClearView;
    private View confirmView;
    private View historyCleanView;
    private View huanyipiView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a lookup and a listener.
        View view;
        // Each required lookup throws, with a message naming the quoted field, if the id is absent
        // from source or the view has another type, so a layout change fails at bind time rather
        // than as a later null.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", AutoLinearLayout.class);
        target.mEditSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mEditSearchView'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tagflowHotLayout = Utils.findRequiredViewAsType(source, R.id.tagflow_hot_layout, "field 'tagflowHotLayout'", TagFlowLayout.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.tagflowHistoryLayout = Utils.findRequiredViewAsType(source, R.id.tagflow_history_layout, "field 'tagflowHistoryLayout'", TagFlowLayout.class);
        target.mIconRefreshView = Utils.findRequiredViewAsType(source, R.id.tv_search_refresh_icon, "field 'mIconRefreshView'", IconFontTextView.class);
        target.mIconRemoveView = Utils.findRequiredViewAsType(source, R.id.tv_search_clear_history_icon, "field 'mIconRemoveView'", IconFontTextView.class);
        target.mTextSearchTypeChecked = Utils.findRequiredViewAsType(source, R.id.tv_search_check_type, "field 'mTextSearchTypeChecked'", TextView.class);
        // This view is both a field and a click target, so it is found untyped once and cast for
        // the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.ll_search_type_root, "field 'mSearchTypeRoot' and method 'onClickSearchTarget'");
        target.mSearchTypeRoot = Utils.castView(view, R.id.ll_search_type_root, "field 'mSearchTypeRoot'", AutoLinearLayout.class);
        searchTypeRootView = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // been released on the main thread, so a double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearchTarget(p0);
            }
        });
        target.mIconChooseIndicator = Utils.findRequiredViewAsType(source, R.id.itv_search_choose_type_indicator, "field 'mIconChooseIndicator'", IconFontTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search_data_clear, "field 'mImageClear' and method 'onDataClear'");
        target.mImageClear = Utils.castView(view, R.id.iv_search_data_clear, "field 'mImageClear'", ImageView.class);
        imageClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDataClear();
            }
        });
        // Only the handler is bound here; the view itself is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_search_confirm, "method 'onSearchConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchConfirm(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_search_clean, "method 'onHistoryClean'");
        historyCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClean(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_huanyipi, "method 'setTvHuanyipi'");
        huanyipiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvHuanyipi();
            }
        });

        // The color and strings come from the layout's context, so they follow that context's
        // configuration, such as its locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTextNormalColor = ContextCompat.getColor(context, R.color.title_color);
        target.mNoneSearchDataTips = res.getString(R.string.search_none_search_data_tips);
        target.mTipChooseSearchType = res.getString(R.string.search_tip_choose_search_type);
        target.mStrExhibits = res.getString(R.string.search_type_exhibits);
        target.mStrExhibitors = res.getString(R.string.search_type_exhibitors);
        target.mStrVisitor = res.getString(R.string.search_type_visitor);
        target.mTipClearSuccess = res.getString(R.string.toast_handle_success);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are nulled; the color and string values stay on the activity.
        target.mRootView = null;
        target.mEditSearchView = null;
        target.tvSearch = null;
        target.tagflowHotLayout = null;
        target.tvHistory = null;
        target.tagflowHistoryLayout = null;
        target.mIconRefreshView = null;
        target.mIconRemoveView = null;
        target.mTextSearchTypeChecked = null;
        target.mSearchTypeRoot = null;
        target.mIconChooseIndicator = null;
        target.mImageClear = null;

        // Removing each listener stops the views from keeping the anonymous listeners alive after
        // unbind, since those listeners hold the activity.
        searchTypeRootView.setOnClickListener(null);
        searchTypeRootView = null;
        imageClearView.setOnClickListener(null);
        imageClearView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        historyCleanView.setOnClickListener(null);
        historyCleanView = null;
        huanyipiView.setOnClickListener(null);
        huanyipiView = null;
    }
}
