/*
 * Debug page with no layout of its own; its updateView refresh hook is empty, so calling it has no
 * effect.
 */
package cn.welnetra.uppc.debugs.fragment;

import cn.welnetra.uppc.debugs.TADebugBaseFragment;

public class AlgorithmTraceFragment extends TADebugBaseFragment {

    public AlgorithmTraceFragment() {
    }

    public static AlgorithmTraceFragment newInstance() {
        AlgorithmTraceFragment fragment = new AlgorithmTraceFragment();
        return fragment;
    }

    @Override
    public void updateView() {

    }
}
