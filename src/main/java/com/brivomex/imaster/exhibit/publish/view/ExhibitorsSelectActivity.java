/*
 * Screen for choosing exhibitors from a checkbox list and handing the chosen ids and names to
 * DemandPublishActivity inside a DemandModel. onCreate binds views, builds the toolbar, reads the
 * filter list from the intent, then creates the model, lists and adapter, and finally wires the
 * listeners, which need all of those to exist. initDataAndOpenPublish also opens the publish
 * screen straight away and finishes this activity. Selection is kept twice, in each SelectActor's
 * isChecked and in the selectedIds and selectedNames lists, and every toggle path updates both.
 * Replies from the publish screen arrive through onActivityResult under request code 110.
 */
package com.brivomex.imaster.exhibit.publish.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.contract.ExhibitPresenter;
import com.brivomex.imaster.exhibit.contract.ExhibitView;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.demand.view.DemandPublishActivity;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.SelectActor;
import com.brivomex.imaster.exhibit.publish.adapter.SelectActorAdapter;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsSelectActivity extends EFBaseActivity implements ExhibitView {

    @BindView(R.id.tv_exhibitor_select_company_count)
    TextView mTextCorpCount;
    @BindView(R.id.tv_exhibitors_select_confirm)
    TextView mTextConfirm;
    @BindView(R.id.rv_exhibitors_select_content)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreate from ButterKnife.bind and released in onDestroy.
     */
    Unbinder unbinder;

    @BindString(R.string.exhibitor_select_total)
    String mStrExhibitorTotal;
    @BindString(R.string.exhibitor_select_tip_choose_exhibitor)
    String mStrTipChooseExhibitor;
    @BindString(R.string.exhibitor_select_tip_exhibitor_empty)
    String mStrTipExhibitorEmpty;

    /**
     * Rows backing the adapter; each entry's isChecked marks whether it is selected.
     */
    private List<SelectActor> selectActors;
    private ExhibitPresenter presenter;
    private SelectActorAdapter adapter;
    /**
     * Ids of ticked rows in the order they were ticked; selectedNames is filled alongside it and
     * both are copied into the model on confirm.
     */
    private List<String> selectedIds;
    private List<String> selectedNames;

    private DemandModel demandModel;
    /**
     * Filter data from the launching intent, attached to every DemandModel this screen creates.
     */
    private ArrayList<FilterExhibitorData> filterExhibitors;

    private ImageView backButton;
    private CheckBox checkAllBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitors_select);
        unbinder = ButterKnife.bind(this);

        initToolbar2();
        obtainIntent();
        initDataAndOpenPublish();
        bindListeners();
    }

    /**
     * Unticks every row and empties both lists; with no rows it returns early, leaving the lists
     * untouched.
     */
    private void clearSelection() {
        if (selectActors == null || selectActors.isEmpty()) {
            return;
        }
        clearSelectedLists();
        for (SelectActor selectActor : selectActors) {
            selectActor.isChecked = false;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing first stops earlier picks being added twice: with row B already ticked, rows A and
     * B give ids [A, B] rather than [B, A, B].
     */
    private void selectAll() {
        if (selectActors == null || selectActors.isEmpty()) {
            return;
        }
        clearSelectedLists();
        for (SelectActor selectActor : selectActors) {
            selectActor.isChecked = true;
            selectedNames.add(selectActor.atrName);
            selectedIds.add(selectActor.id);
        }
        adapter.notifyDataSetChanged();
    }

    private void clearSelectedLists() {
        selectedIds.clear();
        selectedNames.clear();
    }

    /**
     * Keeps the back button and select-all box from the custom toolbar, which bindListeners uses,
     * so this must run before it.
     */
    private void initToolbar2() {
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.toolbar_exhibitors_select, null);
        initToolbar(0, toolbarView, false);
        setSubTitleEnable(true);
        backButton = (ImageView) toolbarView.findViewById(R.id.iv_exhibitors_select_back);
        checkAllBox = (CheckBox) toolbarView.findViewById(R.id.cb_check_all);
    }

    /**
     * The selection lists and adapter are created here because the handlers in bindListeners use
     * them. The publish screen is then started with request code 110 and this activity finishes.
     */
    private void initDataAndOpenPublish() {
        demandModel = new DemandModel();
        demandModel.filterExhibitors = filterExhibitors;
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        selectActors = new ArrayList<>();
        adapter = new SelectActorAdapter(selectActors);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        Intent intent = new Intent(this, DemandPublishActivity.class);
        intent.putExtra("demandModel", demandModel);
        startActivityForResult(intent, 110);

        // reset is applied to this activity's model after the intent carrying it has been started.
        demandModel.reset();
        finish();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Ticking the toolbar box selects every row and unticking clears them all; single row
        // toggles never change this box.
        checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAll();
                } else {
                    clearSelection();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row checkbox is handled, and the toggle mirrors onItemClick, so tapping
                // the row or its box gives the same result.
                if (view.getId() == R.id.cb_select) {
                    if (selectActors.get(position).isChecked) {
                        selectActors.get(position).isChecked = false;
                        String actor = selectActors.get(position).atrName;
                        String id = selectActors.get(position).id;
                        // List.remove(Object) drops the first equal entry, so if two rows share a
                        // name the name removed may be the other row's entry.
                        selectedIds.remove(id);
                        selectedNames.remove(actor);
                    } else {
                        selectActors.get(position).isChecked = true;
                        String actor = selectActors.get(position).atrName;
                        String id = selectActors.get(position).id;
                        selectedNames.add(actor);
                        selectedIds.add(id);
                    }
                    // Only the toggled row is rebound, which redraws its checkbox from isChecked.
                    ExhibitorsSelectActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectActors.get(position).isChecked) {
                    selectActors.get(position).isChecked = false;
                    String actor = selectActors.get(position).atrName;
                    String id = selectActors.get(position).id;
                    selectedIds.remove(id);
                    selectedNames.remove(actor);
                } else {
                    selectActors.get(position).isChecked = true;
                    String actor = selectActors.get(position).atrName;
                    String id = selectActors.get(position).id;
                    selectedNames.add(actor);
                    selectedIds.add(id);
                }
                ExhibitorsSelectActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    private void obtainIntent() {
        getIntent().getStringExtra("dataLabels");
        // Exhibitor filter data from the caller; it is null when the intent lacks this extra.
        filterExhibitors = getIntent().getParcelableArrayListExtra("dataLabelsAndQuestion");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 120 replaces demandModel with the one returned, keeping the current model when no
        // data comes back. Result 101 is passed on to this screen's caller and this screen then
        // closes.
        if (requestCode == 110) {
            if (resultCode == 120) {
                if (data != null) {
                    demandModel = (DemandModel) data.getSerializableExtra("demandModel");
                }
            } else if (resultCode == 101) {
                setResult(101);
                finish();
            }
        }
    }

    @OnClick(R.id.tv_exhibitors_select_confirm)
    public void onConfirm(View view) {
        // 加入快速点击限制
        if(ClickUtils.isFastDoubleClick()) return;
        // With nothing ticked only a hint is shown and no screen opens.
        if (selectedIds == null || selectedIds.isEmpty()) {
            showToast(mStrTipChooseExhibitor);
        } else {
            // A null model, for example after a returned intent that held none, is rebuilt with
            // the filter data.
            if (demandModel == null) {
                demandModel = new DemandModel();
                demandModel.filterExhibitors = filterExhibitors;
            }
            // Clearing before copying leaves the model holding exactly the current selection, in
            // tick order.
            demandModel.exhibitorIds.clear();
            demandModel.exhibitorIds.addAll(selectedIds);
            demandModel.exhibitorNames.clear();
            demandModel.exhibitorNames.addAll(selectedNames);
            // 接下来打开demand publishActivity
            Intent intent = new Intent(this, DemandPublishActivity.class);
            intent.putExtra("demandModel", demandModel);
            startActivityForResult(intent, 110);

            demandModel.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bound views are released first, and the presenter is detached only if one was set.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
