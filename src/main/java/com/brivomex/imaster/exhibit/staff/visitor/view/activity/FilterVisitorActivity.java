/*
 * Shows a visitor search result: a VistorFragment filtered by the keyword from the start intent,
 * under a title bar with the keyword, a result count and a filter button. onCreate runs in a fixed
 * order: bind fields, read extras, create and attach the fragment with the keyword, then build the
 * title bars, which read filterCode and create countView. The filter button opens FilterV2Activity
 * for a result, and an OK result with data hands the returned tags to the fragment and reloads it.
 * updateExhibitCount writes into countView, so it must not run before setupTitleBars.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.staff.visitor.view.fragment.VistorFragment;
import com.brivomex.imaster.exhibit.utils.TextLimitUtils;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.jingdong.R;
import com.flyco.tablayout.widget.MsgView;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

public class FilterVisitorActivity extends EFBaseActivity {

    /**
     * Request code that ties the filter screen's result back to onActivityResult.
     */
    private static final int REQUEST_DOUBLE_FILTER = 17;
    /**
     * Bound fields are filled by ButterKnife.bind in onCreate through
     * FilterVisitorActivity_ViewBinding.
     */
    @BindView(R.id.fl_visitor_content)
    FrameLayout mFramelayout;
    // title
    private TextView countView;
    @BindString(R.string.exhibit_search_keyword)
    String mExhibitSearchKeyword;
    @BindString(R.string.exhibit_search_result_length)
    String mExhibitCountTips;
    @BindString(R.string.exhibit_title_name)
    String mTitleName;
    @BindString(R.string.exhibit_title_name)
    String mDefaultTitle;
    private MsgView filterUsedBadge;
    private TextView titleView;

    /**
     * Search keyword from the start intent; null when the extra is absent.
     */
    private String filterCode;
    /**
     * Last tag list returned by the filter screen.
     */
    private List<FilterExhibitorData> filterData;

    private LinearLayoutManager linearLayoutManager;

    private VistorFragment visitorFragment;

    /**
     * Builds the toolbar with the filter button and badge, then the subtitle bar with the title
     * and count views. Must run after obtainIntent because the title comes from filterCode.
     */
    private void setupTitleBars() {
        View searchResultView = View.inflate(this, R.layout.activity_title_search_result, null);
        TextView tvSearchResultFilter = searchResultView.findViewById(R.id.tv_search_result_filter);
        filterUsedBadge = searchResultView.findViewById(R.id.mv_filter_used);
        View itvShowType = searchResultView.findViewById(R.id.itv_exhibit_show_type);
        itvShowType.setVisibility(View.GONE);

        // Back navigation simply finishes this screen.
        initToolbar(com.hyphenate.easeui.R.drawable.back, searchResultView, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        View subTitleView = LayoutInflater.from(this).inflate(R.layout.subtitle_bar_exhibit_list_2, null);
        initSubTitleName(subTitleView);
        //搜索结果界面标题
        View ivExhibitorListShowType = subTitleView.findViewById(R.id.iv_exhibit_show_type);
        ivExhibitorListShowType.setVisibility(View.GONE);
        countView = subTitleView.findViewById(R.id.tv_main_exhibit_count);
        titleView = subTitleView.findViewById(R.id.tv_title_name);
        CharSequence title;
        String charFilterCode = filterCode;
        TextLimitUtils.toCharSequence(charFilterCode);
        // A null or empty keyword falls back to the default title; a keyword such as "robot"
        // becomes the title itself.
        if (TextUtils.isEmpty(charFilterCode)) {
            title = mDefaultTitle;
        } else {
            title = charFilterCode;
            TextLimitUtils.toCharSequence(title.toString());
        }

        titleView.setText(title);

        StringUtils.setText(titleView, this.mExhibitSearchKeyword, title.toString());

        // Formats the count line with 0 as soon as countView exists.
        updateExhibitCount(0);

        tvSearchResultFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilterVisitorActivity.this, FilterV2Activity.class);
                intent.putExtra("pageId", 15);
                startActivityForResult(intent, REQUEST_DOUBLE_FILTER);
            }
        });
    }


    /**
     * Entry point for callers: type goes in as "dataType" and value as "filterCode", which
     * obtainIntent reads back.
     */
    public static void start(Context context, int type, String value) {
        Intent intent = new Intent(context, FilterVisitorActivity.class);
        intent.putExtra("dataType", type);
        intent.putExtra("filterCode", value);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list_filter);
        ButterKnife.bind(this);
        // obtainIntent must come before initView, which passes filterCode to the fragment, and
        // before setupTitleBars.
        obtainIntent();
        initView();
        setupTitleBars();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the filter screen; visitorFragment
        // exists because onCreate built it in initView.
        visitorFragment.hideInnerFilterLayout();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        visitorFragment = new VistorFragment();
        visitorFragment.setFilterKeyword(filterCode);
        visitorFragment.setFromSearch(true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment's own views may not exist yet when onCreate
        // finishes.
        fragmentTransaction.replace(R.id.fl_visitor_content, visitorFragment);
        fragmentTransaction.commit();
    }

    private void obtainIntent() {
        int dataType = getIntent().getIntExtra("dataType", 0);
        filterCode = getIntent().getStringExtra("filterCode");
    }


    /**
     * A count of 12 is passed as the int 12 when LanguageUtils.isChinese holds and as the string
     * "12" otherwise, which selects different StringUtils.setNum overloads.
     */
    public void updateExhibitCount(int count) {
        if (LanguageUtils.isChinese(this)){
            StringUtils.setNum(countView, mExhibitCountTips, count);
        }else {
            StringUtils.setNum(countView, mExhibitCountTips, String.valueOf(count));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the filter request is handled; cancels and other request codes do
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_DOUBLE_FILTER) {
            if (data != null) {
                String result = data.getStringExtra("data");
                filterData = data.getParcelableArrayListExtra("filterData");
                LogUtils.debug("dev result : " + filterData);
                // Tags are set before refreshData so the reload uses them; a missing extra yields
                // a null list.
                visitorFragment.setFilterTags(filterData);
                visitorFragment.refreshData();
            } else {
                // An OK result without an Intent hides the filter-in-use badge.
                filterUsedBadge.setVisibility(View.GONE);
            }
        }
    }
}
