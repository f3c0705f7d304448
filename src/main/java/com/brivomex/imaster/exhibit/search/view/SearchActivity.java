/*
 * Search page. The user picks what to search: exhibitors or exhibits, plus visitors for
 * non-audience users. The user then types a keyword or taps a hot or history tag, and is sent to
 * the matching result screen. Every search first saves the keyword to a history stored per
 * exhibition in shared preferences as one newline-joined string, newest first and capped at ten.
 * Hot keywords load ten per page from the server, and each response sets the next page to request,
 * wrapping to the first page after the last. The chosen search type is tracked by its displayed
 * label.
 */
package com.brivomex.imaster.exhibit.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.exhibit.view.activity.FilterExhibitActivity;
import com.brivomex.imaster.exhibit.kotlin.widget.popup.ChooseItemPopupWindow;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.SearchKeywordByExhibitorRequest;
import com.brivomex.imaster.exhibit.model.response.SearchKeywordResponse;
import com.brivomex.imaster.exhibit.staff.visitor.view.activity.FilterVisitorActivity;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索页：选择搜索展商/展品/观众，输入关键词，热门搜索（换一批）与搜索历史
 */
public class SearchActivity extends EFBaseActivity {

    /** 搜索关键词的结果类型，与 FilterExhibitorActivity 的 dataType 一致 */
    public static final int DATA_TYPE_KEYWORD = 11;
    /**
     * The exhibition id is appended to this prefix, so each exhibition keeps a separate history.
     */
    private static final String HISTORY_KEY = "search_history_";
    /**
     * History is stored as one string, and a keyword that itself contains a newline would come
     * back as two entries.
     */
    private static final String HISTORY_SEPARATOR = "\n";
    private static final int HISTORY_MAX = 10;

