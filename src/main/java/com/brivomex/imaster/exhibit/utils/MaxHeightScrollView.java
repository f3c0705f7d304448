/*
 * Scroll view whose height is capped at half the screen height. On each measure it replaces the
 * parent's height spec with an AT_MOST spec of half the display's pixel height, so shorter content
 * wraps and longer content scrolls. Every constructor stores the context that the measure step
 * reads.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 以屏幕高度的1/2作为最大高度的ScrollView
 */

public class MaxHeightScrollView extends NestedScrollView {

	private Context context;

	public MaxHeightScrollView(Context context) {
		super(context);

		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// The cast needs an Activity context; with any other context the exception is caught
			// and the parent's original heightMeasureSpec is kept, leaving the height uncapped.
			Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// For example, a display 1920 pixels tall gives an AT_MOST limit of 960.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(metrics.heightPixels / 2, MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setContext(context);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setContext(context);
	}
}
