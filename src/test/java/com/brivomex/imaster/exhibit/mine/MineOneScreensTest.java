package com.brivomex.imaster.exhibit.mine;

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

import backend.BackendServer;

import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;

/** Issue 10 (mine, part 1): the mine tab and the screens it opens, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineOneScreensTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Signs in and clicks the mine tab (the last one); returns the tab's fragment. */
    private static MineFragment mineTab(MainActivity main) {
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        bar.getChildAt(bar.getTabCount() - 1).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isVisible()));
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    @Test
    public void mineTab() {
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        System.out.println("MINE " + mine.getView());
    }
}