    @BindView(R.id.ll_root_view)
    AutoLinearLayout mRootView;
    @BindView(R.id.searchView)
    EditText mEditSearchView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tagflow_hot_layout)
    TagFlowLayout tagflowHotLayout;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tagflow_history_layout)
    TagFlowLayout tagflowHistoryLayout;
    @BindView(R.id.tv_search_refresh_icon)
    IconFontTextView mIconRefreshView;
    @BindView(R.id.tv_search_clear_history_icon)
    IconFontTextView mIconRemoveView;
    @BindView(R.id.tv_search_check_type)
    TextView mTextSearchTypeChecked;
    @BindView(R.id.ll_search_type_root)
    AutoLinearLayout mSearchTypeRoot;
    @BindView(R.id.itv_search_choose_type_indicator)
    IconFontTextView mIconChooseIndicator;
    @BindView(R.id.iv_search_data_clear)
    ImageView mImageClear;

    /**
     * This colour is applied to every hot and history tag.
     */
    @BindColor(R.color.title_color)
    int mTextNormalColor;
    @BindString(R.string.search_none_search_data_tips)
    String mNoneSearchDataTips;
    @BindString(R.string.search_tip_choose_search_type)
    String mTipChooseSearchType;
    @BindString(R.string.search_type_exhibits)
    String mStrExhibits;
    @BindString(R.string.search_type_exhibitors)
    String mStrExhibitors;
    @BindString(R.string.search_type_visitor)
    String mStrVisitor;
    @BindString(R.string.toast_handle_success)
    String mTipClearSuccess;

    private Unbinder unbinder;
    /**
     * Holds the label shown to the user, not a code; search compares it against the three type
     * strings to choose a destination.
     */
    private String mSearchType;
    /**
     * The next hot-keyword page to request. It starts at 1 and is reset by each response.
     */
    private int hotPage = 1;
    /**
     * Both lists back their tag adapters, so tag click positions index into them directly.
     */
    private final List<String> hotList = new ArrayList<>();
    private final List<String> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        unbinder = ButterKnife.bind(this);
        hiddenToolBar();
        // Default type: audience users search exhibitors, and everyone else searches visitors.
        mSearchType = UserHelper.getInstance().isAudience() ? mStrExhibitors : mStrVisitor;
        mTextSearchTypeChecked.setText(mSearchType);
        mIconRefreshView.setTextColor(ThemeUtils.getThemeColor());
        mImageClear.setVisibility(View.GONE);
        mEditSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box has text, including after
                // onDataClear empties it.
                mImageClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The keyboard's search key runs the same path as the search button; other actions are
        // left to the default handling.
        mEditSearchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchConfirm(v);
                return true;
            }
            return false;
        });
        tagflowHotLayout.setOnTagClickListener((view, position, parent) -> {
            search(hotList.get(position));
            return true;
        });
        tagflowHistoryLayout.setOnTagClickListener((view, position, parent) -> {
            search(historyList.get(position));
            return true;
        });
        // History loads synchronously from preferences, while hot keywords arrive later from the
        // network.
        loadHistory();
        loadHotKeywords();
    }

    private TagAdapter<String> createTagAdapter(List<String> data) {
        return new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = new TextView(SearchActivity.this);
                int padding = ClickUtils.dp2px(SearchActivity.this, 8f);
                // Horizontal padding is twice the vertical: 16dp by 8dp.
                textView.setPadding(padding * 2, padding, padding * 2, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mTextNormalColor);
                textView.setBackgroundResource(R.drawable.shape_rect_gray_f6_bg);
                textView.setText(s);
                return textView;
            }
        };
    }

    private void loadHotKeywords() {
        // The 10 rows per page here must match the 10 used in showHotKeywords to compute the next
        // page.
        SearchKeywordByExhibitorRequest request = new SearchKeywordByExhibitorRequest(hotPage);
        request.setPageRows(10);
        new BaseNewRequest<>(request).post(new EFDataCallback<SearchKeywordResponse>(SearchKeywordResponse.class) {
            @Override
            public void onDataSuccess(SearchKeywordResponse data) {
                // Both callbacks post to the UI thread, so views are touched on the main thread
                // whichever thread the response arrives on.
                runOnUiThread(() -> showHotKeywords(data));
            }

            @Override
            public void onFailed(String errorString) {
                runOnUiThread(() -> showToast(errorString));
            }
        });
    }

    /**
     * The next page is computed from the response. Example: pageNum 2 with total 35 gives 20 < 35,
     * so the next page is 3. pageNum 4 gives 40 >= 35, so it wraps to 1. Null data resets to 1. A
     * failed load leaves hotPage unchanged.
     */
    private void showHotKeywords(SearchKeywordResponse data) {
        // Responses that arrive after the page has started closing are dropped.
        if (isFinishing()) {
            return;
        }
        hotList.clear();
        if (data != null && data.getList() != null) {
            hotList.addAll(data.getList());
        }
        // 最后一页之后回到第一页
        hotPage = data != null && data.getPageNum() * 10 < data.getTotal() ? data.getPageNum() + 1 : 1;
        // A new adapter is set each time so the flow layout rebuilds with the refreshed list.
        tagflowHotLayout.setAdapter(createTagAdapter(hotList));
    }

    private String historyKey() {
        return HISTORY_KEY + UserHelper.getInstance().getExhibitionId();
    }

    private void loadHistory() {
        historyList.clear();
        // An absent key reads as the empty string, which leaves the history empty.
        String saved = (String) SharedPrefsUtils.getValue(this, historyKey(), "");
        if (!TextUtils.isEmpty(saved)) {
            historyList.addAll(Arrays.asList(saved.split(HISTORY_SEPARATOR)));
        }
        // The tip text shows only when there is no history and is cleared otherwise.
        tvHistory.setText(historyList.isEmpty() ? mNoneSearchDataTips : "");
        tagflowHistoryLayout.setAdapter(createTagAdapter(historyList));
    }

    /**
     * Moves a keyword to the front without duplicates. Example: [a, b, c] saving b gives [b, a,
     * c]. Saving an eleventh distinct keyword drops the last, oldest entry.
     */
    private void saveHistory(String keyword) {
        historyList.remove(keyword);
        historyList.add(0, keyword);
        while (historyList.size() > HISTORY_MAX) {
            historyList.remove(historyList.size() - 1);
        }
        SharedPrefsUtils.putValue(this, historyKey(), TextUtils.join(HISTORY_SEPARATOR, historyList));
        // Reloading from preferences keeps the list and the tags in step with what was actually
        // stored.
        loadHistory();
    }

    /**
     * Searching needs a chosen type. The keyword is echoed into the box and saved to history
     * before the result screen opens; tag keywords arrive here untrimmed.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(mSearchType)) {
            showToast(mTipChooseSearchType);
            return;
        }
        mEditSearchView.setText(keyword);
        saveHistory(keyword);
        // Visitor searches go through FilterVisitorActivity's own launcher.
        if (TextUtils.equals(mSearchType, mStrVisitor)) {
            FilterVisitorActivity.start(this, DATA_TYPE_KEYWORD, keyword);
            return;
        }
        // Exhibits open FilterExhibitActivity, and any other type, which means exhibitors, opens
        // SearchresultsActivity. Both receive the keyword data type and the keyword as filterCode.
        Class<?> target = TextUtils.equals(mSearchType, mStrExhibits) ? FilterExhibitActivity.class : SearchresultsActivity.class;
        Intent intent = new Intent(this, target);
        intent.putExtra("dataType", DATA_TYPE_KEYWORD);
        intent.putExtra("filterCode", keyword);
        startActivity(intent);
    }

    public void onClickSearchTarget(View view) {
        // Audience users are offered two types; others also get visitors.
        String[] types = UserHelper.getInstance().isAudience()
                ? new String[]{mStrExhibitors, mStrExhibits}
                : new String[]{mStrExhibitors, mStrExhibits, mStrVisitor};
        ChooseItemPopupWindow popupWindow = new ChooseItemPopupWindow(this, mSearchTypeRoot, 0, types);
        popupWindow.setChooseItemInterface(new ChooseItemPopupWindow.ChooseItemInterface() {
            @Override
            public void onItemChosen(String content) {
                mSearchType = content;
                mTextSearchTypeChecked.setText(content);
            }
        });
        popupWindow.show();
    }

    public void onDataClear() {
        // Emptying the box also hides the clear icon through the text watcher.
        mEditSearchView.setText("");
    }

    public void onSearchConfirm(View view) {
        // Whitespace-only input counts as empty and shows the tip instead of searching.
        String keyword = mEditSearchView.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast(mNoneSearchDataTips);
            return;
        }
        search(keyword);
    }

    public void onHistoryClean(View view) {
        // Deleting the key and reloading leaves an empty list with the tip shown.
        SharedPrefsUtils.removeValue(this, historyKey());
        loadHistory();
        showToast(mTipClearSuccess);
    }

    /**
     * Requests the page stored in hotPage, which the previous response already advanced.
     */
    public void setTvHuanyipi() {
        loadHotKeywords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings once the activity is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
