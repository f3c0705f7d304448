/*
 * An AutoLinearLayout subclass whose three constructors pass straight to the superclass and add no
 * behaviour of their own.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoLinearLayout;

public class EFLinearLayout extends AutoLinearLayout {

    public EFLinearLayout(Context context) {
        super(context);
    }

    public EFLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EFLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
