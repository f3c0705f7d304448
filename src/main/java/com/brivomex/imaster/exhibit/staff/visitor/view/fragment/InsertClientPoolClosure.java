/*
 * AspectJ around closure for VistorFragment's insertClientPool. The constructor keeps the packed
 * arguments. run ignores its own parameter and unpacks the fragment, two strings and the join
 * point from that stored state, calls insertClientPool_aroundBody0, and returns null.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsertClientPoolClosure extends AroundClosure {

    public InsertClientPoolClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VistorFragment.insertClientPool_aroundBody0((VistorFragment) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
