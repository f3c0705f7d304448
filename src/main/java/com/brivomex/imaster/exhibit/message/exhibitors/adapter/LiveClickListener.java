/*
 * Opens the live room named by an exhibitor-circle item's live id, using the holder's context.
 * Each click is passed as a join point to SingleClickAspectJ's around advice, together with the
 * SingleClick annotation of onClick. When the aspect proceeds, LiveClickAction calls
 * handleLiveClick. The static join point part is built once in the class initializer, and the
 * annotation is cached on the first click.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;

import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.point.SingleClick;
import com.brivomex.imaster.exhibit.point.SingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

class LiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static Annotation singleClickAnnotation;
    final ExhibitorCircleData data;
    final ExhibitorsCircleAdapter.BaseTextViewHolder holder;

    LiveClickListener(ExhibitorsCircleAdapter.BaseTextViewHolder holder, ExhibitorCircleData data) {
        this.holder = holder;
        this.data = data;
    }

    // Original onClick body, run through the SingleClick aspect.
    static final void handleLiveClick(LiveClickListener liveClickListener, View view, JoinPoint joinPoint) {
        // getLiveId must hold decimal integer text. parseInt throws NumberFormatException for
        // null, empty or non-numeric text, and that exception propagates out of the handler. The
        // final false is passed unchanged to openLiveRoom.
        AppConfigManager.openLiveRoom(liveClickListener.holder.context, Integer.parseInt(liveClickListener.data.getLiveId()), false);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExhibitorsCircleAdapter.java", LiveClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter$BaseTextViewHolder$1", "android.view.View", "view", "", "void"), 270);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Indexes 0, 1 and 2 hold the listener, the view and the join point, matching
            // LiveClickAction.run.
            Object[] objArr = {this, view, Factory.makeJP(clickJoinPoint, this, this, view)};
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            ProceedingJoinPoint joinPoint = new LiveClickAction(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                // The reflective lookup runs only while the cache is null. Later clicks reuse the
                // stored annotation.
                annotation = LiveClickListener.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            singleClickAspectJ.aroundClickPoint(joinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect leave unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
