/*
 * Packs the listener, clicked view, boxed position and join point into an AspectJ around-closure,
 * so proceeding from the around advice runs the item-click body.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TCLiveListFragment$6$AjcClosure1 extends AroundClosure {
  public TCLiveListFragment$6$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The indexes and casts must match the state array built in onItemChildClick; the position is
    // unboxed back to int.
    TCLiveListFragment$6.onItemChildClick_aroundBody0((TCLiveListFragment$6) state[0], (View) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
