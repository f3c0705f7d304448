/*
 * Debug page that shows the CPS chart and drives a start, stop and reset cycle for it.
 * onCreateView inflates the layout, and initView hands the chart to the shared TADebugDataManager
 * and binds the three buttons to the base class's onStartLocation, onStopLocation and onReset.
 * Each override calls the base class first and then sets which buttons are enabled, moving from
 * idle to running to stopped and back to idle only through Reset. updateView only schedules a
 * redraw of the chart.
 */
package cn.welnetra.uppc.debugs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.welnetra.uppc.R;
import cn.welnetra.uppc.debugs.TADebugBaseFragment;
import cn.welnetra.uppc.debugs.TADebugDataManager;
import cn.welnetra.uppc.debugs.views.CpsView;

/**
 * cps view
 *
 */
public class CpsFragment extends TADebugBaseFragment {
    /**
     * Set in initView; updateView and the button handlers need onCreateView to have run first.
     */
    private CpsView cpsView;
    private Button btnStart;
    private Button btnStop;
    private Button btnReset;

    public CpsFragment() {
        // Required empty public constructor
    }

    private void initView(View root) {
        cpsView = (CpsView) root.findViewById(R.id.cps_view);
        // Registers the chart with the shared data manager singleton as soon as the view exists.
        TADebugDataManager.getInstance().initCpsStatus(cpsView);

        btnStart = (Button) root.findViewById(R.id.debug_btn_start);
        // Idle state: only Start is enabled.
        btnStart.setEnabled(true);
        btnStop = (Button) root.findViewById(R.id.debug_btn_stop);
        btnStop.setEnabled(false);
        btnReset = (Button) root.findViewById(R.id.debug_btn_reset);
        btnReset.setEnabled(false);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartLocation();
            }
        });

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStopLocation();
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReset();
            }
        });
    }

    public static CpsFragment newInstance() {
        return new CpsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cps_view, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onReset() {
        super.onReset();

        btnStart.setEnabled(true);
        btnStop.setEnabled(false);
        btnReset.setEnabled(false);
    }

    @Override
    protected void onStartLocation() {
        super.onStartLocation();

        // Running: Start is disabled to block a second start, while Stop and Reset are offered.
        btnStart.setEnabled(false);
        btnStop.setEnabled(true);
        btnReset.setEnabled(true);
    }

    @Override
    protected void onStopLocation() {
        super.onStopLocation();

        // Stopped: only Reset stays enabled, so a new run must go through onReset first.
        btnStart.setEnabled(false);
        btnStop.setEnabled(false);
        btnReset.setEnabled(true);
    }

    @Override
    public void updateView() {
        // postInvalidate queues the redraw on the UI thread, so updateView may be called from a
        // worker thread.
        cpsView.postInvalidate();
    }
}
