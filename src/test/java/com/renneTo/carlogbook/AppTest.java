package com.renneTo.carlogbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Runs the app as a user would: from its launcher, against the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** One stub server for the sandbox; the app's base URL setting points at it before the app starts. */
    protected static final StubServer SERVER;
    static {
        try {
            SERVER = StubServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("carlogbook.api.baseUrl", "http://127.0.0.1:" + SERVER.port() + "/api/");
        System.setProperty("carlogbook.sentry.dsn", "http://public@127.0.0.1:" + SERVER.port() + "/1");
    }

    protected static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Starts the launcher activity that the manifest names. */
    protected static Activity launch() {
        try {  // each test is a fresh process: drop the LocationTool singleton bound to the previous test's LocationManager
            java.lang.reflect.Field tool = app.location.LocationTool.class.getDeclaredField("instance");
            tool.setAccessible(true);
            tool.set(null, null);
            // and material's Snackbar queue: its current bar's timeout died with the previous test's looper, so no later tip would show
            java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    protected static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the next activity the app started, or returns null when it started none. */
    protected static Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper's due tasks. */
    protected static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Lets this much time pass on the main looper, and a quarter of it in real time for background work. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis / 4);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets the app's 500 ms click throttle (RxJava throttleFirst, on real time) pass before a view is clicked again. */
    protected static void pastClickThrottle() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass on the main looper (and real time for background network work) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return;
            pass(100);
        }
        throw new AssertionError("condition not reached");
    }

    /** The texts of the visible text views under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Logs in on the login screen with the code the stub sends; the home screen it then starts is not followed. */
    protected static void logIn(String phone) {
        launch();
        Activity login = null;
        for (int i = 0; i < 50 && (login = next()) == null; i++) pass(100);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_get_sms).performClick();
        waitFor(() -> SERVER.lastCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_msg)).setText(SERVER.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.cl_login).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        shadowOf(app()).getNextStartedActivity();
    }

    protected static List<String> texts(Activity activity) { return texts(activity.getWindow().getDecorView()); }

    /** Clicks the row holding this label. */
    protected static void clickRow(Activity activity, int labelId) {
        ((View) activity.findViewById(labelId).getParent()).performClick();
        idle();
    }

    /** Logs in, gives the stub user a running membership if asked, starts the program again and returns its home screen. */
    protected static Activity home(String phone, boolean member) {
        logIn(phone);
        if (member) SERVER.user(phone).memberExpire = LocalDateTime.now().plusDays(30);
        launch();
        Activity[] home = new Activity[1];
        waitFor(() -> (home[0] = next()) != null && home[0].getClass().getSimpleName().equals("StartingConsoleActivity"));
        return home[0];
    }

    /** The text of this text view. */
    protected static String text(Activity activity, int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    /** The app's tips show as a snackbar in the window, or as a toast without one. */
    protected static boolean tipShown(View root, String tip) { return texts(root).contains(tip) || tip.equals(ShadowToast.getTextOfLatestToast()); }

    protected static boolean tipShown(Activity activity, String tip) { return tipShown(activity.getWindow().getDecorView(), tip); }

    /** Taps a view at this point with a real touch, as the compose-drawn buttons need. */
    protected static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(500);
    }

    /** The window of the cost/amount keypad (KeyboardInputDialog) that the activity shows, waiting for it. */
    protected static View keypad(Activity activity) {
        DialogFragment[] f = new DialogFragment[1];
        waitFor(() -> (f[0] = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("KeyboardInputDialog")) != null
                && f[0].getDialog() != null && f[0].getDialog().isShowing());
        return f[0].getDialog().getWindow().getDecorView();
    }

    /** Clicks the keypad key showing this label. */
    protected static void press(View keypad, String key) {
        ViewGroup grid = keypad.findViewById(R.id.customKeyboard);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(key) || grid.getChildAt(i).findViewWithTag(key) != null) {  // "." and "⌫" are icons tagged with their key
                grid.getChildAt(i).performClick();
                pass(600);  // the keypad drops a key within 100 ms (real time) of the last one
                return;
            }
        }
        throw new AssertionError("no key " + key);
    }

    /** The first column of the first row in the app's Room database, or null. */
    protected static String query(String sql) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("carlogbook_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
