package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that invokes the woven method body with the captured arguments
public class ExhibitorDetailStartClosure extends AroundClosure {
    public ExhibitorDetailStartClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The call uses the state captured at construction and ignores the args passed to run.
        Object[] state = this.state;
        // state[0] must be a Context and state[1] a String, or the cast throws ClassCastException.
        ExhibitorDetailActivity.start((Context) state[0], (String) state[1]);
        return null;
    }
}
