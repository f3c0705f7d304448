/*
 * Handles a click on a child view inside an ExhibitorsCircleAdapter item and forwards it to the
 * adapter's item-child listener along with the item's position. Each click becomes a join point
 * that is handed to SingleClickAspectJ's around advice, together with the SingleClick annotation
 * of onClick. The aspect decides whether to proceed. Proceeding runs ItemChildClickAction, which
 * calls handleItemChildClick.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;

import com.brivomex.imaster.exhibit.point.SingleClick;
import com.brivomex.imaster.exhibit.point.SingleClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

class ItemChildClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer. Every click's join point is made from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The SingleClick annotation of onClick, looked up by reflection on the first click and reused
     * afterwards.
     */
    private static Annotation singleClickAnnotation;
    final ExhibitorsCircleAdapter.BaseTextViewHolder holder;
    final ExhibitorsCircleAdapter.BaseTextViewHolder itemHolder;

    ItemChildClickListener(ExhibitorsCircleAdapter.BaseTextViewHolder holder, ExhibitorsCircleAdapter.BaseTextViewHolder itemHolder) {
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    // Original onClick body, run through the SingleClick aspect.
    static final void handleItemChildClick(ItemChildClickListener itemChildClickListener, View view, JoinPoint joinPoint) {
        // If no listener is set on the adapter, the click does nothing.
        if (itemChildClickListener.holder.adapter.itemChildClickListener != null) {
            // The position is read at click time, not bind time, so it follows moves in the list.
            // RecyclerView returns -1 (NO_POSITION) while the item has no current adapter
            // position.
            itemChildClickListener.holder.adapter.itemChildClickListener.onItemChildClick(view, itemChildClickListener.itemHolder.getAdapterPosition());
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExhibitorsCircleAdapter.java", ItemChildClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivomex.imaster.exhibit.message.exhibitors.adapter.ExhibitorsCircleAdapter$BaseTextViewHolder$7", "android.view.View", "v", "", "void"), 423);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The state order is listener, view, then join point. ItemChildClickAction.run reads
            // the same indexes.
            Object[] objArr = {this, view, Factory.makeJP(clickJoinPoint, this, this, view)};
            SingleClickAspectJ singleClickAspectJ = SingleClickAspectJ.aspectOf();
            ProceedingJoinPoint joinPoint = new ItemChildClickAction(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = ItemChildClickListener.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            singleClickAspectJ.aroundClickPoint(joinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or unchecked, leaves onClick as it was thrown, because
            // rethrow hides the checked type from the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
