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
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import java.security.Permission;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 12, the crash screen: an uncaught exception opens DefaultErrorActivity; details, copy and restart. */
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

    @Test
    public void uncaughtExceptionOpensCrashScreen() {
        // The handler is process-wide and installs once: bind it to this test's application as a new process would.
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(app());
        launch();
        shadowOf(app()).clearNextStartedActivities();
        refusingExit(() -> Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("test crash")));
        Intent crash = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.renneTo.carlogbook.crash.DefaultErrorActivity", crash.getComponent().getClassName());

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
