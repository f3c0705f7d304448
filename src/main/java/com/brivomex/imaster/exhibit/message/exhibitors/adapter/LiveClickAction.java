/*
 * Closure that the SingleClick aspect proceeds into. It unpacks the listener, the view and the
 * join point from its state array, in the order LiveClickListener.onClick stores them, and runs
 * handleLiveClick.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveClickAction extends AroundClosure {
    public LiveClickAction(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        LiveClickListener.handleLiveClick((LiveClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
