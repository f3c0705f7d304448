/*
 * Debug page that hosts a SpectrumView and three buttons bound to the base class's start, stop and
 * reset actions. All wiring happens in onCreateView, and the view is not passed to the data
 * manager here. Each handler calls the base class first and then sets which buttons are enabled,
 * giving idle, running and stopped states. Until the first handler runs, the buttons keep whatever
 * enabled state the layout declares.
 */
package cn.welnetra.uppc.debugs.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.welnetra.uppc.R;
import cn.welnetra.uppc.debugs.TADebugBaseFragment;
import cn.welnetra.uppc.debugs.views.SpectrumView;

public class SpectrumFragment extends TADebugBaseFragment {
    /**
     * Package-private fields, set in onCreateView; updateView and the handlers need them set
     * before they are called.
     */
    SpectrumView spectrumView;
    Button btnStart;
    Button btnStop;
    Button btnReset;

    public static SpectrumFragment newInstance() {
        return new SpectrumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragmeng_spectrum_view, container, false);
        spectrumView = (SpectrumView) root.findViewById(R.id.spectrum_view);

        btnStart = (Button) root.findViewById(R.id.spectrum_btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartLocation();
            }
        });
        btnStop = (Button) root.findViewById(R.id.spectrum_btn_stop);
        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStopLocation();
            }
        });
        btnReset = (Button) root.findViewById(R.id.spectrum_btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReset();
            }
        });

        return root;
    }

    @Override
    public void onReset() {
        super.onReset();

        // Idle: only Start is enabled.
        btnStart.setEnabled(true);
        btnStop.setEnabled(false);
        btnReset.setEnabled(false);
    }

    @Override
    protected void onStartLocation() {
        super.onStartLocation();

        // Running: Start is disabled, while Stop and Reset are available.
        btnStart.setEnabled(false);
        btnStop.setEnabled(true);
        btnReset.setEnabled(true);
    }

    @Override
    protected void onStopLocation() {
        super.onStopLocation();

        // Stopped: only Reset is available, and it returns the page to idle.
        btnStart.setEnabled(false);
        btnStop.setEnabled(false);
        btnReset.setEnabled(true);
    }

    @Override
    public void updateView() {
        // Schedules a redraw on the UI thread, so it can be called from any thread.
        spectrumView.postInvalidate();
    }

}
