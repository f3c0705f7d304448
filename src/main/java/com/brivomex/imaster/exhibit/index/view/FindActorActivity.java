package com.brivomex.imaster.exhibit.index.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.exhibit.view.fragment.ExhibitFragment;
import com.brivomex.imaster.exhibit.exhibitor.view.fragment.ExhibitorFragment;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.staff.visitor.view.fragment.VistorFragment;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 找展商(0) / 找展品(1) / 找观众(2) / 某标签下的展商(3)：一个列表页面加筛选
 */
public class FindActorActivity extends EFBaseActivity {

    public static final int TYPE_EXHIBITOR = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_VISITOR = 2;
    public static final int TYPE_TAG_EXHIBITOR = 3;
    private static final String EXTRA_TYPE = "findType";
    private static final String EXTRA_TAG = "tagId";
    private static final int REQUEST_FILTER = 17;

    private int type;
    private final List<FilterActionListener> listeners = new ArrayList<>();

    public static void start(Context context, int type) {
        start(context, type, null);
    }

    public static void start(Context context, int type, String tagId) {
        Intent intent = new Intent(context, FindActorActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TAG, tagId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_actor);
        initCommonToolbar();
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_EXHIBITOR);
        Fragment fragment;
        int title;
        if (type == TYPE_PRODUCT) {
            fragment = new ExhibitFragment();
            title = R.string.search_type_exhibits;
        } else if (type == TYPE_VISITOR) {
            fragment = new VistorFragment();
            title = R.string.search_type_visitor;
        } else {
            ExhibitorFragment exhibitorFragment = new ExhibitorFragment();
            String tagId = getIntent().getStringExtra(EXTRA_TAG);
            if (type == TYPE_TAG_EXHIBITOR && !TextUtils.isEmpty(tagId)) {
                exhibitorFragment.setBrandTagId(tagId);
            }
            fragment = exhibitorFragment;
            title = R.string.search_type_exhibitors;
        }
        initSubTitleName(getString(title));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_find_actor_content, fragment).commitAllowingStateLoss();
        }
    }

    public void addListener(FilterActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setActionListener(FilterActionListener listener) {
        addListener(listener);
    }

    /** 打开筛选页，结果在 onActivityResult 交给列表 */
    public void openFilter() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, FilterV2Activity.class);
        intent.putExtra("pageId", type == TYPE_PRODUCT ? 11 : type == TYPE_VISITOR ? 15 : 10);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    public void showFilter() {
        openFilter();
    }

    private String pageTag() {
        return type == TYPE_PRODUCT ? "TAG_INDEX_PRODUCT" : type == TYPE_VISITOR ? "TAG_INDEX_VISTOR" : "TAG_INDEX_EXHIBITOR";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILTER || resultCode != RESULT_OK || data == null) {
            return;
        }
        String keyword = data.getStringExtra("data") == null ? "" : data.getStringExtra("data");
        List<FilterExhibitorData> filter = new ArrayList<>();
        ArrayList<FilterExhibitorData> selected = data.getParcelableArrayListExtra(type == TYPE_VISITOR ? "filterData" : "dataFilter");
        if (selected != null) {
            filter.addAll(selected);
        }
        for (FilterActionListener l : new ArrayList<>(listeners)) {
            l.onAction(pageTag(), R.id.iv_main_tool_filter, keyword);
            l.onAction(pageTag(), R.id.iv_main_tool_filter, filter);
        }
    }
}
