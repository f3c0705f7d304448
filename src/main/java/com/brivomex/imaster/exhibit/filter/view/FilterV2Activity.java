/*
 * Search and filter screen. The pageId extra picks a label category, labels for that category are
 * loaded into a FilterLabelAdapter, and confirming returns the typed keyword plus the chosen
 * filters. Selection state is written to the shared LabelSelectCache under that category key on
 * reset and on confirm, and LabelFilterActivity reads it back from there. Sub-labels are picked in
 * LabelFilterActivity, and its result comes back through onActivityResult and is merged into the
 * adapter.
 */
package com.brivomex.imaster.exhibit.filter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectCache;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectEntry2;
import com.brivomex.imaster.exhibit.filter.entity.LabelBean;
import com.brivomex.imaster.exhibit.filter.entity.LabelSelectorNew;
import com.brivomex.imaster.exhibit.h.FilterLabelPresenter;
import com.brivomex.imaster.exhibit.h.FilterLabelView;
import com.brivomex.imaster.exhibit.label.FilterLabelRepositoryImpl;
import com.brivomex.imaster.exhibit.model.request.LabelSelectRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.FilterLabelResponse;
import com.brivomex.imaster.exhibit.view.filter.adapter.FilterLabelAdapter;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索与标签筛选页：关键字 + 按 pageId 对应的标签（一级/二级）筛选；
 * 返回 "data"（关键字）与 "dataFilter"/"filterData"（选中的标签）
 */
public class FilterV2Activity extends EFBaseActivity implements FilterLabelView {

    /**
     * Request code that LabelFilterActivity.start uses when launched from an Activity;
     * onActivityResult matches on it.
     */
    public static final int REQUEST_LABEL_LEVEL_TWO = 0x31;

    private EditText mKeywordView;
    private RecyclerView mLabelList;
    private FilterLabelAdapter mAdapter;
    private final List<LabelBean> mLabels = new ArrayList<>();
    /**
     * Category key from filterKeyOf, also used as the LabelSelectCache key.
     */
    private String mFilterKey;

    /**
     * 清除某类筛选的已选标签
     */
    public static void clearFilter(String filterKey) {
        // Clears both stores for the key: the cache entry in place, if one exists, and the
        // LabelSelectorNew state.
        LabelSelectEntry2 entry = LabelSelectCache.getInstance().getEntry(filterKey);
        if (entry != null) {
            entry.clear();
        }
        LabelSelectorNew.getInstance().clear(filterKey);
    }

    /**
     * Does exactly what clearFilter does.
     */
    public static void clearFilterCache(String filterKey) {
        clearFilter(filterKey);
    }

    /**
     * 页面对应的标签类型：10/13 展商，11 展品，12/15 观众
     */
    static String filterKeyOf(int pageId) {
        // For example, 12 and 15 map to the person list and 11 to exhibits, while 10, 13 and any
        // unknown value fall to the exhibitor filter.
        switch (pageId) {
            case 11:
                return LabelSelectRequest.EXHIBIT_FILTER;
            case 12:
            case 15:
                return LabelSelectRequest.PERSON_LIST;
            default:
                return LabelSelectRequest.EXHIBITOR_FILTER;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_v2);
        // A missing pageId defaults to 10, the exhibitor category.
        mFilterKey = filterKeyOf(getIntent().getIntExtra("pageId", 10));
        mKeywordView = findViewById(R.id.et_filter_keyword);
        mLabelList = findViewById(R.id.rv_filter_label);
        mLabelList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeywordView.setText("");
                // If the labels have not loaded yet, only the keyword is cleared.
                if (mAdapter != null) {
                    mAdapter.clearSelection();
                    // Storing the emptied selection right away keeps the reset even if the user
                    // leaves without confirming.
                    LabelSelectCache.getInstance().putEntry(mFilterKey, mAdapter.getSelection());
                }
            }
        });
        findViewById(R.id.tv_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Results arrive in onFilterLabelsLoaded or onFilterError, and mAdapter stays null until
        // then.
        new FilterLabelRepositoryImpl(this).loadLabels(mFilterKey);
    }

    private void confirm() {
        // If the labels have not loaded, an empty list is returned, never null.
        ArrayList<FilterExhibitorData> filters = new ArrayList<>();
        if (mAdapter != null) {
            filters = mAdapter.buildExhibitorFilters();
            LabelSelectCache.getInstance().putEntry(mFilterKey, mAdapter.getSelection());
        }
        Intent data = new Intent();
        data.putExtra("data", mKeywordView.getText().toString().trim());
        // The same list goes under two keys, so a caller reading either name gets it.
        data.putParcelableArrayListExtra("dataFilter", filters);
        data.putParcelableArrayListExtra("filterData", filters);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFilterLabelsLoaded(BaseResponse<FilterLabelResponse> response) {
        mLabels.clear();
        FilterLabelResponse labels = response == null ? null : response.getData();
        if (labels != null && labels.getQuestionList() != null) {
            mLabels.addAll(labels.getQuestionList());
        }
        // Multi-select is used only when the response says so; a missing response falls back to
        // single choice.
        boolean singleChoice = labels == null || !labels.isMultiple();
        mAdapter = new FilterLabelAdapter(this, mLabels, mFilterKey, singleChoice);
        mLabelList.setAdapter(mAdapter);
    }

    @Override
    public void onFilterError(String error) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless the labels are loaded and the picker confirmed. Missing positions default
        // to 0.
        if (requestCode == REQUEST_LABEL_LEVEL_TWO && resultCode == RESULT_OK && data != null && mAdapter != null) {
            mAdapter.updateSelection(data.getIntExtra(LabelFilterActivity.EXTRA_POSITION, 0),
                    data.getIntExtra(LabelFilterActivity.EXTRA_TAG_POSITION, 0),
                    data.getIntegerArrayListExtra(LabelFilterActivity.EXTRA_SELECTED));
        }
    }
}
