package backend;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTmpTest {
    @Before public void s() { BackendServer.start(); }
    @After public void t() { BackendServer.stop(); }

    @Test public void probe() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        System.out.println("tabs " + bar.getChildCount());
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        AppTestSupport.waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("frag " + f + " " + f.isHidden());
        int[] ids = {R.id.mine_collection, R.id.tv_mine_footprint, R.id.rl_main_vip_info, R.id.rl_main_vip_buy, R.id.mine_my_vip_order, R.id.mine_business_circle, R.id.mine_commercialManage, R.id.mine_meeting};
        for (int id : ids) {
            try {
                View v = main.findViewById(id);
                System.out.println("click " + main.getResources().getResourceEntryName(id) + " vis=" + (v == null ? "null" : v.isShown()));
                v.performClick();
                Activity a = AppTestSupport.next(main);
                System.out.println("  -> " + a);
            } catch (Throwable e) {
                System.out.println("  FAIL " + e);
                Throwable c = e; while (c.getCause() != null) c = c.getCause();
                for (StackTraceElement el : c.getStackTrace()) if (el.getClassName().contains("brivomex")) { System.out.println("    at " + el); }
            }
        }
    }
}
