/*
 * Debug page that draws a replay on a ReplayView under the same start, stop and reset button cycle
 * as the CPS page. initView turns off tag-position mode in the shared TADebugDataManager and
 * registers the view for replay before it wires the buttons. Each handler calls the base class
 * first, then updates the isStart flag and the enabled buttons. Reset also restores the view's
 * scale through the manager, and updateView only schedules a redraw.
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
import cn.welnetra.uppc.debugs.views.ReplayView;

/**
 * 回放绘制界面
 *
 */
public class ReplayFragment extends TADebugBaseFragment {
    private ReplayView precisionView;
    private Button btnReSet;
    private Button btnStart;
    private Button btnStop;

    /**
     * True from a start until the next stop or reset; only the three handlers below change it.
     */
    private boolean isStart = false;// true:正在刷新定位点

    public ReplayFragment() {
        // Required empty public constructor
    }

    private void initView(View root) {
        precisionView = (ReplayView) root.findViewById(R.id.replay_precision_view);
        // Switches the shared manager out of tag-position mode before this view is registered for
        // replay.
        TADebugDataManager.getInstance().isTagPosition(false);
        TADebugDataManager.getInstance().initReplayStatus(null, precisionView);


        btnReSet = (Button) root.findViewById(R.id.debug_btn_replay_reset);
        btnStart = (Button) root.findViewById(R.id.debug_btn_replay_start);
        btnStop = (Button) root.findViewById(R.id.debug_btn_replay_stop);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartLocation();
            }
        });

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStopLocation();
            }
        });

        btnReSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReset();
            }
        });

        // Idle state, set after the listeners are attached: only Start is enabled.
        btnStart.setEnabled(true);
        btnStop.setEnabled(false);
        btnReSet.setEnabled(false);
    }

    public static ReplayFragment newInstance() {
        return new ReplayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_replay_view, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onReset() {
        super.onReset();

        // Restores the view's scale through the manager before the buttons return to the idle
        // state.
        TADebugDataManager.getInstance().reSetScaleXY(precisionView);

        if (isStart) {
            isStart = false;
        }

        btnStart.setEnabled(true);
        btnStop.setEnabled(false);
        btnReSet.setEnabled(false);
    }

    @Override
    protected void onStartLocation() {
        super.onStartLocation();

        if (!isStart) {
            isStart = true;
        }

        btnStart.setEnabled(false);
        btnStop.setEnabled(true);
        // Running: Start is locked, while Stop and Reset are available.
        btnReSet.setEnabled(true);
    }

    @Override
    protected void onStopLocation() {
        super.onStopLocation();
        if (isStart) {
            isStart = false;
        }

        // Stopped: only Reset is enabled, so restarting requires a reset first.
        btnStart.setEnabled(false);
        btnStop.setEnabled(false);
        btnReSet.setEnabled(true);
    }

    @Override
    public void updateView() {
        // The redraw is queued on the UI thread, so this may be called from another thread.
        precisionView.postInvalidate();
    }
}
