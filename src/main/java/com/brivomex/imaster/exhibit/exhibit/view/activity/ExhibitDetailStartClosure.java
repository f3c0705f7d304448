/*
 * Forwards the captured state to ExhibitDetailActivity.launchDetail and returns null, ignoring
 * run's own argument; state must hold a Context, two Strings and a JoinPoint at indexes 0 to 3, or
 * a cast throws.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that invokes the woven body with the captured arguments.
public class ExhibitDetailStartClosure extends AroundClosure {
    public ExhibitDetailStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExhibitDetailActivity.launchDetail((Context) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
