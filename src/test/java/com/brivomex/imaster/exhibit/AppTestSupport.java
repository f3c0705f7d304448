package com.brivomex.imaster.exhibit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brivomex.imaster.exhibit.account.view.activity.LoginActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.export.view.ExportDataActivity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.splash.view.SplashActivity;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.jingdong.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's HTTP callbacks and timers; follows the app's own navigation from its start. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the app", condition.getAsBoolean());
    }

    /** Asserts that the app's manifest declares these permissions, as the package manager reads them (a phone refuses the rest). */
    public static void assertDeclared(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            List<String> declared = Arrays.asList(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            assertTrue(declared + " lacks " + Arrays.toString(permissions), declared.containsAll(Arrays.asList(permissions)));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's pause between two taps (the app ignores a second tap within its click interval). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Adds a record to the back end's table. */
    public static void insert(String table, String json) {
        BackendServer.records().insert(table, json(json));
    }

    /** The screen that {@code from} (or the app, through its Application) started last, once it has started one. */
    public static Intent startedBy(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null) found[0] = i;
            }
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen that {@code from} started, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = startedBy(from);
        assertNotNull(intent.getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return started(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Screens opened here, with what drives them, so a screen the app recreates can be found again. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private static <T extends Activity> T started(ActivityController<T> controller) {
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The new instance of a screen once the app has recreated it (as a change of language does). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T screen) {
        ActivityController<?> controller = CONTROLLERS.get(screen);
        waitFor(() -> controller.get() != screen);
        CONTROLLERS.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** The view of the list's item at that position, once the list has it and has scrolled it into view. */
    public static View item(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a screen's list shows, once it shows {@code count} of them. */
    public static List<?> rows(Activity screen, int listId, int count) {
        try {
            waitFor(() -> {
                RecyclerView list = screen.findViewById(listId);
                return list != null && list.getAdapter() != null
                        && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count;
            });
        } catch (AssertionError e) {
            RecyclerView list = screen.findViewById(listId);
            throw new AssertionError("list shows " + (list == null || list.getAdapter() == null ? "nothing"
                    : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()), e);
        }
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData();
    }

    public static void clickItem(RecyclerView view, int position) {
        clickItem(view, position, View.NO_ID);
    }

    /** Lays the list out and taps its row (or the row's view {@code id}). */
    public static void clickItem(RecyclerView view, int position, int id) {
        pause();
        view.scrollToPosition(position);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 40000);
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + view.getAdapter().getItemCount() + ", children " + view.getChildCount()
                    + " lm " + view.getLayoutManager() + " attached " + view.isAttachedToWindow() + " h " + view.getHeight());
        }
        View row = holder.itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    /**
     * Signs in, opens the list of that type (FindActorActivity), taps its export and sends it to the e-mail address;
     * returns the export screen once it shows the result.
     */
    public static ExportDataActivity exportList(int type, String email) {
        MainActivity main = signIn("13800138000", "246810");
        FindActorActivity.start(main, type);
        FindActorActivity find = next(main);
        RecyclerView list = find.findViewById(type == FindActorActivity.TYPE_PRODUCT ? R.id.rv_exhibit_content : R.id.rv_main_exhibitor_content);
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter) list.getAdapter()).getData().isEmpty()); // the listed ones are exported
        pause();
        find.findViewById(R.id.iv_main_tool_export).performClick();
        ExportDataActivity export = next(find);
        ((EditText) export.findViewById(R.id.et_export_email)).setText(email);
        export.findViewById(R.id.tv_export_submit).performClick();
        TextView result = export.findViewById(R.id.tv_export_result);
        waitFor(() -> result.getText().length() > 0);
        return export;
    }

    /** Types into one of the app's labelled edit boxes. */
    public static void type(Activity screen, int id, String text) {
        EditText edit = ((EFPublicEditText) screen.findViewById(id)).getContentEditText();
        edit.setText(text);
    }

    /** Starts the app as after its first start (guide seen, no login) and returns the login screen it opens. */
    public static LoginActivity openLogin() {
        SharePreferHelper.setGuideHasShown();
        SplashActivity splash = started(Robolectric.buildActivity(SplashActivity.class).setup());
        splash.findViewById(R.id.tv_splash_skip).performClick();
        return next(splash);
    }

    /**
     * Signs in as the app's start does: the launcher (guide already seen), the login screen, mobile and SMS code,
     * then each screen that login leads to, until the main screen opens. Returns the main screen.
     */
    public static MainActivity signIn(String mobile, String code) {
        Activity screen = openLogin();
        type(screen, R.id.edit_phonenum, mobile);
        screen.findViewById(R.id.btn_code).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        type(screen, R.id.edit_code, code);
        screen.findViewById(R.id.cb_terms).performClick();
        screen.findViewById(R.id.btn_next).performClick();
        for (int i = 0; i < 6 && !(screen instanceof MainActivity); i++) {
            screen = next(screen);
        }
        return (MainActivity) screen;
    }
}
