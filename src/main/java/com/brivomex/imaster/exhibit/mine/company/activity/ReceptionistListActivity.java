/*
 * Shows a swipeable list of staff entries for the signed-in user's company, and lets the user open
 * an editor to add one or unbind an existing one. onCreate binds the views, and setupViews then
 * builds the toolbar, list and presenter and starts the first load. The presenter answers through
 * the EmployeeView callbacks: showEmployees, showError, hideProgress and showProgress. A confirmed
 * unbind stores the chosen row's id and position in fields that hideProgress and showProgress read
 * later, so only one unbind should be pending at a time. Each broadcast with action
 * "com.receptionist.update" reloads the list.
 */
package com.brivomex.imaster.exhibit.mine.company.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.we.swipe.helper.WeSwipe;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.toolbar.RightIconAction;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.widget.EFEmptyView;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.mine.manageexhibit.weight.SwipeRecyclerView;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeActionView;
import com.brivomex.imaster.exhibit.ui.employee.EmployeeView;
import com.brivomex.imaster.exhibit.ui.employee.adapter.EmployeeAdapter;
import com.brivomex.imaster.exhibit.staff.EmployeePresenterImpl;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.brivomex.imaster.exhibit.widget.dialog.BottomUnbindDialog;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceptionistListActivity extends EFBaseActivity implements EmployeeView, EmployeeAdapter.OnUnbindListener {

    @BindView(R.id.auto_ll_company_view)
    AutoLinearLayout exhibitDetailRoot;

    @BindView(R.id.ev_manage_exhibit_state_view)
    EFEmptyView mEmptyView;

    @BindString(R.string.employee_manage_title)
    String mTitleName;

    @BindView(R.id.rv_staff_list)
    SwipeRecyclerView rv_staff_list;

    private Unbinder unbinder;

    private EmployeeActionView presenter;

    private EmployeeAdapter adapter;

    /**
     * Backing list that onUnbind reads to map a row position to its staff id and account id. Each
     * showEmployees call empties it, then refills it when the list is non-empty.
     */
    private List<EmployeeDetailData> staffList = new ArrayList<>();

    /**
     * Pending unbind: set when the user confirms the dialog and read by hideProgress. showProgress
     * clears the id.
     */
    private String selectedStaffId = "";
    private int selectedPosition = -1;
    /**
     * Read once in setupViews. hideProgress calls getSubjectId on it, so it must be non-null by
     * the time an unbind completes.
     */
    UserInfoNew currentUser;

    private void setupViews() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        RightIconAction rightIconAction = new RightIconAction();
        rightIconAction.setIconRes(R.drawable.add_reception);
        rightIconAction.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceptionistEditActivity.start(ReceptionistListActivity.this);
            }
        });
        addRightIcon(rightIconAction);
        // The presenter must exist before loadData below calls it.
        presenter = new EmployeePresenterImpl(this);

        rv_staff_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmployeeAdapter(this, staffList);
        adapter.setHasStableIds(true);
        adapter.setOnUnbindListener(this);
        rv_staff_list.setAdapter(adapter);
        rv_staff_list.setHasFixedSize(true);
        rv_staff_list.setNestedScrollingEnabled(false);
        WeSwipe.attach(rv_staff_list).setType(2);
        // The loading state stays up until showEmployees or showError replaces it.
        mEmptyView.showLoading();
        currentUser = UserHelper.getInstance().getUserInfo();
        loadData();

        // Registered here and unregistered in onDestroy. Every matching broadcast reloads the
        // whole list through loadData.
        BroadcastHelper.getInstance().register(this, updateReceiver, "com.receptionist.update");
    }


    /**
     * Called for the first load, for the network-error retry and for each update broadcast.
     * Results come back through showEmployees or showError.
     */
    private void loadData() {
        showLoadingView();
        presenter.showEmptyView();
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        boolean isSelect = intent.getBooleanExtra("isSelect", false);
    }


    @Override
    public void showError(String msg) {
        // The message itself is not shown. The network-error view's retry action calls loadData
        // again.
        showNetErrorView(view -> loadData());
    }

    @Override
    public void showEmployees(List<EmployeeDetailData> list) {
        hiddenEmptyView();
        staffList.clear();
        if (CollectionUtils.isEmpty(list)) {
            mEmptyView.showNoData();
        } else {
            staffList.addAll(list);
            mEmptyView.hideAll();
            adapter.replaceData(list);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onUnbind(int position) {
        BottomUnbindDialog bottomUnbindDialog = new BottomUnbindDialog(this);
        bottomUnbindDialog.showBottomUnbindDialog(exhibitDetailRoot);
        bottomUnbindDialog.setOnBottomUnbindDialogClick(v -> {
            startProgressDialog(getResources().getString(R.string.dialog_loding));
            selectedStaffId = staffList.get(position).getId();
            selectedPosition = position;
            presenter.showEditDialog(staffList.get(position).getId(), staffList.get(position).getUserAccountId());
        });
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only this action triggers a reload.
            if (TextUtils.equals("com.receptionist.update", intent.getAction())) {
                loadData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_company);
        // Binding must come before setupViews, which reads the bound views and mTitleName.
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregistering here stops update broadcasts from reloading the list after the activity is
        // gone.
        BroadcastHelper.getInstance().unregister(updateReceiver);
        if (presenter != null) {
            presenter.refresh();
        }

    }

    @Override
    public void hideProgress() {
        stopProgressDialog();
        if (selectedStaffId.equals(currentUser.getSubjectId())) {
            // the current user unbound their own account, so exit
            new LogoutExitListener().onExit(this);
        } else {
            adapter.removeItem(selectedPosition);
        }
    }

    @Override
    public void showProgress(String msg) {
        selectedStaffId = "";
        stopProgressDialog();
        showToast(msg);
    }
}
