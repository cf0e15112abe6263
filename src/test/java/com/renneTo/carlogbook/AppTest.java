package com.renneTo.carlogbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
}
