/*
 * Shows every home function in a four-column grid, taking the list that start() puts into the
 * intent as a Serializable extra. onCreate binds views, sets up the toolbar, reads the extra and
 * only then builds the adapter, because initRecyclerView hands the functions field to it. Tapping
 * an entry that has a urlType hands it to IntentUtils.intentToMainFunc. On a sticky MessageEvent
 * carrying a non-"ok" result, or on resume while AppConfig.resetTempUser is set, it clears the
 * temporary user key and info and fetches the app config again.
 */
package com.brivomex.imaster.exhibit.index.func;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StatusBarUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.index.adapter.MainIndexFuncAdapter;
import com.brivomex.imaster.exhibit.main.widget.SpaceItemDecoration;
import com.brivomex.imaster.exhibit.mine.manual.ManualView;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.jingdong.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuncAllShownActivity extends EFBaseActivity implements ManualView {
    @BindView(R.id.index_func_rv_content)
    RecyclerView mRecyclerView;
    @BindString(R.string.func_all_title)
    String mTitleName;
    Unbinder unbinder;

    /**
     * Replaced by the intent extra in obtainIntent; getSerializableExtra gives null when the extra
     * is absent, which the adapter counts as zero items.
     */
    private List<MainIndexFunc> functions = new ArrayList<>();
    private MainIndexFuncAdapter adapter;
    private void initRecyclerView() {
        adapter = new MainIndexFuncAdapter(this, functions);
        // Non-icon mode, so cells show iconUrl images, or the fixed all-functions icon for the
        // FunShowActivity entry.
        adapter.setIconMode(false);
        // The decoration gets the same span count of 4 as the GridLayoutManager, with 18dp
        // converted to pixels for the gap.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(4, ClickUtils.dp2px(this, 18.0F)));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setOnItemClickListener(new MainIndexFuncAdapter.OnFuncClickListener() {
            @Override
            public void onItemClick(int position, MainIndexFuncAdapter.FuncViewHolder holder) {
                // Reads from the adapter's list, which is the same list taken from the intent.
                MainIndexFunc main = FuncAllShownActivity.this.adapter.getData().get(position);
                if (main == null) {
                    return;
                }
                // Entries without a urlType are not navigable and the tap is ignored.
                if (TextUtils.isEmpty(main.getUrlType())) {
                    return;
                }
                IntentUtils.intentToMainFunc(FuncAllShownActivity.this, main);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    private void setupToolbar() {
        // The title text comes from func_all_app_title, not from the bound mTitleName field.
        initToolbar(com.hyphenate.easeui.R.drawable.back, getApplicationContext().getString(R.string.func_all_app_title), true)
                .setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void obtainIntent() {
        // Unchecked cast; the extra must be a list of MainIndexFunc as written by start().
        functions = (List<MainIndexFunc>) getIntent().getSerializableExtra("FUNCTION_DATA");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_func_all_shown);
        StatusBarUtils.setStatusBarStyle(FuncAllShownActivity.this);
        // Must run before initRecyclerView because mRecyclerView is assigned by this binding.
        unbinder = ButterKnife.bind(FuncAllShownActivity.this);
        setupToolbar();
        // Must precede initRecyclerView; otherwise the adapter would be built around the empty
        // initial list.
        obtainIntent();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound RecyclerView reference; calling unbind twice throws.
        unbinder.unbind();
    }

    @Override
    public void showManual(SourceObtainManualResponse response) {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 通过该方法来接收订阅者的方法
     *
     * @param messageEvent 自定义通信实体
     *                     <p>
     *                     订阅方法前面必须有 "@Subscribe{更改线程，默认黏性消息}"这样的注解，表明这是一个订阅方法，必须为 public
     *                     另外订阅者只有注册(register)之后才能收到发布者发布的消息
     */
    @Subscribe(
            sticky = true, // 是否黏性
            threadMode = ThreadMode.MAIN // 在哪个线程中运行
    )
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.log("messageEvent : " + messageEvent);
        // Removing the sticky copy stops the same event from being delivered again to subscribers
        // that register later.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(messageEvent);
        // mFrom 10 opens the loading dialog; 11 closes it and inspects the extra.
        if (messageEvent.getmFrom() == 10) {
            startProgressDialog(getResources().getString(R.string.dialog_loding));
        } else if (messageEvent.getmFrom() == 11) {
            stopProgressDialog();

            // Concatenating with "" turns a null extra into "null", which is not "ok", so a
            // missing result also takes the reset path and toasts "null".
            if (!TextUtils.equals("" + messageEvent.getmExtra(), "ok")) {
                showToast(messageEvent.getmExtra() + "");
                AppConfig.tempUserKey = "";
                AppConfig.resetTempUser = false;
                UserTemHelper.getInstance().clearTemUserInfo();
                AppConfigManager.clearAppConfigResponse();
                AppConfigManager.fetchAppConfig();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reset sequence as the failed-result branch, run when another screen has set the
        // flag.
        if (AppConfig.resetTempUser) {
            AppConfig.tempUserKey = "";
            AppConfig.resetTempUser = false;
            UserTemHelper.getInstance().clearTemUserInfo();
            AppConfigManager.clearAppConfigResponse();
            AppConfigManager.fetchAppConfig();
        }
    }

    /**
     * The list is cast to Serializable, so the caller must pass a Serializable implementation such
     * as ArrayList or the cast throws ClassCastException.
     */
    public static void start(Context context, List<MainIndexFunc> functions){
        Intent intent = new Intent(context, FuncAllShownActivity.class);
        intent.putExtra("FUNCTION_DATA", (Serializable) functions);
        context.startActivity(intent);
    }
}
