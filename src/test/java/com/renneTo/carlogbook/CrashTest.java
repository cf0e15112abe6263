package com.renneTo.carlogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.sentry.SentryInit;
import io.sentry.Sentry;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 12: after consent an uncaught exception reaches Sentry (the stub) and opens DefaultErrorActivity; details, copy, restart. */
public class CrashTest extends AppTest {
    /** CustomActivityOnCrash ends the process with System.exit; here that exit is refused instead. */
    private static void refusingExit(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            action.run();
        } catch (SecurityException exitRefused) {
            // the process would end here
        } finally {
            System.setSecurityManager(old);
        }
    }

    /** Crash handler and Sentry are process-wide and set up once: drop them, as a new process starts without them. */
    @Before @After
    public void newProcess() {
        Sentry.close();
        SentryInit.initialized = false;
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void uncaughtExceptionIsReportedAndOpensCrashScreen() {
        logIn("13900000121");  // ticks the agreement box: the user's consent
        app().onCreate();  // the next launch: the application starts again with the consent stored
        launch();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);  // the splash opens the home screen
        shadowOf(app()).clearNextStartedActivities();
        refusingExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("test crash")));
        Intent crash = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.renneTo.carlogbook.crash.DefaultErrorActivity", crash.getComponent().getClassName());
        waitFor(() -> SERVER.envelopes().stream().anyMatch(e -> new String(e, StandardCharsets.UTF_8).contains("test crash")));

        Activity screen = start(crash);
        screen.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) details.findViewById(android.R.id.message)).getText().toString().contains("test crash"));
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("test crash"));

        refusingExit(() -> screen.findViewById(R.id.customactivityoncrash_error_activity_restart_button).performClick());
        assertEquals("com.renneTo.carlogbook.bussiness.splash.view.activity.SplashActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
