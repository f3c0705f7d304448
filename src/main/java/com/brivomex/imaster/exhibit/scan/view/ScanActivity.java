/*
 * Camera QR-scanning screen that turns a decoded code into an add-friend request. ZXingView
 * reports results through onScanQRCodeSuccess, and when pageId is 10 the text goes to
 * handleScanResult. That method records statistics for audience users, shows a loading dialog and
 * calls the presenter with the stored user's project id. The presenter answers through
 * onAddFriendSuccess, which opens a detail page and finishes, or through onAddFriendFailed, which
 * shows the error and restarts spotting. The camera starts in onResume and stops in onStop, and
 * onDestroy cancels requests, releases sounds and ends the worker thread.
 */
package com.brivomex.imaster.exhibit.scan.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.addfriend.AddFriendPresenter;
import com.brivomex.imaster.exhibit.addfriend.AddFriendView;
import com.brivomex.imaster.exhibit.addfriend.impl.AddFriendPresenterImpl;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.APIWebDetailActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.model.response.AddUserInfoRecordResponse;
import com.brivomex.imaster.exhibit.scan.adapter.RecordAdapter;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.SoundHelper;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.utils.timer.TaskTimer;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class ScanActivity extends EFBaseActivity implements AddFriendView, QRCodeView.Delegate {


    @BindView(R.id.mask_layout)
    LinearLayout maskLayout;
    @BindView(R.id.tv_hint_ss)
    TextView tvHintSs;
    @BindView(R.id.tv_hint_rp)
    TextView tvHintRp;
    @BindView(R.id.jilu_layout)
    LinearLayout layout_jilu;
    /**
     * Shows the stored always-scan flag; toggling it writes the flag through the presenter.
     */
    @BindView(R.id.cb_isAlwayScan)
    CheckBox cbIsAlwayScan;
    @BindView(R.id.jilu_recyclerview)
    RecyclerView mRecordRecyclerview;
    @BindView(R.id.rl_scan_title_rootF)
    AutoRelativeLayout mTitleRoot;

    @BindString(R.string.scan_repeat_data)
    String mTipScanRepeat;
    @BindString(R.string.scan_tip_qr_unrecognition)
    String mStrTipQrError;
    @BindString(R.string.scan_qr_invalid)
    String mTipQRInvalid;
    @BindString(R.string.scan_tip_qr_exist)
    String mStrTipScanRepeat;
    @BindString(R.string.dialog_loding)
    String mStrLoading;
    @BindString(R.string.scan_tip_add_success)
    String mStrHandleSuccess;
    @BindColor(R.color.scan_bg_color)
    int mToolbarColor;
    /**
     * The single user row loaded from the local database in initViews; its project id is sent with
     * every add-friend request.
     */
    UserInfoNew userInfo;
    @BindView(R.id.zxingview)
    ZXingView zxingview;

    @BindView(R.id.textView2)
    TextView textView2;

    private AddFriendPresenter presenter;

    private RecordAdapter recordAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Defaults to 10 and is replaced by the pageId intent extra before initViews runs. Only the
     * value 10 enables the layout manager setup, scan handling, the always-scan refresh and saving
     * the mask flag.
     */
    private int pageId = 10;//跳转页标识
    private boolean alwaysScan;
    /**
     * Read once when the activity object is created, then used for routing, statistics and record
     * clicks for the rest of its life.
     */
    private boolean isAudience = UserHelper.getInstance().isAudience();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Message 1 shows mStrTipScanRepeat and restarts spotting; pending messages are cleared in
        // releaseResources.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast(mStrTipScanRepeat);
                    zxingview.startSpot();//继续扫描
            }
        }
    };
    Unbinder unbinder;

    private HandlerThread handlerThread;
    private TaskTimer scanWorker;
    /**
     * Account id captured at construction and sent with every recordScan call.
     */
    private String scanSessionId = StatisticsHelper.getAccountId();
    /**
     * Looked up by adapter position when a record row is clicked.
     */
    private List<AddUserInfoRecordResponse> records = new ArrayList<>();

    /**
     * Only ever checks the box, so a stored false leaves it as it is. Checking it from unchecked
     * fires setCbIsAlwayScan, which stores true and calls back here. The box is then already
     * checked, so setChecked fires nothing and the cycle stops.
     */
    private void updateAlwaysScan() {
        alwaysScan = presenter.isAlwaysScan(this);
        if (alwaysScan) {
            cbIsAlwayScan.setChecked(true);
        }
    }

    /**
     * 初始化记录列表
     */
    private void initRecordList() {

        recordAdapter = new RecordAdapter(new ArrayList<>());
        recordAdapter.openLoadAnimation();
        mRecordRecyclerview.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes records, not the adapter's own string list.
                AddUserInfoRecordResponse record = records.get(position);
                //根据身份进不同详情页
                if (isAudience) {
                    if (record != null) {
                        // Audience users open the exhibitor detail for actor records and the web
                        // visitor page for visitor records; any other record does nothing.
                        if (record.isActor()) {
                            openExhibitorDetail(record);
                        } else if (record.isVisitor()) {
                            APIWebDetailActivity.openVisitorDetail(ScanActivity.this, record.getId());
                        }
                    }
                } else {
                    if (record == null) return;
                    // Non-audience users always go to the visitor detail for the record id.
                    IntentUtils.intentToVisitorDetail(ScanActivity.this, record.getId());
                }

            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Binding must come first because initToolbar3 reads the bound color and later steps use
        // bound views; obtainIntent must run before initViews, which tests pageId.
        unbinder = ButterKnife.bind(this);
        initToolbar3();
        obtainIntent();
        initViews();
    }

    private void initViews() {
        userInfo = (UserInfoNew) GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        presenter = new AddFriendPresenterImpl(this);
        SoundHelper.initSounds(this);
        if (pageId == 10) {//数据初始化
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecordRecyclerview.setLayoutManager(layoutManager);
            mRecordRecyclerview.setHasFixedSize(true);
        }
        initRecordList();

        zxingview.setDelegate(this);
        DateUtils.getNowDateTime();
        // 启动一个新的线程HandlerThread
        handlerThread = new HandlerThread("uploadhandlerThread");
        // Started here and stopped in releaseResources.
        handlerThread.start();
        new Handler(handlerThread.getLooper());

        scanWorker = new TaskTimer();

        // Posted so it runs once the view is attached and the title's layout params exist. The
        // title gets a top margin equal to the status bar height on Lollipop and later, and 0
        // before that, since initToolbar3 turned off fitsSystemWindows.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mTitleRoot.getLayoutParams();
                    layoutParams.topMargin = 0;
                    mTitleRoot.setLayoutParams(layoutParams);
                } else {
                    AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) mTitleRoot.getLayoutParams();
                    layoutParams.topMargin = ClickUtils.getStatusBarHeight(ScanActivity.this);
                    mTitleRoot.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    @SuppressWarnings("deprecation")
    private void initToolbar3() {
        // Applies the scan background color from resources, hides the toolbar and lets the root
        // view draw without system-window insets.
        initThemeColor(mToolbarColor, Color.BLACK);
        hiddenToolBar();
        getRootView().setFitsSystemWindows(false);
    }

    @SuppressWarnings("deprecation")
    private void resumeScan() {
        if (zxingview != null) {
            // 继续扫描
            zxingview.startSpot();
        }
    }

    /*  释放资源  */
    private void releaseResources() {
        unbinder.unbind();
        if (zxingview != null) {
            zxingview.onDestroy();
        }

        if (presenter != null) {
            // Cancels any in-flight presenter request.
            presenter.cancelRequests();
        }

        if (scanWorker != null) {
            scanWorker.cancel();
        }

        SoundHelper.releaseSounds();


        //quite使用确保安全性
        if (handlerThread != null && handlerThread.isAlive()) {
            // quitSafely, available from API 18, lets messages already due run before the looper
            // stops; quit discards them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        }
        // Drops pending messages so none can restart spotting after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    private void obtainIntent() {
        Intent intent = getIntent();
        // A missing extra keeps the default of 10.
        pageId = intent.getIntExtra("pageId", 10);//获取跳转页标识
    }

    private void handleScanResult(String qrResult) {
        LogUtils.log("result: " + qrResult);
        // For an empty decode, audience users log it with the text 不识别 and an empty result; every
        // user then sees the error tip and scanning resumes without a request.
        if (TextUtils.isEmpty(qrResult)) {
            if (isAudience) {
                recordScan("不识别", "");
            }
            showToast(mStrTipQrError);
            resumeScan();
            return;
        }

        if (isAudience) {//如果是访客
            recordScan(qrResult, "");
        }

        // The dialog is closed in onAddFriendSuccess or onAddFriendFailed.
        startProgressDialog(mStrLoading);
        presenter.addFriend(qrResult, userInfo.getProjectId());

    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @OnCheckedChanged(R.id.cb_isAlwayScan)
    public void setCbIsAlwayScan(CompoundButton view, boolean isChecked) {
        // Stores the new state, then re-reads it so alwaysScan matches what was saved.
        if (isChecked) {
            presenter.setAlwaysScan(this, true);
        } else {
            presenter.setAlwaysScan(this, false);
        }
        updateAlwaysScan();
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        LogUtils.log("Scan onResume");
        presenter.start();
        // The camera must be open before spotting starts; onStop stops both.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
        if (pageId == 10) {
            updateAlwaysScan();
        }
        super.onResume();
    }

    @Override
    public void onScanQRCodeSuccess(String qrResult) {
        //数据统计
        if (!isAudience) {//如果不是访客 扫码数据统计
            // Non-audience scans are counted here; audience scans are recorded in handleScanResult
            // instead.
            StatisticsHelper.scanQrCodeResult(this, qrResult);
        }
        if (pageId == 10) {//在扫码界面
            handleScanResult(qrResult);
        }
        // Plays for every decoded result, even when pageId is not 10 and nothing else happens.
        SoundHelper.playSound(1);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.log("ScanActivity 打开相机出错");
    }

    @OnClick(R.id.mask_layout)
    public void setMaskLayout() {
        maskLayout.setVisibility(View.GONE);
        if (pageId == 10) {
            // Records that the overlay was dismissed, only on the scan page.
            SharedPrefsUtils.putValue(this, "scanReadShare", true);
        }
    }


    @Override
    protected void onStop() {
        // Wrapped so that an error while stopping the camera cannot skip super.onStop.
        try {
            zxingview.stopSpot();
            zxingview.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * 记录扫码数据
     */
    private void recordScan(String qrCode, String result) {
        // Audience scan statistics: the session id, the scanned text and a result string, which
        // every caller here passes as empty.
        StatisticsHelper.scanQrCodeWithType(this, scanSessionId, qrCode, result);
    }

    @Override
    public void onAddFriendSuccess(final String zhanshangId, boolean isReScan) {
        stopProgressDialog();

        showToast(mStrHandleSuccess);
        // Announces the added friend to broadcast listeners before navigating.
        BroadcastHelper.getInstance().sendBroadcast(this, "com.friend.add.success");
        LogUtils.log("addFriendWithVisitorSuccess: " + zhanshangId);
        // Audience users go to the exhibitor detail for the returned id and others to the visitor
        // detail; finish then closes the scanner.
        if (isAudience) {
            IntentUtils.intentToExhibitorDetailById(this, zhanshangId);
        } else {
            IntentUtils.intentToVisitorDetail(this, zhanshangId);
        }
        finish();
    }


    @Override
    public void onAddFriendFailed(String errStr) {
        stopProgressDialog();
        showToast(errStr);
        // Scanning restarts so another code can be tried.
        resumeScan();
    }

    private void openExhibitorDetail(AddUserInfoRecordResponse record) {
        // Null records are ignored.
        if (record == null) return;
        ExhibitorDetailActivity.start(this, record.getId());
    }
}
