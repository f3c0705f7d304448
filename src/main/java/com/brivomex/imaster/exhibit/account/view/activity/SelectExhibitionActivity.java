/*
 * Shows the list of exhibitions the presenter loads, lets the user pick one, and hands the chosen
 * id to the presenter. It then routes on from the login response that comes back. The presenter
 * reports through the ExhibitionSelectView callbacks, which refill the shared exhibitionList and
 * the adapter. A pick stores the id through ExhibitUserInfoUtils, shows a loading dialog and calls
 * selectExhibition. showLoginResult then closes that dialog and navigates using the pageId taken
 * from the launching intent.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.account.adapter.SelectExhibitionAdapter;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.request.ExhibitionVO;
import com.brivomex.imaster.exhibit.model.request.SelectExhibitionData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.login.ExhibitionSelectPresenter;
import com.brivomex.imaster.exhibit.login.ExhibitionSelectView;
import com.brivomex.imaster.exhibit.account.ExhibitionPresenterImpl;
import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.exhibit.utils.LoginNavigator;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 选择展会页面
 */
public class SelectExhibitionActivity extends EFBaseActivity implements ExhibitionSelectView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the intent extra "pageId"; showLoginResult may overwrite it with "switchSubjectId"
     * before routing, and the new value stays for any later result.
     */
    private String pageId;
    @BindView(R.id.ll_select_toolbar)
    AutoLinearLayout llSelectToolbar;//标题根布局
    @BindView(R.id.iv_select_toolbar_bottom)
    AppCompatImageView mIvToolbarBottom;
    @BindView(R.id.rv_select_exhibition_func)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_datalist_root)
    AutoLinearLayout ll_none_datalist_root;//无数据布局
    @BindString(R.string.dialog_loding)
    String mDialogLoading;
    private int themeStyle;
    private ExhibitionSelectPresenter presenter;
    private SelectExhibitionAdapter exhibitionAdapter;
    /**
     * Backing list handed to the adapter; showExhibitionData clears and refills it, so it holds
     * the latest full result rather than appended pages.
     */
    private List<ExhibitionVO> exhibitionList = new ArrayList<>();

    /**
     * Triggers the first load, then builds the adapter over exhibitionList. Row clicks and clicks
     * on the invite child view both go through onExhibitionChosen, and ClickUtils.isFastClick
     * drops rapid repeat taps so one pick does not start two selections.
     */
    private void initAdapter() {
        presenter.loadExhibitions();
        exhibitionAdapter = new SelectExhibitionAdapter(exhibitionList, this);
        exhibitionAdapter.openLoadAnimation();
        // Load more calls onLoadMoreRequested, which reloads the whole list; showExhibitionData
        // then calls loadMoreEnd so no further page is requested.
        exhibitionAdapter.setOnLoadMoreListener(this, mRecyclerView);
        exhibitionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) return;
            onExhibitionChosen(position);
        });
        exhibitionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_select_exhibition_invite:
                    if (ClickUtils.isFastClick()) return;
                    onExhibitionChosen(position);
                    break;

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(SelectExhibitionActivity.this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(exhibitionAdapter);
    }

    private void setupToolbar(int style) {
        initToolbar(com.hyphenate.easeui.R.drawable.back,getString(R.string.select_exhibition_title),true)
                .setNavigationOnClickListener(v -> finish());
    }

    /**
     * Reads the row at the clicked position from the adapter's current data; an empty list does
     * nothing. If the row names an unregistered exhibition, the user is logged in and is an
     * audience member, the choice goes to a dialog instead. Otherwise the row's own id is stored
     * and sent to the presenter, with the loading dialog shown until a result callback stops it.
     */
    private void onExhibitionChosen(int position) {
        List<ExhibitionVO> data = exhibitionAdapter.getData();
        if(data.size() > 0){
            if (data.get(position).isExistUnregisterExhibition() && SharePreferHelper.getLoginState() && UserHelper.getInstance().isAudience()) {
                showUnregisteredDialog(data,position);
                return;
            }
            String exhibitionId = data.get(position).getId();
            LogUtils.log("选择的展会id--" + exhibitionId);
            // The id is stored before the request is made, so it is already set when the response
            // arrives.
            ExhibitUserInfoUtils.setExhibitionId(exhibitionId);
            startProgressDialog(mDialogLoading);
            presenter.selectExhibition(exhibitionId);
        }
    }

    private void initPresenter() {
        this.presenter = new ExhibitionPresenterImpl(this);
    }

    private void initView() {
        themeStyle = ThemeUtils.getThemeStyle();
        setupToolbar(themeStyle);
        mIvToolbarBottom.setBackground(ThemeUtils.getToolbarBackground());
        ActivityStackUtils.register(this);
    }
    private void obtainIntentData(){
        pageId=getIntent().getStringExtra("pageId");
    }

    /**
     * Stops the loading dialog started by a selection and shows the given name as a toast.
     */
    @Override
    public void showExhibitionName(String exhibitionName) {
        //关闭提示进度
        stopProgressDialog();
        showToast(exhibitionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exhibition);
        ButterKnife.bind(this);
        // Order matters: the presenter must exist before initAdapter loads through it, and pageId
        // is read before any login result routes on it.
        initPresenter();
        obtainIntentData();
        initView();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        ActivityStackUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadExhibitions();
    }

    /**
     * Reloads the full list, the same as load more.
     */
    @Override
    public void onRefresh() {
        presenter.loadExhibitions();
    }

    /**
     * Asks the user which exhibition to enter when the chosen row also names an unregistered
     * exhibition, and puts that name into the message. The first listener continues with the row's
     * own id, and the second switches to its unregistered exhibition id. Both dismiss the dialog,
     * store the id and start selection with the loading dialog, exactly as onExhibitionChosen
     * does.
     */
    private void showUnregisteredDialog(List<ExhibitionVO> data, int position){
        DialogHelper.showNoticeDialog(this,
                R.layout.layout_base_dialog, R.id.tv_base_content, R.id.tv_base_goto
                ,R.id.tv_base_stay_here, String.format(getString(R.string.select_exhibition_dialog_content_text), data.get(position).getUnregisterExhibitionName())
                ,getString(R.string.select_exhibition_dialog_ok_text), getString(R.string.select_exhibition_dialog_cancle_text)
                , (dialog, view) -> {
                    dialog.dismiss();
                    String exhibitionId = data.get(position).getId();
                    LogUtils.log("选择的展会id--" + exhibitionId);
                    ExhibitUserInfoUtils.setExhibitionId(exhibitionId);
                    startProgressDialog(mDialogLoading);
                    presenter.selectExhibition(exhibitionId);
        }, (dialog, view) -> {
            dialog.dismiss();
            String exhibitionId = data.get(position).getUnregisterExhibitionId();
            LogUtils.log("选择的展会id--" + exhibitionId);
            ExhibitUserInfoUtils.setExhibitionId(exhibitionId);
            startProgressDialog(mDialogLoading);
            presenter.selectExhibition(exhibitionId);
        });
    }

    @Override
    public void showExhibitionError(String message) {
        showToast(message);
    }

    @Override
    public void showExhibitionData(SelectExhibitionData exhibitionData) {
        // A null result or an empty list shows the empty layout and leaves the current list
        // untouched. Otherwise hiddenEmptyView runs and the list contents are replaced with the
        // new result.
        if (exhibitionData != null && exhibitionData.getExhibitionVO().size() > 0) {
            //切换列表
            hiddenEmptyView();
            exhibitionList.clear();
            exhibitionList.addAll(exhibitionData.getExhibitionVO());
            exhibitionAdapter.setNewData(exhibitionList);
            // Marks loading as finished with no further pages, because each result replaces the
            // whole list.
            exhibitionAdapter.loadMoreEnd();
        } else {
            //显示空布局
            ll_none_datalist_root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null response only closes the dialog. Otherwise the login data is applied first, so
     * routing sees it. Unless the page was opened with pageId "loginIdle", an incomplete login
     * forces pageId to "switchSubjectId". For example, pageId "SettingActivity" with an incomplete
     * login routes as "switchSubjectId", while "loginIdle" routes as "loginIdle" either way.
     */
    @Override
    public void showLoginResult(LoginResponse loginResponse) {
        stopProgressDialog();
        if (loginResponse == null) return;
        ExhibitUserInfoUtils.applyLoginResponse(loginResponse);
        if (!TextUtils.equals(pageId,"loginIdle")&&!LoginNavigator.isLoginComplete(loginResponse)){
            pageId="switchSubjectId";
        }
        LoginNavigator.routeAfterLogin(loginResponse,this,pageId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

}
