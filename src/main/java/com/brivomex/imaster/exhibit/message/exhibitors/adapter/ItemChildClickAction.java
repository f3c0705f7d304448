/*
 * Closure that the SingleClick aspect proceeds into. It unpacks the listener, the view and the
 * join point from its state array, in the order ItemChildClickListener.onClick stores them, and
 * runs handleItemChildClick.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemChildClickAction extends AroundClosure {
    public ItemChildClickAction(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        ItemChildClickListener.handleItemChildClick((ItemChildClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
