package com.brivomex.imaster.exhibit.mine;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.AppTestSupport;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.CompanyManagementActivity;
import com.brivomex.imaster.exhibit.mine.friend.activity.FriendActivity;
import com.brivomex.imaster.exhibit.mine.mine.view.MineFragment;
import com.brivomex.imaster.exhibit.mine.setting.setting.SettingActivity;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import backend.Records;

import static com.brivomex.imaster.exhibit.AppTestSupport.type;
import static com.brivomex.imaster.exhibit.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The seeded mobile user (u1001) works for exhibitor x1 in e1, registered as its staff. */
    private static void exhibitorSide() {
        BackendServer.records().update("exhibitionUserRegisters", "r1", json("{subjectType:'ACTOR',subjectId:'a-r1',exhibitorId:'x1',"
                + "exhibitionUserCompleteState:{completeExhibitionRegistration:true,completeExhibitorRegister:true}}"));
    }

    /** Clicks the mine tab (the last one) and returns its fragment once it shows. */
    private static MineFragment mineTab(MainActivity main) {
        EFIconFontTabLayout bar = main.findViewById(R.id.bottom_navigation);
        bar.getChildAt(bar.getTabCount() - 1).performClick();
        MineFragment[] mine = new MineFragment[1];
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible() && (mine[0] = (MineFragment) f) != null));
        return mine[0];
    }

    /** Clicks a view of the screen (after the app's click debounce) and returns the screen that click opened. */
    private static <T extends Activity> T click(Activity from, android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        return AppTestSupport.next(from);
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /** Job 1: the tab shows the user and the back end's counts; its functions open their screens. */
    @Test
    public void mineTabShowsUserCountsAndOpensFunctions() {
        BackendServer.records().insert("friends", json("{userAccountId:'u1001',type:'AUDIENCE',friendId:'u1002'}"));
        BackendServer.records().insert("collections", json("{userAccountId:'u1001',actorId:'x1'}"));
        BackendServer.records().insert("collections", json("{userAccountId:'u1001',actorId:'x2'}"));
        exhibitorSide();
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        waitFor(() -> text(mine, R.id.tv_mine_friends).startsWith("1"));
        assertEquals("李明", text(mine, R.id.tv_mine_name));
        assertEquals("华东机械有限公司", text(mine, R.id.tv_mine_company));
        assertEquals("采购经理", text(mine, R.id.tv_mine_grade));
        assertEquals(main.getString(R.string.mine_user_type_exhibitor), text(mine, R.id.tv_mine_user_type));
        assertEquals("2" + main.getString(R.string.mine_item_collection), text(mine, R.id.tv_mine_collection));
        assertEquals("0" + main.getString(R.string.mint_item_foot), text(mine, R.id.tv_mine_footprint));

        assertEquals(SettingActivity.class, click(main, mine.getView().findViewById(R.id.mine_setting)).getClass());
        assertEquals(FriendActivity.class, click(main, mine.getView().findViewById(R.id.tv_mine_friends)).getClass());
        assertEquals(TranslucentActivity.class, click(main, mine.getView().findViewById(R.id.mine_qr_code)).getClass());
        assertEquals(CompanyManagementActivity.class, click(main, mine.getView().findViewById(R.id.mine_business_circle)).getClass());
    }

    /** Job 2: my info from the tab's card (device in the user's language, Chinese): a bad e-mail is refused; name, company and post saved and shown again. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void myInfoEditedSavedAndShownAgain() {
        exhibitorSide();
        JsonObject me = BackendServer.records().find("users", "id", "u1001");
        me.remove("email");
        MainActivity main = AppTestSupport.signIn("13800138000", "246810");
        MineFragment mine = mineTab(main);
        UserInfoActivity info = click(main, mine.getView().findViewById(R.id.arll_mine_card));
        assertEquals("李明", ((com.brivomex.imaster.exhibit.widget.EFPublicEditText) info.findViewById(R.id.et_user_name))
                .getContentEditText().getText().toString());
        type(info, R.id.et_user_name, "李小明");
        type(info, R.id.et_user_company, "华东机械股份公司");
        type(info, R.id.et_user_post, "销售总监");
        type(info, R.id.et_user_email, "liming@");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals(info.getString(R.string.EmailCorrect), ShadowToast.getTextOfLatestToast());
        assertEquals("李明", Records.text(me, "name"));

        type(info, R.id.et_user_email, "liming@hd.example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        info.findViewById(R.id.btn_next).performClick();
        waitFor(info::isFinishing);
        assertEquals("李小明", Records.text(me, "name"));
        assertEquals("销售总监", Records.text(me, "post"));
        assertEquals("liming@hd.example.com", Records.text(me, "email"));
        waitFor(() -> text(mine, R.id.tv_mine_name).equals("李小明"));
        assertEquals("华东机械股份公司", text(mine, R.id.tv_mine_company));
        assertEquals("销售总监", text(mine, R.id.tv_mine_grade));
    }
}
