/*
 * Second-level label picker. It shows the sub-labels of one label in a TagFlowLayout and
 * pre-selects whatever LabelSelectCache holds for that label's position pair. On confirm it
 * returns the position pair together with the selected indexes. The position and tagPosition
 * extras pass through unchanged, so FilterV2Activity can tell which label the result belongs to.
 * This screen writes nothing to the cache itself.
 */
package com.brivomex.imaster.exhibit.filter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectCache;
import com.brivomex.imaster.exhibit.filter.cache.LabelSelectEntry2;
import com.brivomex.imaster.exhibit.filter.entity.LabelListResultBean;
import com.brivomex.imaster.exhibit.view.filter.adapter.Level2LabelAdapter;
import com.brivomex.imaster.jingdong.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 二级标签选择页：显示一级标签下的子标签，确定后把选中的下标返回给筛选页
 */
public class LabelFilterActivity extends EFBaseActivity {

    public static final String EXTRA_LABEL = "label";
    public static final String EXTRA_FILTER_KEY = "filterKey";
    public static final String EXTRA_SINGLE = "singleChoice";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TAG_POSITION = "tagPosition";
    public static final String EXTRA_SELECTED = "selected";

    private TagFlowLayout mTagLayout;

    /**
     * startActivityForResult is used only when the context is an Activity. From any other Context
     * the screen starts in a new task and no result can come back.
     */
    public static void start(Context context, LabelListResultBean label, String filterKey, boolean singleChoice,
                             int position, int tagPosition) {
        Intent intent = new Intent(context, LabelFilterActivity.class);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_FILTER_KEY, filterKey);
        intent.putExtra(EXTRA_SINGLE, singleChoice);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TAG_POSITION, tagPosition);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, FilterV2Activity.REQUEST_LABEL_LEVEL_TWO);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_filter);
        final Intent intent = getIntent();
        // label may be null, in which case the title is empty and the tag list is empty.
        LabelListResultBean label = (LabelListResultBean) intent.getSerializableExtra(EXTRA_LABEL);
        final int position = intent.getIntExtra(EXTRA_POSITION, 0);
        final int tagPosition = intent.getIntExtra(EXTRA_TAG_POSITION, 0);

        TextView title = findViewById(R.id.tv_label_filter_title);
        title.setText(label == null ? "" : label.getAliasName());
        mTagLayout = findViewById(R.id.tfl_label_filter_level_two);
        // Single choice caps the selection at 1, and -1 removes the cap. A missing extra means
        // single choice.
        mTagLayout.setMaxSelectCount(intent.getBooleanExtra(EXTRA_SINGLE, true) ? 1 : -1);
        Level2LabelAdapter adapter = new Level2LabelAdapter(this,
                label == null || label.getSubAnswerList() == null ? new ArrayList<LabelListResultBean>() : label.getSubAnswerList());
        // When no entry exists for the filter key, nothing is pre-selected.
        LabelSelectEntry2 entry = LabelSelectCache.getInstance().getEntry(intent.getStringExtra(EXTRA_FILTER_KEY));
        if (entry != null) {
            // Selections are stored per label under makeKey of the two positions, the same pair
            // that is returned on confirm.
            Set<Integer> selected = entry.getTwoLevelSelectors().get(LabelSelectEntry2.makeKey(position, tagPosition));
            if (selected != null) {
                adapter.setSelectedList(selected);
            }
        }
        // The preselection is set on the adapter before setAdapter, which reads it when the tags
        // are laid out.
        mTagLayout.setAdapter(adapter);

        findViewById(R.id.tv_filter_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_POSITION, position);
                data.putExtra(EXTRA_TAG_POSITION, tagPosition);
                // Copied into an ArrayList because the layout returns a Set and the intent extra
                // needs a list.
                data.putIntegerArrayListExtra(EXTRA_SELECTED, new ArrayList<>(mTagLayout.getSelectedList()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
