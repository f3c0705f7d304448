/*
 * A chart view with no drawing or axis setup of its own: it passes each constructor to
 * CoordinateChartView and leaves initVariables empty.
 */
package cn.welnetra.uppc.debugs.views;

import android.content.Context;
import android.util.AttributeSet;

public class SpectrumView extends CoordinateChartView {

    public SpectrumView(Context context) {
        super(context);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initVariables() {

    }
}
