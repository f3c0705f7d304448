/*
 * Screen that lets the user phone a contact through a virtual number and then offers to add that
 * contact to the client pool. start passes userId, remaining free calls, a script text and a
 * success rate as extras, which onCreate reads to fill the labels. Tapping call shows a progress
 * dialog that the back key cannot close and asks PhoneCallHelper for a call. onPhoneCallResponse
 * then either shows a limit screen or asks the presenter for a virtual number.
 * onVirtualPhoneSuccess starts PhoneListenService on that number and opens the dialer. The next
 * onResume may offer to add the contact to the pool, which runs through ClientPoolAspect as
 * AspectJ around advice.
 */
package com.brivomex.imaster.exhibit.phone;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.common.callback.DialListener;
import com.brivomex.imaster.exhibit.common.callback.ProgressListener;
import com.brivomex.imaster.exhibit.common.helper.PhoneCallHelper;
import com.brivomex.imaster.exhibit.common.helper.PhoneCallLauncher;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.model.response.PhoneCallResponse;
import com.brivomex.imaster.exhibit.model.response.VirtualPhoneResponse;
import com.brivomex.imaster.exhibit.point.ClientPoolAspect;
import com.brivomex.imaster.exhibit.phone.presenter.PhoneActivityPresenter;
import com.brivomex.imaster.exhibit.service.PhoneListenService;
import com.brivomex.imaster.exhibit.utils.DialogHelper;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneActivity extends EFBaseActivity implements PhoneView, ProgressListener, DialListener {

    @BindView(R.id.tv_unuse_number)
    TextView mTvUnuseNum;
    @BindView(R.id.tv_huashu)
    TextView mTvHuaShu;
    @BindView(R.id.tv_success_rate)
    TextView mTvSuccessRate;

    @BindString(R.string.dialog_loding)
    String mDialogLoading;

    private PhoneCallHelper phoneHelper;

    /**
     * Overwritten by obtainIntent, which may set it to null if the extra is absent. The
     * TextUtils.isEmpty checks in onCall cover both null and empty.
     */
    private String userId = "";
    private String freeNum = "";//免费次数
    private String discourse = "";//话术
    private String successRate = "";//成功率
    public PhoneActivityPresenter phonePresenter;
    /**
     * Set before the dialer opens when the virtual-number reply carries the customer pool flag.
     * The next onResume clears it and shows the add-to-pool dialog once.
     */
    private boolean pendingPoolAdd;//等待添加访客池标志
    /**
     * Holds the negation of the reply's customer pool flag. onResume prompts only while this is
     * false.
     */
    private boolean customerPoolFlag;

    private Unbinder unbinder;

    /**
     * Extras use the USRE_ID, FREE_NUM, DISCOURSE and SUCCESSRATE keys that obtainIntent reads
     * back; all four values are strings.
     */
    public static void start(Context context, String userId, String freeNum, String discourse, String successRate) {
        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtra(PhoneActivity.USRE_ID, userId);
        intent.putExtra(PhoneActivity.FREE_NUM, freeNum);
        intent.putExtra(PhoneActivity.DISCOURSE, discourse);
        intent.putExtra(PhoneActivity.SUCCESSRATE, successRate);
        context.startActivity(intent);
    }

    /**
     * Last reply from onVirtualPhoneSuccess. onUnBindPhone needs its number and subsId to release
     * the binding, and does nothing while this is null.
     */
    private VirtualPhoneResponse virtualPhone;


    private void initView() {

        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.string_num_phone), true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneActivity.this.finish();
            }
        });

        // freeNum is wrapped in 【】 before being passed with string_num_content, so a freeNum of
        // "3" becomes "【3】".
        mTvUnuseNum.setText(StringUtils.getCharSequence(App.getInstance(),
                getString(R.string.string_num_content), "【" + freeNum + "】"));
        mTvHuaShu.setText(StringUtils2.toDisplayText(discourse));
        mTvSuccessRate.setText(StringUtils.getCharSequence(App.getInstance(),
                getString(R.string.string_success_rate), StringUtils2.toDisplayText(successRate)));

        // Created after the views are bound. The presenter receives this activity as its
        // PhoneView.
        phonePresenter = new PhoneActivityPresenter(this);
        phoneHelper = new PhoneCallHelper(this);

        new PhoneCallLauncher(this);
    }

    /**
     * Intent extra keys shared by start and obtainIntent.
     */
    public static final String USRE_ID = "USRE_ID";
    public static final String FREE_NUM = "FREE_NUM";
    public static final String DISCOURSE = "DISCOURSE";
    public static final String SUCCESSRATE = "SUCCESSRATE";

    private void obtainIntent() {
        // getStringExtra returns null for a missing extra, so any of these four fields may be null
        // after this.
        userId = getIntent().getStringExtra(USRE_ID);
        freeNum = getIntent().getStringExtra(FREE_NUM);
        discourse = getIntent().getStringExtra(DISCOURSE);
        successRate = getIntent().getStringExtra(SUCCESSRATE);
    }

    @Override
    public void onVirtualPhoneFailed(String failed) {
        // Ends the loading state begun in onCall and shows the failure text to the user.
        LogUtils.debug("onVirtualPhoneFailed");
        stopProgressDialog();
        showToast(failed);
    }

    @Override
    public void onPhoneCallResponseFailed(String failed) {
        // Only closes the progress dialog; no message is shown to the user.
        LogUtils.error("onPhoneCallResponseFailed");
        stopProgressDialog();
    }

    @OnClick(R.id.tv_call)
    public void onCall(View view) {
        // Repeated taps in quick succession are dropped before any permission request.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Request code 100 is also used for the CALL_PHONE request in onVirtualPhoneSuccess.
        PermissionUtils.requestPermissions(this, 100,
                new String[]{Manifest.permission.PROCESS_OUTGOING_CALLS},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (!TextUtils.isEmpty(userId)) {
                            startProgressDialog(mDialogLoading);
                            // Set right after the dialog is started, so it stays up until a
                            // response handler calls stopProgressDialog.
                            getProgressDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    //返回true，屏蔽按键，dialog不可被返回键取消
                                    return true;
                                }
                            });
                            // The "PHONE" source string is the same one later passed to
                            // insertClientPool from onResume.
                            phoneHelper.requestPhoneCall(userId, "PHONE");
                        } else {
                            LogUtils.debug("userAccountId is null");
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        if (!TextUtils.isEmpty(userId)) {
                            phoneHelper.requestPhoneCall(userId, "PHONE");
                        } else {
                            LogUtils.debug("userAccountId is null");
                        }
                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced only below Android O (API 26). From O on, the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.layout_phone);
        // Binding must happen before initView uses the TextViews. obtainIntent must run before
        // initView, which reads the four fields.
        unbinder = ButterKnife.bind(this);
        obtainIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops the PhoneListenService started in onVirtualPhoneSuccess. stopService simply
        // returns false if the service never started.
        unbinder.unbind();
        stopService(new Intent(this, PhoneListenService.class));
    }

    @OnClick(R.id.tv_yinsi)
    public void onGo2YinSi(View viewe) {
        Map<String, String> map = new HashMap<>();
        // A LanguageUtils value of 1 maps to "cn"; any other value maps to "en".
        map.put("languageType", LanguageUtils.getLanguage(App.getInstance()) == 1 ? "cn" : "en");
        map.put("theme", "jingdong");
        map.put("bgcolor", ThemeUtils.getBgColor());
        // UrlUtils.buildUrl combines API.PHONE_PRIVACY with the language, theme and bgcolor
        // entries.
        String url = UrlUtils.buildUrl(API.PHONE_PRIVACY, map);
        LogUtils.debug("h5Url: " + url);
        EFWebViewActivity.startWebView(this, url, getString(R.string.string_phone_yinsi));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but the pending flag is cleared first, so the dialog appears once
        // per dialed call. For example, a reply flag of true makes customerPoolFlag false and
        // pendingPoolAdd true, so the prompt shows on return from the dialer.
        if (!customerPoolFlag && pendingPoolAdd) {
            pendingPoolAdd = false;
            Button button = DialogHelper.showConfirmDialog(PhoneActivity.this, getString(R.string.string_client_pool_add),
                    new DialogHelper.DialogPositiveListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            insertClientPool("PHONE", userId);
                        }
                    }, new DialogHelper.DialogNegativeListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).getButton(DialogInterface.BUTTON_NEGATIVE);
            // getButton can return null, so the colour is applied only when the negative button
            // exists.
            if (button != null) {
                button.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorA9AFB8));
            }
        }
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindPhone(MessageEvent messageEvent) {
        LogUtils.debug("messageEvent : " + messageEvent);
        // Only events whose getmFrom() is 8 release the virtual number.
        if (messageEvent.getmFrom() == 8) {
            if (virtualPhone != null) {
                phonePresenter.unbindVirtualPhone(virtualPhone.getVirtualPhone(), virtualPhone.getSubsId());
            }
        }
    }

    @Override
    public void onUnbindResult(boolean result) {
        LogUtils.debug("unBindVirtualPhone " + result);
    }

    /**
     * Static description of the insertClientPool join point. It is built once in the static block
     * and reused by every insertClientPool call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initAspectPoints();
    }

    /**
     * 创建 insertClientPool 切点的静态信息
     */
    private static void initAspectPoints() {
        Factory factory =
                new Factory("PhoneActivity.java", PhoneActivity.class);
        // The signature strings describe insertClientPool as public, taking two Strings named
        // source and userId, and returning void.
        joinPointStaticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "insertClientPool", "com.brivomex.imaster.exhibit.phone.PhoneActivity", "java.lang.String:java.lang.String", "source:userId", "", "void"), 161);
    }

    @Override
    public void onVirtualPhoneSuccess(final VirtualPhoneResponse response) {
        // The dialog is stopped first, so it is gone whatever the permission answer.
        stopProgressDialog();
        virtualPhone = response;
        LogUtils.debug("onVirtualPhoneSuccess");
        // The service learns which number to watch through the LISTEN_PHONE_NUM extra.
        Intent intent = new Intent(this, PhoneListenService.class);
        intent.putExtra("LISTEN_PHONE_NUM", response.getVirtualPhone());
        startService(intent);
        PermissionUtils.requestPermissions(this, 100,
                new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // ACTION_DIAL opens the dialer with tel: plus the virtual number filled
                        // in; the user still places the call.
                        Intent i = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + response.getVirtualPhone());
                        i.setData(data);

                        try {
                            // The pool flags are set before startActivity so they are ready when
                            // onResume runs on return from the dialer.
                            customerPoolFlag = !response.isCustomerPoolFlag();
                            if (!customerPoolFlag) {
                                pendingPoolAdd = true;
                            }
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast(getString(R.string.call_deny));
                    }
                });
    }

    @Override
    public void onPhoneCallResponse(PhoneCallResponse response) {
        if (response != null) {
            // Type 0 updates the remaining count from getLastNumber and leaves the progress dialog
            // up while the virtual number is requested. Types 1 and 2 close it and show
            // TranslucentActivity in mode 1 with a limit or account text. Type 3 shows mode 3 with
            // the server message. Any other type changes nothing.
            switch (response.getType()) {
                case 0:
                    mTvUnuseNum.setText(StringUtils.getCharSequence(App.getInstance(),
                            getString(R.string.string_num_content),
                            "【" + response.getLastNumber() + "】"));
                    phonePresenter.requestVirtualPhone(userId);
                    break;
                //次数用完
                case 1:
                    stopProgressDialog();
                    TranslucentActivity.Companion.show(PhoneActivity.this, 1,
                            StringUtils.getCharSequence(App.getInstance(),
                                    getString(R.string.string_visitor_call_limit),
                                    "【" + response.getAnswerNumber() + "】"));
                    break;
                case 2:
                    stopProgressDialog();
                    TranslucentActivity.Companion.show(PhoneActivity.this, 1,
                            StringUtils.getCharSequence(App.getInstance(),
                                    getString(R.string.string_visitor_call_over),
                                    "【" + response.getAccountName() + "】"));
                    break;
                case 3:
                    stopProgressDialog();
                    TranslucentActivity.Companion.show((Context) PhoneActivity.this, 3,
                            (CharSequence) response.getMessage());
                    break;
            }

        }
    }

    // 方法体由 ClientPoolAspect 在切面中处理
    final static void insertClientPoolBody(PhoneActivity phoneActivity, String source, String userId, JoinPoint joinPoint) {
    }

    /**
     * Builds a runtime join point with this activity as both this and target, plus the two
     * arguments. It then hands ClientPoolAspect a closure holding the same values; the closure's
     * run calls insertClientPoolBody.
     */
    public void insertClientPool(String source, String userId) {
        try {
            ClientPoolAspect clientPoolAspect = ClientPoolAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, source, userId);
            clientPoolAspect.aroundJointPoint(new InsertClientPoolClosure(new Object[]{this, source, userId, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any Throwable from the advice is rethrown as is, checked ones included, without
            // being wrapped.
            throw rethrow(th);
        }

    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original exception object is thrown.
        // The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
