/*
 * Hosts four debug pages over the location SDK. onCreate turns on debug mode in the
 * TALocationManager singleton, installs a listener and shows the CPS page. Every location result
 * or failure is wrapped and passed to TADebugDataManager, tagged with a type that depends on the
 * page currently shown. The visible fragment redraws from that shared data. A settings dialog
 * parses up to three numbers into the manager's distance, SNR and variance settings. onDestroy
 * stops the manager and turns debug mode off.
 */
package cn.welnetra.uppc.debugs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.welnetra.uppc.DebugActivator;
import cn.welnetra.uppc.R;
import cn.welnetra.uppc.TALocation;
import cn.welnetra.uppc.TALocationListener;
import cn.welnetra.uppc.TALocationManager;
import cn.welnetra.uppc.debugs.data.LocationWrapper;
import cn.welnetra.uppc.debugs.fragment.AlgorithmTraceFragment;
import cn.welnetra.uppc.debugs.fragment.CpsFragment;
import cn.welnetra.uppc.debugs.fragment.ReplayFragment;
import cn.welnetra.uppc.debugs.fragment.SpectrumFragment;
import cn.welnetra.uppc.debugs.views.DebugDialog;

/**
 * SDK 调试页：CPS、回放、频谱、算法跟踪四页展示实时定位数据；可修改距离、SNR、方差参数
 */
public class DebugActivity extends FragmentActivity {

    /**
     * Page ids for showPage; an unknown value shows the CPS fragment but is still stored as the
     * current page.
     */
    public static final int PAGE_CPS = 0;
    public static final int PAGE_REPLAY = 1;
    public static final int PAGE_SPECTRUM = 2;
    public static final int PAGE_ALGORITHM_TRACE = 3;

    private TALocationManager mManager;
    /**
     * -1 means no page is shown yet, so the first showPage call always builds a fragment.
     */
    private int mCurrentPage = -1;
    private TextView mSettingsView;

    /**
     * The manager calls this for each result; a failure is passed on as a wrapper around null
     * instead of being dropped.
     */
    private final TALocationListener mDebugListener = new TALocationListener() {
        @Override
        public void onLocationFailed(int errorCode) {
            TADebugDataManager.getInstance().updateDebugData(new LocationWrapper(null), dataType());
        }

        @Override
        public void onLocationUpdated(TALocation location) {
            TADebugDataManager.getInstance().updateDebugData(new LocationWrapper(location), dataType());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uppc_debug);
        mManager = TALocationManager.getInstance();
        // Debug mode is switched on before the listener is installed; onDestroy stops the manager
        // and then switches it off.
        new DebugActivator(this).active(mManager, true);
        mManager.setLocationListener(mDebugListener);

        bindPage(R.id.debug_tab_cps, PAGE_CPS);
        bindPage(R.id.debug_tab_replay, PAGE_REPLAY);
        bindPage(R.id.debug_tab_spectrum, PAGE_SPECTRUM);
        bindPage(R.id.debug_tab_algorithm, PAGE_ALGORITHM_TRACE);
        mSettingsView = findViewById(R.id.debug_tv_settings);
        ((Button) findViewById(R.id.debug_btn_settings)).setOnClickListener(v -> showSettingsDialog());
        // Runs after mSettingsView is assigned, which showSettings needs.
        showPage(PAGE_CPS);
        showSettings();
    }

    private void bindPage(int viewId, final int page) {
        findViewById(viewId).setOnClickListener(v -> showPage(page));
    }

    /** CPS 页统计调用次数，其余页记录回放轨迹 */
    private int dataType() {
        // Type 0 for the CPS page, 1 for all others; it is read on each update, so switching pages
        // changes how later updates are tagged but not earlier ones.
        return mCurrentPage == PAGE_CPS ? 0 : 1;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void showPage(int page) {
        // Selecting the tab already shown does nothing, so its fragment and state are kept.
        if (page == mCurrentPage) {
            return;
        }
        TADebugBaseFragment fragment;
        switch (page) {
            case PAGE_REPLAY:
                fragment = ReplayFragment.newInstance();
                break;
            case PAGE_SPECTRUM:
                fragment = SpectrumFragment.newInstance();
                break;
            case PAGE_ALGORITHM_TRACE:
                fragment = AlgorithmTraceFragment.newInstance();
                break;
            default:
                fragment = CpsFragment.newInstance();
                break;
        }
        mCurrentPage = page;
        // commitNow applies the replacement synchronously, so the new fragment is in place before
        // this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.debug_fl_content, fragment).commitNow();
    }

    /**
     * 输入 距离(m)、SNR(dB)、方差阈值，空项不改；方差阈值大于 0 时开启方差过滤，等于 0 时关闭
     */
    private void showSettingsDialog() {
        DebugDialog.BuilderEdit(this, result -> {
            // Cancel, or a dialog that returns no text, leaves the settings unchanged.
            if (result.isCancel || result.edtString == null) {
                return;
            }
            applySettings(result.edtString);
        }, getString(R.string.uppc_debug_settings), "", new String[]{
                getString(R.string.uppc_debug_distance), getString(R.string.uppc_debug_snr), getString(R.string.uppc_debug_variance)
        }, 3).show();
    }

    /**
     * @param values [距离, SNR, 方差阈值]，空字符串表示不修改
     */
    public void applySettings(String[] values) {
        try {
            // Each field is optional and trimmed; an array shorter than three leaves the later
            // settings unchanged.
            if (values.length > 0 && !values[0].trim().isEmpty()) {
                mManager.changeDistance(Double.parseDouble(values[0].trim()));
            }
            if (values.length > 1 && !values[1].trim().isEmpty()) {
                mManager.setSNR(Double.parseDouble(values[1].trim()));
            }
            if (values.length > 2 && !values[2].trim().isEmpty()) {
                // A value of 0 or less turns filtering off and keeps the stored constant; for
                // example, 2.5 turns it on with constant 2.5.
                double variance = Double.parseDouble(values[2].trim());
                mManager.setVariance(variance > 0);
                if (variance > 0) {
                    mManager.setVarianceConst(variance);
                }
            }
        } catch (NumberFormatException e) {
            mSettingsView.setText(e.getMessage());
            return;
        }
        showSettings();
    }

    private void showSettings() {
        // Reads the values back from the manager instead of echoing the input, so the summary
        // shows what is actually in effect.
        mSettingsView.setText(String.format(java.util.Locale.getDefault(), "distance=%.2f, SNR=%.2f, variance=%s(%.2f)",
                mManager.getConstDistance(), mManager.getSNR(), mManager.isVariance(), mManager.getVarianceConst()));
    }

    @Override
    protected void onDestroy() {
        // Stops location before switching debug mode off, the reverse of the order used in
        // onCreate.
        mManager.stop();
        new DebugActivator(this).active(mManager, false);
        super.onDestroy();
    }
}
