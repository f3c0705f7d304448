package com.brivomex.imaster.exhibit.index.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.fragment.ExhibitorByMapFragment;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.mainpage.FilterActionListener;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 某展馆（平面图楼层）的展商列表，带筛选
 */
public class ExhibitorActivity extends EFBaseActivity {

    private static final int REQUEST_FILTER = 17;

    private final List<FilterActionListener> listeners = new ArrayList<>();

    public static void start(Context context, String floorId) {
        Intent intent = new Intent(context, ExhibitorActivity.class);
        intent.putExtra(ExhibitorByMapFragment.EXHIBITION_FLOOR, floorId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_hall);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.search_type_exhibitors), true);
        RightIconAction filter = new RightIconAction();
        filter.setText(getString(R.string.exhibitor_filter));
        filter.setOnClickListener(v -> openFilter());
        addRightIcon(filter);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_exhibitor_hall_content, new ExhibitorByMapFragment()).commitAllowingStateLoss();
        }
    }

    public void addListener(FilterActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void openFilter() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, FilterV2Activity.class);
        intent.putExtra("pageId", 10);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILTER || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<FilterExhibitorData> filter = new ArrayList<>();
        ArrayList<FilterExhibitorData> selected = data.getParcelableArrayListExtra("dataFilter");
        if (selected != null) {
            filter.addAll(selected);
        }
        for (FilterActionListener l : new ArrayList<>(listeners)) {
            l.onAction("TAG_INDEX_EXHIBITOR", R.id.iv_main_tool_filter, filter);
        }
    }
}
