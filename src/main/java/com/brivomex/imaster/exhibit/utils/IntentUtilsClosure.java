/*
 * Feeds the around advice a callable body: run ignores its args, takes context, visitor id and
 * join point from state indices 0–2, and calls openAudienceDetail.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public  class IntentUtilsClosure extends AroundClosure{
    public IntentUtilsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IntentUtils.openAudienceDetail((android.content.Context)state[0], (java.lang.String)state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }


}
