// Stand-in for the WeSwipe library (cn.we.swipe.helper): the callback a swipe-to-reveal RecyclerView row implements.
package cn.we.swipe.helper;

import android.view.View;

public class WeSwipeHelper {

    /** A row that slides its {@link #needSwipeLayout()} sideways by {@link #getSwipeWidth()} to show its actions. */
    public interface SwipeLayoutTypeCallBack {
        View needSwipeLayout();

        View onScreenView();

        float getSwipeWidth();
    }
}
