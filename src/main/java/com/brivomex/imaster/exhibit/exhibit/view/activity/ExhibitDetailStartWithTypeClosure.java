/*
 * Forwards the captured state to ExhibitDetailActivity.launchDetailWithFrom and returns null,
 * ignoring run's own argument; state must hold a Context, three Strings and a JoinPoint at indexes
 * 0 to 4, or a cast throws.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that invokes the woven body with the captured arguments.
public class ExhibitDetailStartWithTypeClosure extends AroundClosure {
    public ExhibitDetailStartWithTypeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExhibitDetailActivity.launchDetailWithFrom((Context) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
